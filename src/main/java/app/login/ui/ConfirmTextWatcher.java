/*
 * Mirrors the confirmation field into NewPasswordPanel.confirmPassword after each edit, and
 * NewPasswordPanel reads that static back into the field when it is rebuilt, so the typed
 * confirmation survives the page being recreated.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Confirm-password field watcher: caches the typed confirmation for page
 * restore.
 */
public final class ConfirmTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void afterTextChanged(Editable s) {
        // A Robust patch that handles the call bypasses the caching below.
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 506, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        NewPasswordPanel.confirmPassword = s.toString();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
