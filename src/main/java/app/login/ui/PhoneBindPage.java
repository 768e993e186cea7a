/*
 * Bind page that restores saved text into its three inputs, attaches a watcher to each, and wires
 * the login button. bindPhone later switches it to the bound state. The static saved fields let
 * entered text survive rebuilding the page. They are written into the inputs before the watchers
 * attach.
 */
package app.login.ui;

import com.dortetix.loginsdk.controller.LoginActivity;
import sdk.core.login.view.PhonePageLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhoneBindPage extends BasePage {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 页面创建时回填到输入框的内容
    public static String savedNickname;
    public static String savedAccount;
    public static String savedPassword;

    public String phone;
    public String code;
    public PhonePageLayout pageView;

    // 手机绑定状态文字显示
    public boolean unbound;
    public String boundPhoneText;
    // 绑定的手机号本身（验证码发往此号）
    public String boundPhone;

    public PhoneBindPage(LoginActivity controller) {
        // Starts unbound; only bindPhone with a non-empty number clears the flag.
        unbound = true;
        this.controller = controller;
        pageView = new PhonePageLayout();
        controller.rootLayout.addView(pageView.createView(controller, 0));

        // Restoring happens before addTextChangedListener, so these setText calls do not fire the
        // watchers added below.
        if (savedAccount != null) pageView.nameInput.setText(savedAccount);
        if (savedPassword != null) pageView.idNumberInput.setText(savedPassword);
        if (savedNickname != null) pageView.phoneInput.setText(savedNickname);

        pageView.nameInput.addTextChangedListener(new FilterTextWatcher(this));
        pageView.idNumberInput.addTextChangedListener(new IdNumberWatcher());
        pageView.phoneInput.addTextChangedListener(new CodeInputWatcher());
        pageView.loginButton.setOnClickListener(new SubmitClickListener2(this));
    }

    // 绑定手机号
    public final void bindPhone(String phone) {
        if (PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 483, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty input leaves the page unbound and every field unchanged. For example,
        // bindPhone("123") gives boundPhoneText "已绑定手机123" and boundPhone "123".
        if (phone != null && phone.length() > 0) {
            unbound = false;
            pageView.setBoundPhone(phone);
            boundPhoneText = "已绑定手机" + phone;
            boundPhone = phone;
        }
    }
}
