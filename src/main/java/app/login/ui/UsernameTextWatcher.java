/*
 * Copies the full text of the watched field into the static PhoneLoginPage.savedPhone after every
 * edit, so that field always holds the latest value for any code that reads it. The before-change
 * and on-change hooks do nothing.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class UsernameTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    final public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[] { editable }, this, changeQuickRedirect, false, 493,
                new Class[] { Editable.class }, Void.TYPE).isSupported) {
            return;
        }
        PhoneLoginPage.savedPhone = editable.toString();
    }

    @Override
    final public void beforeTextChanged(CharSequence input, int start, int count, int offset) {
    }

    @Override
    final public void onTextChanged(CharSequence input, int start, int before, int count) {
    }
}
