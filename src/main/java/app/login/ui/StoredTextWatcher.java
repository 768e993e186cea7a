package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Copies every edit of the password field into PhoneLoginPage.savedPassword, a static that
 * outlives the page instance.
 */
public final class StoredTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 494, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs after each change, so the static always holds the full current text.
        PhoneLoginPage.savedPassword = editable.toString();
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
