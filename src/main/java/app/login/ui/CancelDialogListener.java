package app.login.ui;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CancelDialogListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
