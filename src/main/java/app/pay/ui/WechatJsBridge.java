package app.pay.ui;

import android.webkit.JavascriptInterface;

import com.dortetix.payActivity.WebWechatActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WechatJsBridge {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WebWechatActivity activity;

    public WechatJsBridge(WebWechatActivity webWechatActivity) {
        this.activity = webWechatActivity;
    }

    /**
     * Page calls to showSource and setResultCode are accepted and ignored.
     */
    @JavascriptInterface
    public final void showSource(String str) {
    }

    @JavascriptInterface
    public final void setResultCode(String str) {
    }

    /**
     * With a pay helper and activity type 1000, this queries order status; the answer closes the
     * activity. In every other case it finishes the activity.
     */
    @JavascriptInterface
    public final void closeWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1910, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PayManager payManager = this.activity.payHelper;
        if (payManager != null && this.activity.activityType == 1000) {
            payManager.queryOrder();
            return;
        }
        this.activity.finish();
    }
}
