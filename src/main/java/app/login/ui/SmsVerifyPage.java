/*
 * SMS verify page. The constructor builds the layout and rebinds the shared static timer
 * controller2 to its send button. It restores the hint and the code field from statics and wires
 * the send and login listeners. showSentCode sets sentCode, which CodeSubmitClickListener and
 * SmsLoginClickListener read, so that value links this page to both flows.
 */
package app.login.ui;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.dortetix.loginsdk.controller.LoginActivity;
import sdk.core.login.view.SmsPageLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SmsVerifyPage extends BasePage {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String sentCode;
    public static SmsCountdownTimer controller2;
    public static String savedPhone;
    public SmsPageLayout pageView;

    public SmsVerifyPage(LoginActivity controller) {
        this.controller = controller;
        pageView = new SmsPageLayout();
        controller.rootLayout.addView(pageView.createView(controller, 0));
        // The timer is created on first construction only, so every later instance shares one
        // timer.
        if (controller2 == null) {
            controller2 = new SmsCountdownTimer();
        }
        controller2.bindButton(pageView.sendCodeButton);
        // Repaints the hint when a previous instance already stored sentCode.
        if (sentCode != null) {
            showSentCode(sentCode);
        }
        pageView.codeInput.addTextChangedListener(new LoginInputWatcher());
        // savedPhone is restored into codeInput after LoginInputWatcher is attached, so the
        // watcher sees the restored text.
        if (savedPhone != null) {
            pageView.codeInput.setText(savedPhone);
        }
        pageView.sendCodeButton.setOnClickListener(new CaptchaConfirmClickListener(this));
        pageView.submitButton.setOnClickListener(new SmsLoginClickListener(this));
    }

    public final void showSentCode(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 544, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the hint is built, so the next instance and the listeners read the new
        // value.
        sentCode = code;
        String hint = "验证码已发往：" + sentCode;
        SpannableStringBuilder builder = new SpannableStringBuilder(hint);
        // Offset 7 is the prefix length and the span ends at 7 plus sentCode's length; for example
        // "123" colours characters 7 to 10.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#f35555")), 7, sentCode.length() + 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        pageView.hintView.setText(builder);
    }
}
