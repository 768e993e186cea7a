package app.login.ui;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;

import sdk.core.login.view.ServiceEntryLayout;

public final class ServiceEntryPanel extends BasePage {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ServiceEntryLayout panel;

    public ServiceEntryPanel(LoginActivity activity) {
        this.controller = activity;
        this.panel = new ServiceEntryLayout();
        activity.rootLayout.addView(this.panel.createView(this.controller, 0));
        this.panel.entryButton.setOnClickListener(new RefreshClickListener(this));
    }
}
