package app.pay.ui;

import android.view.View;

import com.dortetix.payActivity.WebBankCardActivity;

/** The bank page's back icon: like the back key, it queries the order and then asks whether to cancel. */
public final class BackClickListener implements View.OnClickListener {
    public WebBankCardActivity activity;

    public BackClickListener(WebBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WebBankCardActivity.triggerQuery(activity);
    }
}
