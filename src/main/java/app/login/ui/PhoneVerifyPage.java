package app.login.ui;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.login.sdk.layout.VerifyLayout;

public final class PhoneVerifyPage extends BasePage {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String savedCode;
    public static String savedPhone;
    public VerifyLayout layout;

    public PhoneVerifyPage(LoginActivity loginActivity) {
        this.controller = loginActivity;
        this.layout = new VerifyLayout();
        this.controller.overlayLayout.addView(this.layout.createView(this.controller, 0));
        if (AccountList.accounts.size() > 0) {
            if (this.layout.historyIcon != null) {
                this.layout.historyIcon.setVisibility(0);
            }
            if (this.layout.historyLayout != null) {
                this.layout.historyLayout.setVisibility(0);
            }
        }
        this.layout.navButton.setOnClickListener(new NavClickListener(this));
        this.layout.saveButton.setOnClickListener(new PhoneSaveClickListener(this));
        this.layout.loginModeButton.setOnClickListener(new LoginModeListener(this));
        this.layout.usernameLoginButton.setOnClickListener(new UsernameLoginListener(this));
        this.layout.passwordToggle.setOnClickListener(new PasswordToggleListener(this));
        this.layout.historyLayout.setOnClickListener(new CodeClickListener(this));
        this.layout.phoneInput.addTextChangedListener(new PhoneWatcher());
        if (savedPhone != null) {
            this.layout.phoneInput.setText(savedPhone);
        }
        this.layout.codeInput.addTextChangedListener(new CodeInputWatcher3());
        if (savedCode != null) {
            this.layout.codeInput.setText(savedCode);
        }
    }

    @Override // app.login.ui.BasePage
    public final void showMessage2(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 514, new Class[]{String.class}, Void.TYPE).isSupported && this.layout.messageText != null) {
            this.layout.messageText.setText(str);
            if (!"".equals(str)) {
                this.layout.messageBar.setVisibility(0);
                this.layout.messageText.startCountdown();
            } else {
                this.layout.messageBar.setVisibility(4);
                this.layout.messageText.resetCountdown();
            }
        }
    }
}
