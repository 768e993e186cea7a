package app.login.ui;

import android.view.View;

import app.pay.ui.LoadingOverlay;
import app.login.sdk.model.LoginInfo2;
import app.request.AccountInfo;
import app.request.HttpRequestThread2;
import app.login.sdk.util.ApkUtils;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PasswordSubmitListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LoginView page;

    public PasswordSubmitListener(LoginView loginView) {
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
            LoginActivity.loginInfo.passwordHash = LoadingOverlay.md5(password);
            LoginActivity.tertiaryInput = this.page.panel.passwordInput;
            if (LoginActivity.requestType == 1) {
                LoginInfo2 info = LoginActivity.loginInfo;
                PhoneCodePage phoneCodePage = this.page.controller.phoneBindPage;
                info.account = PhoneCodePage.sentCode;
                LoginInfo2 bindInfo = LoginActivity.loginInfo;
                LoginActivity.reqBindGuest(bindInfo.account, bindInfo.passwordHash, phoneCodePage.pageView.codeInput.getText().toString());
                return;
            }
            if (LoginActivity.requestType == 6) {
                if ("微信".equals(LoginActivity.loginInfo.platform)) {
                    name = LoginActivity.loginInfo.thirdPartyName;
                } else {
                    name = "QQ".equals(LoginActivity.loginInfo.platform) ? LoginActivity.loginInfo.account : null;
                }
                PhoneCodePage phoneCodePage2 = this.page.controller.phoneBindPage;
                String phone = PhoneCodePage.sentCode;
                String passwordHash = LoginActivity.loginInfo.passwordHash;
                String code = phoneCodePage2.pageView.codeInput.getText().toString();
                if (!PatchProxy.proxy(new Object[]{name, phone, passwordHash, code}, null, LoginActivity.changeQuickRedirect, true, 397, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                    new StringBuilder("reqBindThirdPart  name = ").append(name).append(",phone = ").append(phone);
                    AccountInfo accountInfo = new AccountInfo();
                    accountInfo.name = name;
                    accountInfo.phone = phone;
                    accountInfo.password = passwordHash;
                    accountInfo.code = code;
                    HttpRequestThread2.request(30, accountInfo);
                }
            }
        }
    }
}
