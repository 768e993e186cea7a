package app.login.ui;

import android.view.View;

import app.pay.ui.LoadingOverlay;
import sdk.core.login.model.LoginInfo2;
import sdk.core.login.net.AccountInfo;
import app.request.HttpRequestThread2;
import app.login.util.ApkUtils;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PasswordSubmitListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BindPageHolder page;

    public PasswordSubmitListener(BindPageHolder loginView) {
        this.page = loginView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String name;
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 471, new Class[]{View.class}, Void.TYPE).isSupported) {
            String password = this.page.panel.passwordInput.getText().toString();
            if (password.length() == 0) {
                this.page.panel.passwordInput.requestFocus();
                this.page.panel.passwordInput.showError("请为您的账号设置登录密码");
                return;
            }
            if (password.length() < 6) {
                this.page.panel.passwordInput.requestFocus();
                this.page.panel.passwordInput.showError("6~20位数字/字母/特殊字符");
                return;
            }
            if (!ApkUtils.checkPassword(this.page.panel.passwordInput, password)) {
                this.page.panel.passwordInput.requestFocus();
                return;
            }
            LoginActivity.loginInfo.password = LoadingOverlay.md5(password);
            LoginActivity.passwordInputField = this.page.panel.passwordInput;
            if (LoginActivity.loginStep == 1) {
                LoginInfo2 info = LoginActivity.loginInfo;
                PhoneCodePage phoneCodePage = this.page.controller.phoneCodePage;
                info.name = PhoneCodePage.sentCode;
                LoginActivity.reqBindGuest(info.name, info.password, phoneCodePage.pageView.codeInput.getText().toString());
                return;
            }
            if (LoginActivity.loginStep == 6) {
                if ("微信".equals(LoginActivity.loginInfo.loginType)) {
                    name = LoginActivity.loginInfo.displayName;
                } else {
                    name = "QQ".equals(LoginActivity.loginInfo.loginType) ? LoginActivity.loginInfo.name : null;
                }
                PhoneCodePage phoneCodePage = this.page.controller.phoneCodePage;
                String phone = PhoneCodePage.sentCode;
                String passwordHash = LoginActivity.loginInfo.password;
                String code = phoneCodePage.pageView.codeInput.getText().toString();
                if (!PatchProxy.proxy(new Object[]{name, phone, passwordHash, code}, null, LoginActivity.changeQuickRedirect, true, 397, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                    new StringBuilder("reqBindThirdPart  name = ").append(name).append(",phone = ").append(phone);
                    AccountInfo accountInfo = new AccountInfo();
                    accountInfo.account = name;
                    accountInfo.phone = phone;
                    accountInfo.password = passwordHash;
                    accountInfo.extra = code;
                    HttpRequestThread2.request(30, accountInfo);
                }
            }
        }
    }
}
