package app.login.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.dortetix.loginsdk.controller.LoginActivity;

/**
 * Calls onPageBack on the static LoginActivity.instance. It holds no page reference, so that
 * instance must be set.
 */
public final class ShowInfoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 569, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        LoginActivity.instance.onPageBack();
    }
}
