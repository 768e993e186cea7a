/*
 * Submit handler for PhoneCodePage. It rejects any code that is not exactly six characters by
 * showing an error on the field; otherwise it passes the code to LoginActivity.reqUpdateUserInfo.
 */
package app.login.ui;

import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhoneCodeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PhoneCodePage page;

    public PhoneCodeClickListener(PhoneCodePage owner) {
        this.page = owner;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 463, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        String s = this.page.pageView.codeInput.getText().toString();
        // Only the length is checked, not the digits: "12345" and "1234567" both show the error
        // and keep focus.
        if (s.length() != 6) {
            this.page.pageView.codeInput.requestFocus();
            this.page.pageView.codeInput.showError("请输入6位验证码");
            return;
        }
        // The field is stored in LoginActivity.extraInputField before the request, and the code is
        // then read back from that static.
        LoginActivity.extraInputField = this.page.pageView.codeInput;
        LoginActivity.reqUpdateUserInfo(LoginActivity.extraInputField.getText().toString());
    }
}
