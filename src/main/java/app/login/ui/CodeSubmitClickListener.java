/*
 * Submit handler on the broadcast page. It checks the phone field and jumps straight to page 10
 * when the number equals SmsVerifyPage.sentCode. Otherwise it records the field and number on
 * LoginActivity and reports them.
 */
package app.login.ui;

import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import app.login.util.ApkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CodeSubmitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BroadcastPage page;

    public CodeSubmitClickListener(BroadcastPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 552, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        String phone = this.page.layout.phoneInput.getText().toString();
        // ApkUtils.checkPhone gets the field as well as the text; an invalid number keeps focus in
        // the field and stops here.
        if (!ApkUtils.checkPhone(this.page.layout.phoneInput, phone)) {
            this.page.layout.phoneInput.requestFocus();
            return;
        }
        // 验证码已发往该手机号时直接跳转
        if (this.page.controller.smsVerifyPage != null && SmsVerifyPage.sentCode != null && phone.equals(SmsVerifyPage.sentCode)) {
            this.page.controller.showPage(new int[]{10});
            return;
        }
        // The field, name and step go into LoginActivity statics before reportLoginInfo runs, so
        // anything that reads them afterwards sees this attempt's values.
        LoginActivity.accountInputField = this.page.layout.phoneInput;
        LoginActivity.bindAccountName = phone;
        LoginActivity.loginStep = 4;
        LoginActivity.reportLoginInfo(phone);
    }
}
