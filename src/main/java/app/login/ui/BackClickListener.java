package app.login.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Back click on a PhoneBindPage2. It hands off to the controller's checkLoginFinish instead of
 * closing the page itself.
 */
public final class BackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PhoneBindPage2 page;

    public BackClickListener(PhoneBindPage2 phonePage) {
        this.page = phonePage;
    }

    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 467, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.page.controller.checkLoginFinish();
    }
}
