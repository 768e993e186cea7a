/*
 * Watcher that mirrors PhoneCodePage's phone field into the static PhoneCodePage.savedPhone after
 * each edit, and the next PhoneCodePage restores it into its input; the other two callbacks are
 * empty.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhoneInputWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 461, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Also fires when the PhoneCodePage constructor restores saved text, writing the same
        // value back.
        PhoneCodePage.savedPhone = editable.toString();
    }
}
