/*
 * Watches page loads in the web ad. During the countdown, a blank or empty page start is answered
 * by moving forward in history. Once a blank or empty page finishes loading, the ad is closed
 * through closeWebAd.
 */
package ad.web;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**网页广告*/
public final class WebAdViewClient extends WebViewClient {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{webView, url, bitmap}, this, changeQuickRedirect, false, 1350, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // goForward has effect only when forward history exists, such as after a back step from
        // the ad page.
        if ((TextUtils.isEmpty(url) || url.equals("about:blank")) && WebAdManager.countdownMillis > 0) {
            WebAdManager.webView.goForward();
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String url) {
        if (PatchProxy.proxy(new Object[]{webView, url}, this, changeQuickRedirect, false, 1351, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.w("WebAd:", "url: " + url + " |||| " + WebAdManager.redirectUrl + " |||| " + url.equals(WebAdManager.redirectUrl));
        // closeWebAd still ignores this while the countdown is above zero, so a blank page closes
        // the ad only after the countdown ends.
        if (TextUtils.isEmpty(url) || url.equals("about:blank")) {
            WebAdManager.closeWebAd();
        }
    }
}
