package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Pattern;

/**
 * Keeps the ID-number field to digits with an optional trailing X, and mirrors the field into
 * PhoneBindPage.savedPassword.
 */
public final class IdNumberWatcher
                            implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IdNumberWatcher() {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 485, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Drop the last typed character if it breaks the ID number format
        if (!Pattern.compile("[0-9]{0,18}|[0-9]{0,17}[xX]?").matcher(editable.toString()).matches() && editable.length() > 0) {
            // Deleting re-triggers this watcher, so a paste like "12a34" is trimmed one character
            // at a time down to "12".
            editable.delete(editable.length() - 1, editable.length());
        }
        // Stored only after trimming, so the saved value always fits the pattern.
        PhoneBindPage.savedPassword = editable.toString();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
