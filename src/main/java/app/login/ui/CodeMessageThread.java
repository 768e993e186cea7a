package app.login.ui;

import android.os.Message;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import sdk.core.login.model.LoginData;

/**
 * Waits for alternateCallback, then posts message 2 to loginHandler with what in arg1 and data in
 * obj. No arg2 is set.
 */
public final class CodeMessageThread
                                    extends Thread {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LoginActivity controller;
    public LoginData data;
    public int what;

    public CodeMessageThread(LoginActivity loginActivity, int code, LoginData loginData) {
        this.controller = loginActivity;
        this.what = code;
        this.data = loginData;
    }

    @Override
    public final void run() {
        int attempts = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 457, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.controller.secondaryCallback == null) {
            this.controller.secondaryCallback = LoginActivity.lastSecondaryCallback;
        }
        while (this.controller.secondaryCallback == null) {
            int nextAttempt = attempts + 1;
            // At most 30 one-second sleeps. An interrupted sleep still counts as one pass.
            if (nextAttempt > 30) {
                break;
            }
            try {
                sleep(1000);
                attempts = nextAttempt;
            } catch (InterruptedException e) {
                e.printStackTrace();
                attempts = nextAttempt;
            }
        }
        // Without a callback the message is dropped.
        if (this.controller.secondaryCallback != null) {
            Message message = new Message();
            message.what = 2;
            message.arg1 = this.what;
            message.obj = this.data;
            this.controller.callbackHandler.sendMessage(message);
        }
    }
}
