package app.login.ui;

import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;

import sdk.core.login.view.LoginLayout2;

public final class BindPageHolder extends BasePage {
    public static String savedText;
    public static ChangeQuickRedirect changeQuickRedirect;
    public LoginLayout2 panel;

    public BindPageHolder(LoginActivity loginActivity) {
        this.controller = loginActivity;

        // Build the panel and attach it to the overlay layout
        this.panel = new LoginLayout2();
        LoginActivity controller = this.controller;
        View view = this.panel.createView(controller, 0);
        controller.rootLayout.addView(view);

        // Watch input changes
        this.panel.usernameInput.addTextChangedListener(new EmailInputWatcher());

        if (savedText != null) {
            this.panel.usernameInput.setText(savedText);
        }

        // Confirm button click listener
        this.panel.confirmButton.setOnClickListener(new PasswordSubmitListener(this));
    }
}
