package app.login.ui;

import android.view.View;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import sdk.core.login.view.BindPageHolder;

public final class RiskTipPanel extends BasePage {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String savedAccount;
    public BindPageHolder panel;

    public RiskTipPanel(LoginActivity activity) {
        this.controller = activity;
        this.panel = new BindPageHolder();
        activity.rootLayout.addView(this.panel.createView(this.controller, 0));
        this.panel.phoneInput.addTextChangedListener(new AccountTextWatcher());
        String account = savedAccount;
        if (account != null) {
            this.panel.phoneInput.setText(account);
        }
        this.panel.bindButton.setOnClickListener(new SubmitClickListener(this));
    }

    public final void showRiskTip(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 472, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        switch (i) {
            case 7:
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("应文化部新规要求，游客用户无法进行支付，\n请立即绑定手机升级账号");
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#f35555")), 24, 28, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                this.panel.tipText.setText(spannableStringBuilder);
                break;
            case 8:
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder("游客账号存在安全隐患，无法领取礼包\n请立即绑定手机升级账号");
                spannableStringBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor("#f35555")), 21, 25, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                this.panel.tipText.setText(spannableStringBuilder2);
                break;
        }
        this.panel.tipText.setVisibility(View.VISIBLE);
    }
}
