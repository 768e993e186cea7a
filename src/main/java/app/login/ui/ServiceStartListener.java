package app.login.ui;

import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ServiceStartListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CodeLoginPanel owner;

    public ServiceStartListener(CodeLoginPanel codeLoginPanel) {
        this.owner = codeLoginPanel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 500, new Class[]{View.class}, Void.TYPE).isSupported && !CodeLoginPanel.smsTimer.counting) {
            CodeLoginPanel.smsTimer.startCountdown();
            LoginActivity.pageController = CodeLoginPanel.smsTimer;
            this.owner.controller.retryPhoneBind();
        }
    }
}
