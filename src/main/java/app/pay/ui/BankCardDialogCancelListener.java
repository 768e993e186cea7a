/*
 * Click handler that cancels the bank-card cancel dialog held in a static field of
 * WebBankCardActivity and then clears the shared PayResultView.debugMode flag.
 */
package app.pay.ui;

import android.view.View;

import com.dortetix.payActivity.WebBankCardActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BankCardDialogCancelListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1898, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // 关闭对话框
        if (WebBankCardActivity.cancelDialog != null && WebBankCardActivity.cancelDialog.isShowing())
            WebBankCardActivity.cancelDialog.cancel();
        // With debugMode cleared, the confirm and close listeners on the pay result view return
        // without doing anything until the flag is set again.
        PayResultView.debugMode = false;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
