/*
 * Click handler on the broadcast page. It opens page 15 while AccountList holds accounts;
 * otherwise it hides the clear button and its hint, because there is nothing to clear.
 */
package app.login.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClearClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BroadcastPage page;

    public ClearClickListener(BroadcastPage r) {
        this.page = r;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 553, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (AccountList.accounts.size() > 0) {
            this.page.controller.showPage(new int[]{15});
        } else {
            // Both views are hidden together, so the option cannot be pressed again while the list
            // is empty.
            this.page.layout.clearButton.setVisibility(View.GONE);
            this.page.layout.clearHint.setVisibility(View.GONE);
        }
    }
}
