/*
 * Handler that parses each message's string payload into a PayResponse and acts on it by message
 * code. Code 2 turns a successful login reply into LoginData for the PaySdk callback. Code 16
 * copies the pay-test flag into static PaySdk state. Code 31 passes the reply to
 * PaySdk.handleCertInfo.
 */
package app.login.web;

import android.os.Handler;
import android.os.Message;

import sdk.core.login.model.LoginData;
import app.request.PayResponse;
import app.request.ResponseParser;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 结果响应处理类.
 */
public final class ResultHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PaySdk sdk;

    public ResultHandler(PaySdk paySdk) {
        this.sdk = paySdk;
    }

    @Override
    public void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 372, new Class[]{Message.class},
                void.class).isSupported) {
            return;
        }
        // Parsing runs before the switch, so every message, even one with a code the switch
        // ignores, is expected to carry a String in obj.
        PayResponse retInfo = ResponseParser.parse((String) msg.obj);
        switch (msg.what) {
            case 2:
                // A nonzero code, or a null callback, drops the reply without notifying anyone.
                if (retInfo.code == 0) {
                    if (sdk.callback != null) {
                        LoginData loginData = new LoginData();
                        loginData.userId = retInfo.userId;
                        loginData.token = retInfo.token;
                        loginData.userName = retInfo.userName;
                        // Logins coming through this path are always tagged with login type "1".
                        loginData.loginType = "1";
                        sdk.callback.onResult(0, loginData);
                    }
                }
                break;
            case 16:
                new StringBuilder("retInfo.isPayTest = ").append(retInfo.isPayTest);
                // The flag is static, so it applies to every PaySdk instance, not only sdk.
                PaySdk.isPayTest = retInfo.isPayTest;
                break;
            case 31:
                new StringBuilder("handleCertInfo = ").append(retInfo.code);
                PaySdk.handleCertInfo(sdk, retInfo);
                break;
        }
    }
}
