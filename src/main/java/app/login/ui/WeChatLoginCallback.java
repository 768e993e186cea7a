/*
 * Receives the outcomes of a WeChat login for a BroadcastPage and turns each one into controller
 * calls. Every path that passes the PatchProxy check first hides the loading indicator. Success
 * passes the user info on as cert info. An open id is turned into generated account credentials. A
 * failure may show a toast and then finish the activity.
 */
package app.login.ui;

import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.common.text.builder.ErrorResultBuilder;
import app.login.callback.WxLoginCallback;
import sdk.core.login.model.WxUserInfo;
import app.pay.ui.LoadingOverlay;

final public class WeChatLoginCallback implements WxLoginCallback {
    public BroadcastPage host;
    /**
     * When true, any onFailed call finishes the controller activity, whatever the error code.
     */
    public boolean finishOnFailure;
    
    public WeChatLoginCallback(BroadcastPage host, boolean finishOnFailure) {
        this.host = host;
        this.finishOnFailure = finishOnFailure;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Override
    final public void onSuccess(WxUserInfo wxUserInfo) {
        if (PatchProxy.proxy(new Object[] { wxUserInfo }, this, changeQuickRedirect, false, 556,
                new Class[] { WxUserInfo.class }, Void.TYPE).isSupported) {
            return;
        }
        host.controller.hideLoading();
        StringBuilder info = new StringBuilder("WxUserInfoListener onSuccess = ").append(wxUserInfo.openId);
        host.controller.setCertInfo(wxUserInfo);
    }

    @Override
    final public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 560, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        host.controller.hideLoading();
    }

    @Override
    final public void onFailed(int errCode, String errMsg) {
        if (PatchProxy.proxy(new Object[] { new Integer(errCode), errMsg }, this, changeQuickRedirect, false, 559,
                new Class[] { Integer.TYPE, String.class }, Void.TYPE).isSupported) {
            return;
        }
        StringBuilder result = new StringBuilder("onFailed = ").append(errCode);
        host.controller.hideLoading();
        // Codes 5 and 6 suppress the toast; every other code shows the code and message, e.g. code
        // 3 with message "x" shows "wx login fail code = 3 x".
        if (errCode != 6 && errCode != 5) {
            Toast.makeText(host.controller,
                    "wx login fail code = " + errCode + " " + errMsg,
                    Toast.LENGTH_SHORT).show();
        }
        if (finishOnFailure) {
            host.controller.finish();
        }
    }

    @Override
    final public void onOpenId(String openId) {
        String passwordSalt;
        String passwordHash;
        if (PatchProxy.proxy(new Object[] { openId }, this, changeQuickRedirect, false, 558,
                new Class[] { String.class }, Void.TYPE).isSupported) {
            return;
        }
        ErrorResultBuilder.concat("onOpenId = ", openId);
        host.controller.hideLoading();
        // Account credentials are derived from the WeChat open id
        String prefixedOpenId = "wx" + openId;
        passwordSalt = "PASSWORD_SALT_PLACEHOLDER";
        int startIndex = 2;
        openId = openId.substring(startIndex);
        String concatenated = passwordSalt + openId;
        passwordHash = LoadingOverlay.md5(concatenated);
        host.controller.reqGenerateAccount(prefixedOpenId, passwordHash);
    }
}
