/*
 * Close handler for the pay result view that acts only while PayResultView.debugMode is set: it
 * reports the result through the shared callback, cancels MainPayActivity's pay dialog, resets the
 * debug and in-progress flags and finishes the host's activity.
 */
package app.pay.ui;

import android.view.View;

import com.dortetix.payActivity.MainPayActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayDialogCloseListener implements View.OnClickListener {

    public PayResultView host;

    public PayDialogCloseListener(PayResultView host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1897, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // When debugMode is false the click does nothing and the dialog stays open; this method
        // and BankCardDialogCancelListener both clear the flag.
        if (!PayResultView.debugMode) return;
        // 回调支付结果
        if (MainPayActivity.sharedProductInfo != null) {
            MainPayActivity.sharedProductInfo.accept(MainPayActivity.payResultCode, MainPayActivity.defaultPayStatus);
        }
        // 关闭支付对话框
        if (MainPayActivity.payDialog != null && MainPayActivity.payDialog.isShowing())
            MainPayActivity.payDialog.cancel();
        // After debugMode is cleared here, a second click returns early while the activity is
        // finishing.
        PayResultView.debugMode = false;
        // 结束支付状态
        MainPayActivity.isPayInProgress = false;
        host.activity.finish();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
