/*
 * Handles the login button on a PhoneVerifyPage: one special username shows diagnostic details in
 * a toast, and any other name is checked with the password before the controller is asked to log
 * in. Each failed check shows an error or returns, so userLogin runs only after all checks pass.
 * The password is sent hashed unless it already has 32 characters.
 */
package app.login.ui;

import android.view.View;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.request.HttpRequestThread2;
import app.login.util.ApkUtils;
import app.common.text.builder.ErrorResultBuilder;
import app.login.web.PaySdk;
import app.pay.ui.LoadingOverlay;

import com.dortetix.loginsdk.controller.LoginActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final public class UsernameLoginListener implements View.OnClickListener {
    public PhoneVerifyPage panel;
    
    public UsernameLoginListener(PhoneVerifyPage panel) {
        this.panel = panel;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    final public void onClick(View view) {
        if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 519, new Class[] { View.class },
                Void.TYPE).isSupported) {
            return;
        }
        String usernameValue = panel.layout.usernameInput.getText().toString();
        // Entering "#info" as the user name shows SDK and server information instead of logging in
        if ("#info".equals(usernameValue)) {
            String environment;
            // The TEST_LOCAL_URL meta value picks the reported login server: "1" and "2" each
            // select a fixed test address, and any other value, or none, reports the live baseUrl.
            if ("1".equals(ApkUtils.getMetaValue(panel.controller, "TEST_LOCAL_URL"))) {
                environment = "测试服" + "http://passport.gamesdk.example/";
            } else {
                environment = "2".equals(ApkUtils.getMetaValue(panel.controller, "TEST_LOCAL_URL")) ? "测试服" +
                        "http://test.passport.loginsdk.example/" : "正式服" + HttpRequestThread2.baseUrl;
            }
            String statusValue;
            // PaySdk.serverType is mapped to a label: 2 and 1 get their own labels, and any other
            // value shows the unknown label.
            if (PaySdk.serverType == 2) {
                statusValue = "正式服";
            } else if (PaySdk.serverType == 1) {
                statusValue = "测试服";
            } else {
                statusValue = "未知";
            }
            LoginActivity activity = panel.controller;
            StringBuilder msg = new StringBuilder("SDK版本： ");
            msg.append("1.4.5");
            msg.append("\n游戏ID：  ");
            msg.append(HttpRequestThread2.gameName);
            msg.append("\n渠道号：  ");
            msg.append(HttpRequestThread2.channelName);
            msg.append("\n子渠道号：");
            msg.append(HttpRequestThread2.subChannelName);
            msg.append("\nSubGame：");
            ErrorResultBuilder.appendAll(msg, PaySdk.subGame, "\n支付服务器：", statusValue,
                    "\n当前服务器：");
            msg.append(environment);
            Toast.makeText(activity, msg.toString(), Toast.LENGTH_LONG).show();
            return;
        }
        // Length is checked before the pattern so that short names get their own message; e.g.
        // "abc" fails here, while "ab cdef" passes the length and then fails the pattern on the
        // space.
        boolean usernameValid = usernameValue.length() >= 6;
        if (!usernameValid) {
            panel.layout.usernameInput.requestFocus();
            panel.layout.usernameInput.showError("用户名须为6位及以上");
            return;
        }
        Pattern usernamePattern = Pattern.compile("[a-zA-Z0-9-_@.]+");
        Matcher usernameMatcher = usernamePattern.matcher(usernameValue);
        usernameValid = usernameMatcher.matches();
        if (!usernameValid) {
            panel.layout.usernameInput.showError("用户名格式不正确");
            return;
        }
        String passwordValue = panel.layout.passwordInput.getText().toString();
        // The password check is skipped only when the username equals this literal;
        // ApkUtils.checkPassword receives the input view along with its text.
        if (!"游客".equals(usernameValue)) {
            boolean passwordValid = ApkUtils.checkPassword(panel.layout.passwordInput, passwordValue);
            if (!passwordValid) return;
        }
        // A 32-character value is taken as an already hashed password
        if (null != passwordValue && passwordValue.length() != 32) {
            passwordValue = LoadingOverlay.md5(passwordValue);
        }
        LoginActivity.loginInfo.reset();
        panel.controller.userLogin("帐号", usernameValue, passwordValue, false);
    }
}
