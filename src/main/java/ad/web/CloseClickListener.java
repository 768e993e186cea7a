/*
 * Close button of the web-ad bar; each click calls WebAdManager.closeWebAd, which does nothing
 * while no ad is showing or the countdown is still above zero.
 */
package ad.web;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CloseClickListener() {
    }


    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1352, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        WebAdManager.closeWebAd();
    }
}
