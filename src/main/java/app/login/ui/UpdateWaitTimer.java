package app.login.ui;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.login.web.PayProcessor;
import sdk.core.login.config.AppConfig;

public final class UpdateWaitTimer extends CountDownTimer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LoginActivity activity;

    public UpdateWaitTimer(LoginActivity loginActivity) {
        super(5000L, 500L);
        this.activity = loginActivity;
    }

    @Override
    public final void onTick(long j) {
        if (PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 387, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        new StringBuilder("check update wait count = ").append(j);
        switch (PayProcessor.sdk.getStatus()) {
            case 1:
                this.activity.homeCheckThread.cancel();
                this.activity.showPage(new int[]{14});
                return;
            case 2:
                this.activity.homeCheckThread.cancel();
                if (LoginActivity.welcomeExpired) {
                    return;
                }
                this.activity.sendCallbackToGame2(LoginActivity.pendingCode, LoginActivity.pendingData, true);
                if (LoginActivity.resultMessage != null) {
                    Toast.makeText(PayProcessor.sdk.context, LoginActivity.resultMessage, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
        }
    }

    @Override
    public final void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 386, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (LoginActivity.welcomeExpired) {
            return;
        }
        this.activity.sendCallbackToGame2(LoginActivity.pendingCode, LoginActivity.pendingData, true);
        AppConfig config = PayProcessor.sdk.appConfig;
        if (config != null) {
            config.status = 2;
        }
        if (LoginActivity.resultMessage != null) {
            Toast.makeText(PayProcessor.sdk.context, LoginActivity.resultMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
