package app.login.ui;

import android.view.View;
import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import sdk.core.login.view.VerifyLayout;

public final class PhoneVerifyPage extends BasePage {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String savedCode;
    public static String savedPhone;
    public VerifyLayout layout;

    public PhoneVerifyPage(LoginActivity loginActivity) {
        this.controller = loginActivity;
        this.layout = new VerifyLayout();
        this.controller.rootLayout.addView(this.layout.createView(this.controller, 0));
        if (AccountList.accounts.size() > 0) {
            if (this.layout.historyIcon != null) {
                this.layout.historyIcon.setVisibility(View.VISIBLE);
            }
            if (this.layout.historyLayout != null) {
                this.layout.historyLayout.setVisibility(View.VISIBLE);
            }
        }
        this.layout.navButton.setOnClickListener(new NavClickListener(this));
        this.layout.saveButton.setOnClickListener(new PhoneSaveClickListener(this));
        this.layout.loginModeButton.setOnClickListener(new LoginModeListener(this));
        this.layout.usernameLoginButton.setOnClickListener(new UsernameLoginListener(this));
        this.layout.passwordToggle.setOnClickListener(new PasswordToggleListener(this));
        this.layout.historyLayout.setOnClickListener(new CodeClickListener(this));
        this.layout.usernameInput.addTextChangedListener(new PhoneWatcher());
        if (savedPhone != null) {
            this.layout.usernameInput.setText(savedPhone);
        }
        this.layout.passwordInput.addTextChangedListener(new CodeInputWatcher3());
        if (savedCode != null) {
            this.layout.passwordInput.setText(savedCode);
        }
    }

    @Override // app.login.ui.BasePage
    public final void showMessage2(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 514, new Class[]{String.class}, Void.TYPE).isSupported && this.layout.historyView != null) {
            this.layout.historyView.setText(str);
            if (!"".equals(str)) {
                this.layout.messageBar.setVisibility(View.VISIBLE);
                this.layout.historyView.startScroll();
            } else {
                this.layout.messageBar.setVisibility(View.INVISIBLE);
                this.layout.historyView.stopScroll();
            }
        }
    }
}
