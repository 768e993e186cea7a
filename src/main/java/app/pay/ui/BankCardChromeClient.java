package app.pay.ui;

import android.webkit.WebChromeClient;

import com.dortetix.payActivity.WebBankCardActivity;

/** The bank page's chrome client. */
public final class BankCardChromeClient extends WebChromeClient {
    public WebBankCardActivity activity;

    public BankCardChromeClient(WebBankCardActivity activity) {
        this.activity = activity;
    }
}
