package app.login.ui;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import sdk.core.login.view.AccountBindLayout;

public final class AccountBindPage extends BasePage {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String boundEmail;
    public static String boundPhone;
    public AccountBindLayout layout;

    public AccountBindPage(LoginActivity loginActivity) {
        this.controller = loginActivity;
        this.layout = new AccountBindLayout();
        this.controller.rootLayout.addView(this.layout.createView(this.controller, 0));
        this.layout.bindPhoneButton.setOnClickListener(new BindPhoneClickListener(this));
        this.layout.bindEmailButton.setOnClickListener(new BindEmailClickListener(this));
        String phone = boundPhone;
        if (phone != null) {
            setBoundPhone(phone);
        }
        String email = boundEmail;
        if (email != null) {
            setBoundEmail(email);
        }
    }

    public final void setBoundEmail(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 496, new Class[]{String.class}, Void.TYPE).isSupported) {
            boundEmail = str;
            if (this.layout.emailText != null) {
                this.layout.emailText.setText("已绑定邮箱：" + boundEmail);
            }
        }
    }

    public final void setBoundPhone(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 495, new Class[]{String.class}, Void.TYPE).isSupported) {
            boundPhone = str;
            if (this.layout.phoneText != null) {
                this.layout.phoneText.setText("已绑定手机号：" + boundPhone);
            }
        }
    }
}
