/*
 * Login-page button handler that picks the next page from the stored accounts: page 15 when
 * AccountList holds any, page 9 when it is empty.
 */
package app.login.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ModeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PhoneLoginPage owner;

    public ModeClickListener(PhoneLoginPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 489, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list is checked on each click, so adding or clearing accounts changes the target
        // without rebuilding the listener.
        if (AccountList.accounts.size() > 0) {
            this.owner.controller.showPage(new int[]{15});
        } else {
            this.owner.controller.showPage(new int[]{9});
        }
    }
}
