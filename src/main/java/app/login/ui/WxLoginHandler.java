package app.login.ui;

import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.login.callback.WxLoginCallback;
import app.login.data.WxUserInfo;
import app.security.HashUtil;
import common.text.builder.ErrorResultBuilder;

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
        this.host.activity.hideLoading();
        new StringBuilder("WxUserInfoListener onSuccess = ").append(wxUserInfo.nickname);
        this.host.activity.setCertInfo(wxUserInfo);
    }

    @Override
    public final void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 539, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.host.activity.showLoading();
    }

    @Override
    public final void onFailed(int i, String str) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 538, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        new StringBuilder("onFailed = ").append(i);
        this.host.activity.hideLoading();
        if (i != 6 && i != 5) {
            Toast.makeText(this.host.activity, "wx login fail code = " + i + " " + str, 0).show();
        }
        if (this.finishOnFail) {
            this.host.activity.finish();
        }
    }

    @Override
    public final void onOpenId(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 537, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ErrorResultBuilder.build("onOpenId = ", str);
        this.host.activity.hideLoading();
        // The account password is derived from a salted hash of the open id.
        this.host.activity.reqGenerateAccount("wx" + str, HashUtil.md5("YOUR_SALT_HERE" + str.substring(2)));
    }
}
