/*
 * Back button of the web-ad bar. It steps back in the ad's web history when it can; otherwise it
 * asks WebAdManager.closeWebAd to close the ad, which ignores the request while the countdown
 * runs.
 */
package ad.web;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BackClickListener() {
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1353, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (WebAdManager.webView.canGoBack()) {
            WebAdManager.webView.goBack();
        } else {
            WebAdManager.closeWebAd();
        }
    }
}
