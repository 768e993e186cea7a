package app.login.ui;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.common.text.builder.ErrorResultBuilder;
import sdk.core.login.view.PhoneLoginLayout;
import app.login.util.RequestManager;
import com.dortetix.loginsdk.controller.LoginActivity;

/**
 * Phone login page that also shows a scrolling broadcast banner.
 */
public final class BroadcastPage extends BasePage {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so it is shared by every instance. While it is true, startRequest does nothing.
     */
    public static boolean isRequesting;
    /**
     * Static, so it outlives the page. The constructor writes it back into the phone field.
     */
    public static String savedPhone;
    public PhoneLoginLayout layout;

    public BroadcastPage(LoginActivity loginActivity) {
        this.controller = loginActivity;
        this.layout = new PhoneLoginLayout();
        this.controller.rootLayout.addView(this.layout.createView(this.controller, 0));
        this.layout.phoneInput.addTextChangedListener(new CodeInputWatcher2());
        if (savedPhone != null) {
            this.layout.phoneInput.setText(savedPhone);
        }
        this.layout.submitButton.setOnClickListener(new CodeSubmitClickListener(this));
        // The clear button is wired only when AccountList.isSupported() returns true.
        if (AccountList.isSupported()) {
            this.layout.clearButton.setOnClickListener(new ClearClickListener(this));
        }
        if (this.layout.dismissLayout != null) {
            this.layout.dismissLayout.setOnClickListener(new DismissLoginListener(this));
        }
    }

    public final void startRequest(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 548, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        RequestManager.getInstance().request(this.controller, new WeChatLoginCallback(this, z));
    }

    @Override
    public final void showMessage2(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 549, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ErrorResultBuilder.concat("setBroadcast = ", str);
        this.layout.historyView.setText(str);
        // Empty text hides the banner but keeps its space (INVISIBLE, not GONE) and stops
        // scrolling. Any other text, null included, shows it and scrolls.
        if (!"".equals(str)) {
            this.layout.broadcastContainer.setVisibility(View.VISIBLE);
            this.layout.historyView.startScroll();
            return;
        }
        this.layout.broadcastContainer.setVisibility(View.INVISIBLE);
        this.layout.historyView.stopScroll();
    }
}
