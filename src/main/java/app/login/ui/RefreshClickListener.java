package app.login.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefreshClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ServiceEntryPanel panel;

    public RefreshClickListener(ServiceEntryPanel serviceEntryPanel) {
        this.panel = serviceEntryPanel;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 503, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.panel.controller.goBack();
    }
}
