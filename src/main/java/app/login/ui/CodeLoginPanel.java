package app.login.ui;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import sdk.core.login.view.CodeLoginLayout;

public final class CodeLoginPanel extends BasePage {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String sentPhone;
    public static String savedCode;
    public static SmsCountdownTimer smsTimer;
    public CodeLoginLayout panel;

    public CodeLoginPanel(LoginActivity activity) {
        this.controller = activity;
        this.panel = new CodeLoginLayout();
        activity.rootLayout.addView(this.panel.createView(this.controller, 0));
        if (smsTimer == null) {
            smsTimer = new SmsCountdownTimer();
        }
        smsTimer.bindButton(this.panel.sendCodeButton);
        this.panel.sendCodeButton.setOnClickListener(new ServiceStartListener(this));
        this.panel.confirmButton.setOnClickListener(new CodeSubmitListener(this));
        String phone = sentPhone;
        if (phone != null) {
            showSentHint(phone);
        }
        this.panel.codeInput.addTextChangedListener(new UsernameTextWatcher2());
        String code = savedCode;
        if (code != null) {
            this.panel.codeInput.setText(code);
        }
    }

    public final void showSentHint(String phone) {
        if (PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 499, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (phone == null) {
            return;
        }
        sentPhone = phone;
        String hintText = "验证码已发往：" + sentPhone;
        SpannableStringBuilder span = new SpannableStringBuilder(hintText);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#f35555")), 7, sentPhone.length() + 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        this.panel.sentHintText.setText(span);
    }
}
