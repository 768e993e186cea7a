package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Mirrors the field into the static PhoneBindPage.savedNickname on every edit.
 */
public final class CodeInputWatcher
		implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;

	public CodeInputWatcher() {
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (PatchProxy
				.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 486, new Class[]{Editable.class}, Void.TYPE)
				.isSupported) {
			return;
		}
		PhoneBindPage.savedNickname = editable.toString();
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}
}
