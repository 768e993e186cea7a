package app.login.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ServiceActionListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AccountPickerView owner;

    public ServiceActionListener(AccountPickerView accountPickerView) {
        this.owner = accountPickerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 529, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.owner.controller.showPage(11);
        }
    }
}
