package app.pay.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.common.log.helper.ErrorResultBuilder;
import com.dortetix.payActivity.WebWechatActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class WechatPayWebClient extends WebViewClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WebWechatActivity activity;

    /**
     * The byte argument is not used.
     */
    public WechatPayWebClient(WebWechatActivity webWechatActivity, byte marker) {
        this.activity = webWechatActivity;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{webView, str}, this, changeQuickRedirect, false, 1914, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Falls back to the raw URL if decoding fails; for example, a stray % without two hex
        // digits after it throws IllegalArgumentException.
        String decoded = str;
        try {
            // Decoding happens before the prefix check, so a percent-encoded pay link still
            // matches. The original text is what gets launched and passed on.
            decoded = URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (decoded.startsWith("weixin://wap/pay?")) {
            ErrorResultBuilder.log("---- 0 --------- ", str);
            // Cleared before leaving the page, so the flow counts as unfinished until a later page
            // reaches full progress in WechatChromeClient.
            WebWechatActivity.isPayFinished = false;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(str));
            this.activity.startActivity(intent);
            // Returning true tells the WebView not to load the pay link itself.
            return true;
        }
        ErrorResultBuilder.log("---- 1 --------- ", str);
        // The base client returns false here, so the WebView loads the page itself.
        return super.shouldOverrideUrlLoading(webView, str);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{webView, str, bitmap}, this, changeQuickRedirect, false, 1915, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPageStarted(webView, str, bitmap);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        if (PatchProxy.proxy(new Object[]{webView, str}, this, changeQuickRedirect, false, 1916, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        new StringBuilder().append(str).append("---------");
        super.onPageFinished(webView, str);
    }
}
