package app.login.ui;

import com.meituan.robust.ChangeQuickRedirect;

import sdk.core.login.view.SimpleLayout;
import com.dortetix.loginsdk.controller.LoginActivity;

/**
 * Page with only register and guest-login buttons, added to the controller's overlay when
 * constructed.
 */
public final class SimplePage extends BasePage {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SimpleLayout layout;

    public SimplePage(LoginActivity loginActivity) {
        this.controller = loginActivity;
        this.layout = new SimpleLayout();
        this.controller.rootLayout.addView(this.layout.createView(this.controller, 0));
        this.layout.registerButton.setOnClickListener(new OpenRegisterListener(this));
        this.layout.guestButton.setOnClickListener(new GuestLoginListener(this));
    }
}
