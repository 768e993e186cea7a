package app.login.ui;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;

import sdk.core.login.view.NamePanelLayout;

/**
 * The static name outlives each panel, so text typed earlier is restored when the panel is
 * rebuilt.
 */
public final class NameInputPanel
                                 extends BasePage {
    public static String name;
    public static ChangeQuickRedirect changeQuickRedirect;
    public NamePanelLayout panel;

    public NameInputPanel(LoginActivity loginActivity) {
        this.controller = loginActivity;
        this.panel = new NamePanelLayout();
        this.controller.rootLayout.addView(this.panel.createView(this.controller, 0));
        this.panel.findAccountButton.setOnClickListener(new FindAccountClickListener(this));
        this.panel.accountInput.addTextChangedListener(new NameWatcher());
        if (name != null) {
            // Set after the watcher is attached, so the watcher writes the same value back into
            // name.
            this.panel.accountInput.setText(name);
        }
    }
}
