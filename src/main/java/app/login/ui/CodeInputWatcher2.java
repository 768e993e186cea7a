/*
 * Text watcher that copies the field's text into the static BroadcastPage.savedPhone after every
 * edit, so the latest entry outlives the page instance; the before-change and on-change callbacks
 * are empty.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CodeInputWatcher2 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 551, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores the whole current text, not just the changed span.
        BroadcastPage.savedPhone = editable.toString();
    }
}
