/*
 * Object exposed to the bank-card web page so that its JavaScript can call back into the app.
 * setResultCode records the page's status and starts a status query, and closeWindow marks the
 * result as a bank result and finishes the activity. Both map status "2" to result code "0" and
 * anything else to "-2".
 */
package app.pay.ui;

import android.webkit.JavascriptInterface;

import com.dortetix.payActivity.MainPayActivity;
import com.dortetix.payActivity.WebBankCardActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 功能: 作为 JS 与原生 Java 之间的桥梁,允许网页中的 JavaScript 调用 Java 方法
 * 支持方法: closeWindow() , setResultCode(String)
 */
public class WebBankCardJsBridge {
    public WebBankCardActivity activity;

    public WebBankCardJsBridge(WebBankCardActivity act) {
        activity = act;
    }

    @JavascriptInterface
    public void showSource(String html) {
        // 空实现
    }

    @JavascriptInterface
    public void setResultCode(String status) {
        // status must be non-null, because equals is called on it directly.
        if (!PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 1831, new Class[]{String.class}, Void.TYPE).isSupported) {
            WebBankCardActivity.bankPayStatus = status;
            MainPayActivity.payResultCode = status.equals("2") ? "0" : "-2";
            // 查询一次订单状态,确保状态同步
            activity.queryOrderStatus();
            StringBuilder append = new StringBuilder().append(status);
            return;
        }
    }

    @JavascriptInterface
    public void closeWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1832, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MainPayActivity.isBankResult = true;
        MainPayActivity.isWechatCallback = false;
        WebBankCardActivity.isBankBack = true;
        // The comparison starts from the literal, so if no status was ever saved it still yields
        // "-2" without a null error.
        MainPayActivity.payResultCode = "2".equals(WebBankCardActivity.bankPayStatus) ? "0" : "-2";
        activity.finish();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
