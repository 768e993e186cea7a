/*
 * Click handler from PhoneLoginPage that starts WebActivity with a fixed protocol page address in
 * the "uu" extra, using the owner's LoginActivity as the context.
 */
package app.login.ui;

import android.content.Intent;
import android.view.View;

import com.dortetix.loginsdk.WebActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 打开用户协议网页
public final class ProtocolClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PhoneLoginPage owner;

    public ProtocolClickListener(PhoneLoginPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 490, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The controller activity both builds the Intent and starts it, so the web activity opens
        // from the login screen's task.
        Intent webActivity = new Intent(this.owner.controller, WebActivity.class);
        webActivity.putExtra("uu", "http://imgws.example/sdk/html/protcol.html");
        this.owner.controller.startActivity(webActivity);
    }
}
