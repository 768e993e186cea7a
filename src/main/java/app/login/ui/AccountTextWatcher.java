package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 473, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        RiskTipPanel.savedAccount = s.toString();
    }
}
