/*
 * PayCallback implementation for the WeChat web payment page. closeActivity finishes the page, and
 * loadScanPage copies the order id from the activity's payHelper and loads the scan page into its
 * WebView.
 */
package app.pay.ui;

import com.dortetix.payActivity.WebWechatActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.request.HttpRequestThread2;
import app.login.util.ApkUtils;

public final class WechatPayResultHandler implements PayCallback {
    public WebWechatActivity activity;

    public WechatPayResultHandler(WebWechatActivity act) {
        activity = act;
    }

    @Override
    public final void closeActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1846, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.finish();
    }

    @Override
    public final void loadScanPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1845, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The order id is stored on the activity before the URL is built, so the activity keeps
        // the id of the order being scanned.
        activity.orderId = activity.payHelper.orderId;
        String gameId = ApkUtils.getMetaValue(activity, "GAME_ID");
        // The order id and GAME_ID value are joined into the query string as they are, with no
        // encoding, after HttpRequestThread2.wcl and the scan path.
        activity.webView.loadUrl(HttpRequestThread2.wcl + "scan/?out_trade_no=" + activity.orderId + "&fromgame=" + gameId);
        activity.setupWebView();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
