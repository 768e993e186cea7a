package app.login.ui;

import android.text.TextUtils;
import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.login.data.LoginInfo2;

public final class LoginClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AccountPickerView host;

    public LoginClickListener(AccountPickerView accountPickerView) {
        this.host = accountPickerView;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 534, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (BroadcastPage.isRequesting) {
            return;
        }
        if (LoginActivity.isWechatOpenId(LoginActivity.loginInfo.userName) && TextUtils.isEmpty(LoginActivity.loginInfo.password)) {
            return;
        }
        LoginInfo2 loginInfo2 = LoginActivity.loginInfo;
        String str = loginInfo2.userName;
        String str2 = loginInfo2.accountType;
        String str3 = "手机DT".equals(str2) ? LoginActivity.loginInfo.deviceToken : LoginActivity.loginInfo.password;
        new StringBuilder("setOnClickListener mInfo.name = ").append(LoginActivity.loginInfo.userName);
        new StringBuilder("asddf mLayout.btnLogin accountType = ").append(str2).append(",deviceToken = ").append(LoginActivity.loginInfo.deviceToken);
        new StringBuilder("asddf mLayout.btnLogin userName = ").append(str).append(",password = ").append(str3);
        new StringBuilder("asddf mLayout.btnLogin mAct.mInfo.password = ").append(LoginActivity.loginInfo.password);
        this.host.activity.userLogin(str2, str, str3, false);
    }
}
