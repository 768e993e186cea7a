/*
 * Confirm handler for the pay result view that follows the same steps as PayDialogCloseListener,
 * but cancels WebBankCardActivity's cancel dialog instead of MainPayActivity's pay dialog.
 */
package app.pay.ui;

import android.view.View;

import com.dortetix.payActivity.MainPayActivity;
import com.dortetix.payActivity.WebBankCardActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayDialogConfirmListener implements View.OnClickListener {
    public PayResultView host;
    public PayDialogConfirmListener (PayResultView host) {
        this.host = host;
    }
    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1899, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Like the close handler, this is gated on debugMode, so any earlier click that cleared
        // the flag makes this click a no-op.
        if (!PayResultView.debugMode) return;
        // 执行回调
        if (MainPayActivity.sharedProductInfo != null) {
            MainPayActivity.sharedProductInfo.accept(MainPayActivity.payResultCode, MainPayActivity.defaultPayStatus);
        }
        // The dialog is cancelled only if it exists and is showing, so a missing or already
        // dismissed dialog is skipped.
        if (WebBankCardActivity.cancelDialog != null && WebBankCardActivity.cancelDialog.isShowing())
            WebBankCardActivity.cancelDialog.cancel();
        // 重置状态标记
        PayResultView.debugMode = false;
        // 关闭标记
        MainPayActivity.isPayInProgress = false;
        host.activity.finish();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
