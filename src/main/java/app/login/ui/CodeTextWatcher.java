/*
 * Keeps VerifyCodePanel.savedInput equal to the code field's text after every edit, so that a
 * rebuilt VerifyCodePanel can put it back into its code input.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Verification-code field watcher: caches the typed code for page restore.
 */
public final class CodeTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void afterTextChanged(Editable s) {

        // When a Robust hot patch handles this call, the cached text is left unchanged.
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 482, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // A cleared field stores an empty string rather than null.
        VerifyCodePanel.savedInput = s.toString();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
