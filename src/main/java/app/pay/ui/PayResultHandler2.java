/*
 * Handles request replies for PayManager on the handler's thread. A what of -1 only sets the pay
 * result code to "-1". A what of 0 carries the reply text, which is logged and shown in a toast,
 * then handled by the request code in arg1. Code 18 parses the created order, saves its id on the
 * manager and asks the callback to load the scan page. Code 3 parses the order status, turns it
 * into a result code and message on MainPayActivity, reports them to the manager's listener and
 * closes the activity. Any other code or what value is ignored.
 */
package app.pay.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.common.log.helper.ErrorResultBuilder;
import app.pay.model.Transaction;
import app.pay.util.PairListener;
import com.dortetix.payActivity.MainPayActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayResultHandler2 extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PayManager payManager;

    public PayResultHandler2(PayManager payManager) {
        this.payManager = payManager;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 1883, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        int what = message.what;
        if (what != -1) {
            if (what == 0) {
                String reply = (String) message.obj;
                ErrorResultBuilder.log("------- result = ", reply);
                Toast.makeText(this.payManager.context, "------- result = " + reply, Toast.LENGTH_SHORT).show();
                new PayRequestThread();
                int requestCode = message.arg1;
                if (requestCode == 18) {
                    Transaction transactionParseOrderResult = PayRequestThread.parseOrderResult(reply);
                    // The transaction's name field holds the order id that queryOrder later sends.
                    this.payManager.orderId = transactionParseOrderResult.name;
                    if (this.payManager.callback != null) {
                        ((WechatPayResultHandler) this.payManager.callback).loadScanPage();
                        return;
                    }
                    return;
                }
                if (requestCode == 3) {
                    String status = PayRequestThread.parseOrderStatus(reply).status;
                    // Only the status "2" counts as success; null or any other value gives "-2".
                    if (status != null && status.equals("2")) {
                        MainPayActivity.payResultCode = "0";
                        MainPayActivity.defaultPayStatus = "充值成功";
                    } else {
                        MainPayActivity.payResultCode = "-2";
                        MainPayActivity.defaultPayStatus = "充值失败";
                    }
                    PairListener pairListener = this.payManager.settings;
                    String resultCode = MainPayActivity.payResultCode;
                    String resultMessage = MainPayActivity.defaultPayStatus;
                    // The listener is MainPayActivity.sharedProductInfo as captured when the
                    // manager was built, so it can be null and is then skipped.
                    if (pairListener != null) {
                        pairListener.accept(resultCode, resultMessage);
                    }
                    if (this.payManager.callback != null) {
                        ((WechatPayResultHandler) this.payManager.callback).closeActivity();
                    }
                }
                return;
            }
            return;
        }
        // Reached only when what is -1.
        MainPayActivity.payResultCode = "-1";
    }
}
