/*
 * Submit handler for SMS login. It requires a six-character code and builds an eight-digit random
 * password. The password goes through LoadingOverlay.md5, and reqAccountLogin is called with
 * SmsVerifyPage.sentCode, that result and the code.
 */
package app.login.ui;

import android.view.View;

import java.security.SecureRandom;

import app.pay.ui.LoadingOverlay;
import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SmsLoginClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SmsVerifyPage page;

    public SmsLoginClickListener(SmsVerifyPage v) {
        this.page = v;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 547, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        String code = this.page.pageView.codeInput.getText().toString();
        // Only the length is checked: any six characters pass, and anything else shows the error
        // and keeps focus.
        if (code.length() != 6) {
            this.page.pageView.codeInput.requestFocus();
            this.page.pageView.codeInput.showError("请输入6位验证码");
            return;
        }
        // 生成随机密码，不足8位时左侧补0
        String randomPwd;
        // nextInt(100000000) yields 0 to 99999999, and zeros are prepended until there are eight
        // digits, so 4821 becomes "00004821".
        for (randomPwd = String.valueOf(new SecureRandom().nextInt(100000000)); randomPwd.length() < 8; randomPwd = "0" + randomPwd) {
        }
        new StringBuilder("getGenPassword() = ").append(randomPwd);
        // Only the md5 result is passed on; the plain digits are not kept.
        String enc = LoadingOverlay.md5(randomPwd);
        SmsVerifyPage smsLoginPage = this.page;
        // The code field is published as LoginActivity.extraInputField before the login request.
        LoginActivity.extraInputField = smsLoginPage.pageView.codeInput;
        smsLoginPage.controller.reqAccountLogin(SmsVerifyPage.sentCode, enc, code);
    }
}
