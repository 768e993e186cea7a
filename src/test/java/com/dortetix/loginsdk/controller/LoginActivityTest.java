package com.dortetix.loginsdk.controller;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.login.ui.AccountList;
import app.login.web.PayProcessor;
import app.pay.ui.LoadingOverlay;
import sdk.core.login.model.LoginData;
import sdk.core.login.model.LoginInfo2;
import standin.LoginServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login SDK as the README's example starts it: type 1, the game's callback set. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginActivityTest {
    final List<Integer> codes = new ArrayList<>();
    final List<LoginData> results = new ArrayList<>();
    Activity game;

    @Before
    public void setUp() throws Exception {
        standin.StandInServer.start();
        game = Robolectric.setupActivity(Activity.class);
        PayProcessor.sdk.init(game);
        PayProcessor.sdk.loginCallback = (code, data) -> {
            codes.add(code);
            results.add(data);
        };
    }

    @After
    public void tearDown() {
        if (LoginActivity.instance != null) {
            LoginActivity.instance.resetAndFinish();
        }
    }

    LoginActivity start(int type) {
        Intent intent = new Intent(game, LoginActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Runs the main looper (and the request threads) until the condition holds. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** An account the server knows, saved on the device as an earlier login leaves it. */
    LoginServer.Account saved(String name, String password, String phone) {
        LoginServer.Account account = LoginServer.addAccount(name, LoadingOverlay.md5(password), phone);
        LoginInfo2 info = new LoginInfo2();
        info.name = name;
        info.password = LoadingOverlay.md5(password);
        info.loginType = "帐号";
        AccountList.saveLoginInfo(game, info);
        PayProcessor.sdk.init(game);
        return account;
    }

    @Test
    public void loginWithAccountAndPasswordGivesTheGameItsLoginDataAndSavesTheAccount() throws Exception {
        LoginServer.Account account = LoginServer.addAccount("player01", LoadingOverlay.md5("secret1"), "13800000001");
        LoginActivity activity = start(1);
        assertEquals(11, LoginActivity.currentPageId);

        activity.broadcastPage.layout.accountLoginButton.performClick();
        assertEquals(9, LoginActivity.currentPageId);
        activity.phoneVerifyPage.layout.usernameInput.setText("player01");
        activity.phoneVerifyPage.layout.passwordInput.setText("secret1");
        activity.phoneVerifyPage.layout.usernameLoginButton.performClick();

        runUntil(() -> !codes.isEmpty());
        assertEquals(0, (int) codes.get(0));
        assertEquals(account.userId, results.get(0).userId);
        assertNotNull(results.get(0).token);
        assertEquals("player01", AccountList.accounts.get(0).name);
        assertTrue(game.getSharedPreferences("Leshusdk2", 0).getString("Leshusdk2", "").contains("player01"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void autoLoginShowsTheWelcomePageForThreeSecondsThenGivesTheGameTheNewestAccount() throws Exception {
        saved("older01", "secret1", "13800000011");
        LoginServer.Account newest = saved("newest01", "secret2", "13800000012");
        LoginActivity activity = start(1);
        assertEquals(12, LoginActivity.currentPageId);
        assertEquals("切换账号", activity.contentPanel.contentView.switchButton.getText().toString());
        assertEquals("newest01", activity.contentPanel.contentView.accountText.getText().toString());

        // the window is 3 seconds of the wall clock
        Thread.sleep(3000);
        runUntil(() -> LoginActivity.loginStatus == 3);
        runUntil(() -> !codes.isEmpty());
        assertEquals(0, (int) codes.get(0));
        assertEquals(newest.userId, results.get(0).userId);
    }

    @Test
    public void registerMakesANewAccountAndLogsItIn() throws Exception {
        LoginActivity activity = start(1);
        activity.broadcastPage.layout.accountLoginButton.performClick();
        activity.phoneVerifyPage.layout.registerButton.performClick();
        assertEquals(6, LoginActivity.currentPageId);
        activity.phoneLoginPage.layout.usernameInput.setText("newbie01");
        activity.phoneLoginPage.layout.passwordInput.setText("secret3");
        activity.phoneLoginPage.layout.accountLoginButton.performClick();

        runUntil(() -> !codes.isEmpty());
        assertEquals(0, (int) codes.get(0));
        assertEquals(LoginServer.accounts.get("newbie01").userId, results.get(0).userId);
        assertEquals(LoadingOverlay.md5("secret3"), LoginServer.accounts.get("newbie01").password);
        assertEquals("newbie01", AccountList.accounts.get(0).name);
    }

    @Test
    public void smsLoginSendsTheCodeThenLogsInWithIt() throws Exception {
        LoginActivity activity = start(1);
        activity.broadcastPage.layout.phoneInput.setText("13900000002");
        activity.broadcastPage.layout.submitButton.performClick();
        runUntil(() -> LoginActivity.currentPageId == 10);
        String code = LoginServer.smsCodes.get("13900000002");
        assertNotNull(code);

        activity.smsVerifyPage.pageView.codeInput.setText(code);
        activity.smsVerifyPage.pageView.submitButton.performClick();
        runUntil(() -> !codes.isEmpty());
        assertEquals(0, (int) codes.get(0));
        assertEquals(LoginServer.accounts.get("13900000002").userId, results.get(0).userId);
        assertEquals("13900000002", AccountList.accounts.get(0).name);
    }

    @Test
    public void savedAccountsPageLogsInThePickedAccountAndDeletesOneAfterConfirming() throws Exception {
        LoginServer.Account picked = saved("picked01", "secret4", "13800000021");
        saved("other001", "secret5", "13800000022");
        LoginActivity activity = start(1);
        activity.contentPanel.contentView.switchButton.performClick();
        assertEquals(15, LoginActivity.currentPageId);

        ListView list = activity.accountPickerView.layout.accountList;
        View row = list.getAdapter().getView(0, null, list);
        ((ViewGroup) row).getChildAt(1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AccountList.accounts.size());
        assertEquals("picked01", AccountList.accounts.get(0).name);

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        activity.accountPickerView.layout.loginButton.performClick();
        runUntil(() -> !codes.isEmpty());
        assertEquals(picked.userId, results.get(0).userId);
    }
}
