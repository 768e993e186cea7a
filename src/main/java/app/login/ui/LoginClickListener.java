package app.login.ui;

import android.text.TextUtils;
import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import sdk.core.login.model.LoginInfo2;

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
        if (LoginActivity.isWechatOpenId(LoginActivity.loginInfo.name) && TextUtils.isEmpty(LoginActivity.loginInfo.password)) {
            return;
        }
        LoginInfo2 loginInfo2 = LoginActivity.loginInfo;
        String userName = loginInfo2.name;
        String accountType = loginInfo2.loginType;
        String password = "手机DT".equals(accountType) ? LoginActivity.loginInfo.phoneToken : LoginActivity.loginInfo.password;
        new StringBuilder("setOnClickListener mInfo.name = ").append(LoginActivity.loginInfo.name);
        new StringBuilder("asddf mLayout.btnLogin accountType = ").append(accountType).append(",deviceToken = ").append(LoginActivity.loginInfo.phoneToken);
        new StringBuilder("asddf mLayout.btnLogin userName = ").append(userName).append(",password = ").append(password);
        new StringBuilder("asddf mLayout.btnLogin mAct.mInfo.password = ").append(LoginActivity.loginInfo.password);
        this.host.controller.userLogin(accountType, userName, password, false);
    }
}
