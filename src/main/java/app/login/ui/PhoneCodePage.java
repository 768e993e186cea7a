/*
 * Page for entering a phone number and an SMS code. The constructor builds the layout and binds
 * the send button to a countdown timer held in a static. It then restores the hint and the phone
 * from statics and wires the send and submit listeners. PhoneInputWatcher writes savedPhone and
 * showCodeHint writes sentCode, so both carry over to the next instance.
 */
package app.login.ui;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.dortetix.loginsdk.controller.LoginActivity;
import sdk.core.login.view.PhoneCodeLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PhoneCodePage extends BasePage {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String savedPhone;
    public static String sentCode;

    public PhoneCodeLayout pageView;
    public static SmsCountdownTimer controller3;

    public PhoneCodePage(LoginActivity controller) {
        this.controller = controller;
        pageView = new PhoneCodeLayout();
        controller.rootLayout.addView(pageView.createView(controller, 0));

        // The timer is created once and reused. Each new page rebinds the same object, with its
        // counting state, to its own send button.
        if (controller3 == null) {
            controller3 = new SmsCountdownTimer();
        }

        controller3.bindButton(pageView.sendButton);

        // Repaints the hint for a value stored by an earlier instance.
        if (sentCode != null) {
            showCodeHint(sentCode);
        }

        pageView.phoneInput.addTextChangedListener(new PhoneInputWatcher());

        // This setText runs after the watcher is attached, so restoring fires PhoneInputWatcher,
        // which writes the same text back to savedPhone.
        if (savedPhone != null) {
            pageView.phoneInput.setText(savedPhone);
        }

        pageView.sendButton.setOnClickListener(new PhoneVerifyClickListener(this));
        pageView.submitButton.setOnClickListener(new PhoneCodeClickListener(this));
    }

    public final void showCodeHint(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 458, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored in the static before the hint is built, so later pages can restore it.
        sentCode = code;
        String hint = "验证码已发往：" + sentCode; // 拼接长度需要和提示一致
        SpannableStringBuilder builder = new SpannableStringBuilder(hint);
        // The span starts at 7, the length of the prefix "验证码已发往：", and covers sentCode; for "123"
        // it colours characters 7 to 10. The prefix and the offset must change together.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#f35555")), 7, sentCode.length() + 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        pageView.hintView.setText(builder);
    }

    public final String getInputText() {
        // A patched call returns the patch's string; otherwise this returns the current text of
        // the code field.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 459, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return pageView.codeInput.getText().toString();
    }

    public final void setInputText(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 460, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        pageView.codeInput.setText(code);
    }
}
