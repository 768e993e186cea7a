package com.dortetix.loginsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.login.web.ProgressHandler;
import app.login.web.UrlRedirectClient;
import app.login.web.WebJsInterface;
import app.login.web.WebProgressClient;

/**
 * Shows a web page of the login SDK (its "uu" extra): the user agreement, a QR page's link, the QQ sign-in
 * page (for result 100). Its pages call WebJsInterface as "AndroidWebView".
 * progress is half the page's load percentage; count follows it up to move the bar.
 */
public class WebActivity extends Activity {
    public ProgressBar progressBar;
    public int progress;
    public int count;
    public Handler handler = new ProgressHandler(this);
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(50);
        layout.addView(progressBar, new LinearLayout.LayoutParams(-1, -2));
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebProgressClient(this, (byte) 0));
        webView.setWebViewClient(new UrlRedirectClient());
        webView.addJavascriptInterface(new WebJsInterface(this, this), "AndroidWebView");
        layout.addView(webView, new LinearLayout.LayoutParams(-1, -1));
        setContentView(layout);
        webView.loadUrl(getIntent().getStringExtra("uu"));
    }
}
