/*
 * Base for the login pages: holds the LoginActivity that the pages set when constructed;
 * showMessage2 does nothing here.
 */
package app.login.ui;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;

public class BasePage {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LoginActivity controller;

    public void showMessage2(String message) {
    }
}
