package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Copies each edit into PhoneBindPage2.savedPhone, a static that outlives the page instance.
 */
public final class CodeWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 468, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        PhoneBindPage2.savedPhone = editable.toString();
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
