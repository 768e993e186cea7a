package app.login.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler on a PhoneVerifyPage that asks the controller to show the page with id 15.
 */
public final class CodeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PhoneVerifyPage page;

    public CodeClickListener(PhoneVerifyPage phonePage) {
        this.page = phonePage;
    }

    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 521, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.page.controller.showPage(new int[]{15});
    }
}
