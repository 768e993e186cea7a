/*
 * Strips the characters that CharFilter rejects from the account field as it is edited, then
 * stores what remains in PhoneBindPage.savedAccount.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.login.web.util.CharFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Account-field filter watcher: removes characters rejected by
 * {@link CharFilter} and caches the filtered account.
 */
public final class FilterTextWatcher implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;

	public FilterTextWatcher(PhoneBindPage container) {
	}

	@Override
	public final void afterTextChanged(Editable s) {

		if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 484, new Class[]{Editable.class}, Void.TYPE).isSupported) {
			return;
		}
		for (int i = 0; i < s.length(); i++) {
			// The text is read again from s on each pass because delete changes s in place.
			if (!CharFilter.isAllowed(s.toString().charAt(i))) {
				s.delete(i, i + 1);
			}
		}
		// The value is stored after filtering, so the cached account holds the field's text as it
		// is once the loop has run.
		PhoneBindPage.savedAccount = s.toString();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
