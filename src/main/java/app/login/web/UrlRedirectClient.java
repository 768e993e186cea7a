/*
 * WebViewClient that keeps links inside the same WebView. It loads each requested URL into that
 * view itself and returns true, so the system does not pass the navigation to another handler.
 */
package app.login.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class UrlRedirectClient extends WebViewClient {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 296,
                new Class[]{WebView.class, String.class}, boolean.class);
        // When a hot patch handles the call, the patch decides the return value instead.
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        view.loadUrl(url);
        return true;
    }
}
