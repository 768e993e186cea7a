/*
 * Chrome client for WebWechatActivity that reveals the activity's web view once a page has fully
 * loaded and marks the payment as finished. Title and icon events pass through the patch hook to
 * default handling and do nothing else. It shares the static WebWechatActivity.isPayFinished flag
 * with WechatPayWebClient, which clears the flag when it launches a pay link.
 */
package app.pay.ui;

import android.view.View;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dortetix.payActivity.WebWechatActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WechatChromeClient extends WebChromeClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WebWechatActivity activity;

    /**
     * The byte argument is not used.
     */
    public WechatChromeClient(WebWechatActivity webWechatActivity, byte marker) {
        this.activity = webWechatActivity;
    }

    @Override // android.webkit.WebChromeClient
    public final void onReceivedTitle(WebView webView, String str) {
        if (PatchProxy.proxy(new Object[]{webView, str}, this, changeQuickRedirect, false, 1911, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onReceivedTitle(webView, str);
    }

    @Override // android.webkit.WebChromeClient
    public final void onReceivedIcon(WebView webView, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{webView, bitmap}, this, changeQuickRedirect, false, 1913, new Class[]{WebView.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onReceivedIcon(webView, bitmap);
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        if (PatchProxy.proxy(new Object[]{webView, new Integer(i)}, this, changeQuickRedirect, false, 1912, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Progress 100 means the page load is complete; the null check skips the step while the
        // activity's webView is still null.
        if (i == 100 && this.activity.webView != null) {
            this.activity.webView.setVisibility(View.VISIBLE);
            // Set on each load that reaches 100, including pages loaded after WechatPayWebClient
            // has cleared it.
            WebWechatActivity.isPayFinished = true;
        }
        super.onProgressChanged(webView, i);
    }
}
