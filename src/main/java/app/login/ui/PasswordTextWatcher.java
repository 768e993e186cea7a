/*
 * Copies the new-password field into NewPasswordPanel.newPassword after every edit, and
 * NewPasswordPanel puts that value back into the field when it is rebuilt.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * New-password field watcher: caches the typed password for page restore.
 */
public final class PasswordTextWatcher implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public final void afterTextChanged(Editable s) {
		if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 505, new Class[]{Editable.class}, Void.TYPE).isSupported) {
			return;
		}
		// Stores an empty string rather than null when the field is cleared.
		NewPasswordPanel.newPassword = s.toString();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
