package app.login.ui;

import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.login.callback.WxLoginCallback;
import sdk.core.login.model.WxUserInfo;
import app.pay.ui.LoadingOverlay;
import app.common.text.builder.ErrorResultBuilder;

public class WxLoginHandler implements WxLoginCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AccountPickerView host;
    public boolean finishOnFail;

    public WxLoginHandler(AccountPickerView accountPickerView, boolean z) {
        this.host = accountPickerView;
        this.finishOnFail = z;
    }

    @Override
    public final void onSuccess(WxUserInfo wxUserInfo) {
        if (PatchProxy.proxy(new Object[]{wxUserInfo}, this, changeQuickRedirect, false, 535, new Class[]{WxUserInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        this.host.controller.hideLoading();
        new StringBuilder("WxUserInfoListener onSuccess = ").append(wxUserInfo.nickname);
        this.host.controller.setCertInfo(wxUserInfo);
    }

    @Override
    public final void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 539, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.host.controller.hideLoading();
    }

    @Override
    public final void onFailed(int i, String str) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 538, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        new StringBuilder("onFailed = ").append(i);
        this.host.controller.hideLoading();
        if (i != 6 && i != 5) {
            Toast.makeText(this.host.controller, "wx login fail code = " + i + " " + str, Toast.LENGTH_SHORT).show();
        }
        if (this.finishOnFail) {
            this.host.controller.finish();
        }
    }

    @Override
    public final void onOpenId(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 537, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ErrorResultBuilder.concat("onOpenId = ", str);
        this.host.controller.hideLoading();
        // The account password is derived from a salted hash of the open id.
        this.host.controller.reqGenerateAccount("wx" + str, LoadingOverlay.md5("PASSWORD_SALT_PLACEHOLDER" + str.substring(2)));
    }
}
