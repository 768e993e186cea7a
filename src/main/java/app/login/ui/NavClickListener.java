/*
 * Click handler on PhoneVerifyPage that shows page 11 through the owner's LoginActivity; the owner
 * is kept only to reach that controller.
 */
package app.login.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NavClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PhoneVerifyPage owner;

    public NavClickListener(PhoneVerifyPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // If a Robust patch reports isSupported, it takes over the click and page 11 is not shown.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 516, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.owner.controller.showPage(new int[]{11});
    }
}
