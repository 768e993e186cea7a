package app.login.ui;

import com.meituan.robust.ChangeQuickRedirect;

import sdk.core.login.view.LoginFormViews;
import com.dortetix.loginsdk.controller.LoginActivity;

/**
 * Account login page. Its phone and password inputs are restored from statics so they survive the
 * page being rebuilt.
 */
public final class PhoneLoginPage extends BasePage {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written on each edit by the field watchers and read back in the constructor.
     */
    public static String savedPassword;
    public static String savedPhone;
    public LoginFormViews layout;

    public PhoneLoginPage(LoginActivity loginActivity) {
        this.controller = loginActivity;
        this.layout = new LoginFormViews();
        this.controller.rootLayout.addView(this.layout.createView(this.controller, 0));
        this.layout.navigateButton.setOnClickListener(new NavigateClickListener(this));
        this.layout.modeButton.setOnClickListener(new ModeClickListener(this));
        this.layout.protocolButton.setOnClickListener(new ProtocolClickListener(this));
        this.layout.passwordToggleButton.setOnClickListener(new PasswordVisibilityListener(this));
        this.layout.accountLoginButton.setOnClickListener(new AccountLoginListener(this));
        this.layout.usernameInput.addTextChangedListener(new UsernameTextWatcher());
        if (savedPhone != null) {
            this.layout.usernameInput.setText(savedPhone);
        }
        // The watcher is attached before the restore, so setText passes through it and stores the
        // same value again.
        this.layout.passwordInput.addTextChangedListener(new StoredTextWatcher());
        if (savedPassword != null) {
            this.layout.passwordInput.setText(savedPassword);
        }
    }
}
