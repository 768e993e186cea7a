package app.pay.ui;

import android.webkit.WebViewClient;

import com.dortetix.payActivity.WebBankCardActivity;

/** Keeps the bank page's links inside its WebView. */
public final class BankCardWebViewClient extends WebViewClient {
    public WebBankCardActivity activity;

    public BankCardWebViewClient(WebBankCardActivity activity) {
        this.activity = activity;
    }
}
