/*
 * Handles taps on the bank option (mode 2). It stores the mode in the shared static
 * MainPayActivity.pendingPayCount, which PayClickListener maps to payType "3", marks the option on
 * the panel, and saves it as "modeType".
 */
package app.pay.ui;

import android.view.View;

import com.dortetix.payActivity.MainPayActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BankModeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PayLayout panel;

    public BankModeClickListener(PayLayout payLayout) {
        this.panel = payLayout;
    }

    @Override
    public final void onClick(View view) {
        // The body runs only when the Robust redirect does not claim this call.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1892, new Class[]{View.class}, Void.TYPE).isSupported) {
            MainPayActivity.pendingPayCount = 2;
            this.panel.setSelectedOption(MainPayActivity.pendingPayCount);
            this.panel.prefsEditor.putInt("modeType", 2);
            // commit() writes synchronously, so the saved mode matches pendingPayCount before
            // onClick returns.
            this.panel.prefsEditor.commit();
        }
    }
}
