/*
 * Same navigation as NavClickListener, but owned by PhoneLoginPage: each click shows page 11
 * through the owner's controller, unless a patch handles the click first.
 */
package app.login.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NavigateClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PhoneLoginPage owner;

    public NavigateClickListener(PhoneLoginPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 488, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.owner.controller.showPage(new int[]{11});
    }
}
