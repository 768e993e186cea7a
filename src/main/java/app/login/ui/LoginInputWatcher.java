package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Mirrors the field into the static SmsVerifyPage.savedPhone on every edit. A cleared field stores an
 * empty string.
 */
public final class LoginInputWatcher
                                   implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public final void afterTextChanged(Editable editable) {
		if (PatchProxy
				.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 545, new Class[]{Editable.class}, Void.TYPE)
				.isSupported) {
			return;
		}
		SmsVerifyPage.savedPhone = editable.toString();
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}
}
