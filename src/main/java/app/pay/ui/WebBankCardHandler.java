/*
 * Handler for the bank-card order status query. A message with what 0 and arg1 3 carries the raw
 * response, which PayRequestThread.parseOrderStatus turns into the activity's bankAccount. Its
 * status sets both MainPayActivity's result code and WebBankCardActivity.bankPayStatus. Both the
 * success and the error path clear isQueryRunning and show the cancel dialog.
 */
package app.pay.ui;

import android.os.Handler;
import android.os.Message;

import com.dortetix.payActivity.MainPayActivity;
import com.dortetix.payActivity.WebBankCardActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 功能:处理银行卡支付订单状态查询结果
 * 作用:接收服务器订单状态响应,更新 Activity 支付状态变量
 */
public final class WebBankCardHandler extends Handler {
    public WebBankCardActivity activity;

    public WebBankCardHandler(WebBankCardActivity act) {
        activity = act;
    }

    @Override
    public final void handleMessage(Message m) {
        if (PatchProxy.proxy(new Object[]{m}, this, changeQuickRedirect, false, 1829, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        if (m.what == 0) {
            String rawResp = (String) m.obj;
            switch (m.arg1) {
                case 3: // 状态查询
                    new PayRequestThread();
                    activity.bankAccount = PayRequestThread.parseOrderStatus(rawResp);
                    // Status "2" maps to result code "0" and any other status maps to "-2"; the
                    // status must be non-null because equals is called on it.
                    MainPayActivity.payResultCode = activity.bankAccount.status.equals("2") ? "0" : "-2";
                    // 记录银行卡支付状态
                    WebBankCardActivity.bankPayStatus = activity.bankAccount.status;
                    WebBankCardActivity.isQueryRunning = false;
                    activity.showCancelDialog();
                    break;
            }
        } else if (m.what == -1) {
            // A failed request reports "-1", which is distinct from the "-2" given for a status
            // other than success.
            MainPayActivity.payResultCode = "-1";
            WebBankCardActivity.isQueryRunning = false;
            activity.showCancelDialog();
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
