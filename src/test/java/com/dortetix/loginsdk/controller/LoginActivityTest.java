package com.dortetix.loginsdk.controller;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.login.ui.AccountList;
import app.login.web.PayProcessor;
import app.pay.ui.LoadingOverlay;
import sdk.core.login.model.LoginData;
import sdk.core.login.model.LoginInfo2;
import sdk.core.login.view.VerifyLayout;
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
        // frames come as the looper's time runs, as the start runs them (see start.Start.launch)
        ShadowChoreographer.setPaused(true);
        LoginActivity activity = start(1);
        assertEquals(12, LoginActivity.currentPageId);
        assertEquals("切换账号", activity.contentPanel.contentView.switchButton.getText().toString());
        assertEquals("newest01", activity.contentPanel.contentView.accountText.getText().toString());

        // the window is 3 seconds of the wall clock; the looper runs in step with it, as the start runs it
        for (int i = 0; i < 150 && codes.isEmpty(); i++) {
            inStep(1);
        }
        inStep(5);
        assertEquals("status " + LoginActivity.loginStatus + ", page " + LoginActivity.currentPageId, 1, codes.size());
        assertEquals(0, (int) codes.get(0));
        assertEquals(newest.userId, results.get(0).userId);
    }

    @Test
    public void switchingAccountOnTheWelcomePageGoesBackAndTheGameGetsNothingFromThatLogin() throws Exception {
        saved("older01", "secret1", "13800000011");
        saved("newest01", "secret2", "13800000012");
        ShadowChoreographer.setPaused(true);
        LoginActivity activity = start(1);
        inStep(10);
        activity.contentPanel.contentView.switchButton.performClick();
        assertEquals(15, LoginActivity.currentPageId);
        inStep(90);
        assertTrue(codes.isEmpty());
        assertEquals(15, LoginActivity.currentPageId);
    }

    /** Runs the main looper in step with the wall clock, 100 ms at a time. */
    static void inStep(int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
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
    public void savedAccountsPageDeletesOneAfterConfirmingAndLogsInThePickedAccount() throws Exception {
        LoginServer.Account picked = saved("picked01", "secret4", "13800000021");
        saved("other001", "secret5", "13800000022");
        saved("gone0001", "secret5", "13800000023");
        LoginActivity activity = start(1);
        activity.contentPanel.contentView.switchButton.performClick();
        assertEquals(15, LoginActivity.currentPageId);

        ListView list = activity.accountPickerView.layout.accountList;
        View row = list.getAdapter().getView(0, null, list);
        ((ViewGroup) row).getChildAt(1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, AccountList.accounts.size());
        assertEquals(null, AccountList.findAccount("gone0001"));
        assertEquals("other001", activity.accountPickerView.layout.selectedName.getText().toString());

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("picked01", activity.accountPickerView.layout.selectedName.getText().toString());
        activity.accountPickerView.layout.loginButton.performClick();
        runUntil(() -> !codes.isEmpty());
        assertEquals(picked.userId, results.get(0).userId);
    }

    @Test
    public void changeUserShowsTheSavedAccountsAndGivesTheChangeUserCallbackTheLogin() throws Exception {
        LoginServer.Account account = saved("change01", "secret6", "13800000031");
        PayProcessor.sdk.changeUserCallback = (code, data) -> results.add(data);
        LoginActivity activity = start(4);
        assertEquals(15, LoginActivity.currentPageId);
        activity.accountPickerView.layout.loginButton.performClick();
        runUntil(() -> !results.isEmpty());
        assertEquals(account.userId, results.get(0).userId);
    }

    @Test
    public void backLeavesPageByPageAndTheLastBackLeavesNoPageStateForTheNextStart() throws Exception {
        LoginActivity activity = start(1);
        activity.broadcastPage.layout.accountLoginButton.performClick();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(11, LoginActivity.currentPageId);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
        assertEquals(-1, LoginActivity.currentPageId);
        assertTrue(LoginActivity.pageStack.isEmpty());

        saved("again001", "secret7", "13800000041");
        start(1);
        assertEquals(12, LoginActivity.currentPageId);
    }

    @Test
    public void serverErrorsShowLoginHandlersMessageAndStayOnThePage() throws Exception {
        LoginServer.addAccount("player02", LoadingOverlay.md5("secret1"), "13800000051");
        LoginActivity activity = start(1);
        activity.broadcastPage.layout.accountLoginButton.performClick();
        VerifyLayout page = activity.phoneVerifyPage.layout;
        page.usernameInput.setText("player02");
        page.passwordInput.setText("wrong11");
        page.usernameLoginButton.performClick();
        runUntil(() -> "用户密码错误".equals(ShadowToast.getTextOfLatestToast()));

        page.usernameInput.setText("nobody99");
        page.usernameLoginButton.performClick();
        runUntil(() -> "用户名不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(9, LoginActivity.currentPageId);
        assertTrue(codes.isEmpty());
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity activity = start(1);
        activity.broadcastPage.layout.submitButton.performClick();
        assertEquals("请输入手机号", activity.broadcastPage.layout.phoneInput.getError().toString());
        activity.broadcastPage.layout.accountLoginButton.performClick();
        activity.phoneVerifyPage.layout.usernameInput.setText("player03");
        activity.phoneVerifyPage.layout.usernameLoginButton.performClick();
        assertEquals("请输入密码", activity.phoneVerifyPage.layout.passwordInput.getError().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, LoginActivity.currentPageId);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
