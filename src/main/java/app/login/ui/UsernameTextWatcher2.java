package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UsernameTextWatcher2 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // 保存输入内容
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 502, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        CodeLoginPanel.savedCode = s.toString();
    }
}
