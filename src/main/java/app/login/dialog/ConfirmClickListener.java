/*
 * Handles the yes button of the delete-confirmation dialog that DeleteClickListener builds,
 * reporting that listener's row position to the account picker's onAccountDeleted.
 */
package app.login.dialog;

import android.content.DialogInterface;

import app.login.ui.AccountPickerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DeleteClickListener owner;

    public ConfirmClickListener(DeleteClickListener deleteClickListener) {
        this.owner = deleteClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When a patch supports this call, the patch handles it and the body is skipped.
        if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 346, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            DeleteClickListener deleteClickListener = this.owner;
            AccountListView listener = deleteClickListener.holder.listener;
            // With no listener nothing is reported; a set listener must be an AccountPickerView,
            // since it is cast before the call.
            if (listener != null) {
                ((AccountPickerView) listener).onAccountDeleted(deleteClickListener.position);
            }
        }
    }
}
