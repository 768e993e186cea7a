package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Mirrors the name field into the static NameInputPanel.name, so a rebuilt panel can restore what
 * was typed.
 */
public final class NameWatcher
                        implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public final void afterTextChanged(Editable editable) {
		if (PatchProxy
				.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 508, new Class[]{Editable.class}, Void.TYPE)
				.isSupported) {
			return;
		}
		NameInputPanel.name = editable.toString();
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}
}
