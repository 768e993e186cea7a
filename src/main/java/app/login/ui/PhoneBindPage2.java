package app.login.ui;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;

import sdk.core.login.view.PhoneBindLayout;

public final class PhoneBindPage2 extends BasePage {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String savedPhone;
    public PhoneBindLayout layout;

    public PhoneBindPage2(LoginActivity loginActivity) {
        this.controller = loginActivity;
        this.layout = new PhoneBindLayout();
        this.controller.rootLayout.addView(this.layout.createView(this.controller, 0));
        this.layout.backButton.setOnClickListener(new BackClickListener(this));
        this.layout.phoneInput.addTextChangedListener(new CodeWatcher());
        String phone = savedPhone;
        if (phone != null) {
            this.layout.phoneInput.setText(phone);
        }
        this.layout.submitButton.setOnClickListener(new PhoneSubmitListener(this));
    }
}
