/*
 * Web view client for the notice activity. Every URL load is left to the web view itself, and
 * page-finished events go through the patch hook before default handling. The activity passed to
 * the constructor is not kept.
 */
package app.pay.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortetix.payActivity.WebNoticeActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NoticePageClient extends WebViewClient {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoticePageClient(WebNoticeActivity webNoticeActivity) {
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Returning false lets the WebView load the link in place instead of handing it to the
        // app.
        return false;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        if (PatchProxy.proxy(new Object[]{webView, str}, this, changeQuickRedirect, false, 1909, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPageFinished(webView, str);
    }
}
