package com.dortetix.loginsdk.controller;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.os.SystemClock;
import android.webkit.WebView;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.dortetix.loginsdk.WebActivity;

import app.h5.platform.net.HttpClient2;
import app.login.ui.AccountList;
import app.login.web.WebJsInterface;
import app.request.HttpRequestThread2;
import com.dortetix.h5game.wxapi.WXEntryActivity;
import sdk.core.login.view.ServiceLayout;
import standin.WeChat;
import app.login.web.PayProcessor;
import app.pay.ui.LoadingOverlay;
import sdk.core.login.model.LoginData;
import sdk.core.login.model.LoginInfo2;
import sdk.core.login.view.LoginLayout;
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
    ActivityController<LoginActivity> controller;

    @Before
    public void setUp() throws Exception {
        standin.StandInServer.start();
        game = Robolectric.setupActivity(Activity.class);
        PayProcessor.sdk.init(game);
        PayProcessor.sdk.loginCallback = (code, data) -> {
            codes.add(code);
            results.add(data);
        };
        start.LoginExample.host(game);
    }

    @After
    public void tearDown() {
        LoginServer.noticeUrl = null;
        LoginServer.pictureUrl = null;
        if (LoginActivity.instance != null) {
            LoginActivity.instance.resetAndFinish();
        }
    }

    LoginActivity start(int type) {
        return start(new Intent(game, LoginActivity.class).putExtra("type", type));
    }

    LoginActivity start(Intent intent) {
        controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        return controller.get();
    }

    static void loginWithPassword(LoginActivity activity, String name, String password) {
        activity.broadcastPage.layout.accountLoginButton.performClick();
        activity.phoneVerifyPage.layout.usernameInput.setText(name);
        activity.phoneVerifyPage.layout.passwordInput.setText(password);
        activity.phoneVerifyPage.layout.usernameLoginButton.performClick();
    }

    /** WeChat's app comes to the front and answers the SDK's sign-in request for this player (a cancel without one). */
    void weChatAnswers(String openId, String nickname) {
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        controller.pause();
        WeChat.answer(game, request, openId, nickname);
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        controller.resume();
    }

    /** QQ's page, opened by the QQ link for result 100, answers through the web bridge; LoginActivity gets the result. */
    void qqPageAnswers(LoginActivity activity, String code, String answer) {
        activity.broadcastPage.layout.qqButton.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, opened.requestCode);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, opened.intent).setup().get();
        ((WebJsInterface) shadowOf(page.webView).getJavascriptInterface("AndroidWebView")).setQQLoginInfo(code, answer);
        shadowOf(activity).receiveResult(opened.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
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

    /** Runs the main looper in step with the wall clock, 100 ms at a time, never ahead of it. */
    static void inStep(int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
        runUntil(() -> codes.contains(-900));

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
        runUntil(() -> "密码错误".equals(String.valueOf(page.passwordInput.getError())));

        page.usernameInput.setText("nobody99");
        page.usernameLoginButton.performClick();
        runUntil(() -> "用户名不存在".equals(String.valueOf(page.usernameInput.getError())));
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

    @Test
    public void type7BindsTheGuestToThePhoneAndBothBindCallbacksGetTheAccount() throws Exception {
        LoginInfo2 guest = new LoginInfo2();
        guest.name = "游客";
        guest.loginType = "Guest";
        AccountList.saveLoginInfo(game, guest);
        List<LoginData> bindResults = new ArrayList<>();
        PayProcessor.sdk.bindCallback = PayProcessor.sdk.loginCallback;
        PayProcessor.sdk.bindResultCallback = (code, data) -> bindResults.add(data);
        LoginActivity activity = start(7);
        assertEquals(5, LoginActivity.currentPageId);
        activity.riskTipPanel.panel.phoneInput.setText("13900000071");
        activity.riskTipPanel.panel.bindButton.performClick();
        runUntil(() -> LoginActivity.currentPageId == 1);
        assertEquals("", activity.phoneCodePage.pageView.codeInput.getText().toString());

        activity.phoneCodePage.pageView.codeInput.setText(LoginServer.smsCodes.get("13900000071"));
        activity.phoneCodePage.pageView.submitButton.performClick();
        runUntil(() -> !codes.isEmpty() && !bindResults.isEmpty());
        assertEquals(0, (int) codes.get(0));
        assertEquals(LoginServer.accounts.get("13900000071").userId, results.get(0).userId);
        assertEquals(results.get(0).userId, bindResults.get(0).userId);
        assertEquals(null, AccountList.findAccount("游客"));
    }

    /** Page 9's 忘记密码 with the account's name, up to the account page (18). */
    static void findPassword(LoginActivity activity, String account) {
        activity.broadcastPage.layout.accountLoginButton.performClick();
        activity.phoneVerifyPage.layout.saveButton.performClick();
        activity.nameInputPanel.panel.accountInput.setText(account);
        activity.nameInputPanel.panel.findAccountButton.performClick();
    }

    @Test
    public void findPasswordSetsANewPasswordByTheCodeSentToTheAccountsPhone() throws Exception {
        LoginServer.addAccount("forgot01", LoadingOverlay.md5("oldpass1"), "13800000061");
        LoginActivity activity = start(1);
        findPassword(activity, "forgot01");
        runUntil(() -> LoginActivity.currentPageId == 7);
        activity.codeLoginPanel.panel.codeInput.setText(LoginServer.smsCodes.get("13800000061"));
        activity.codeLoginPanel.panel.confirmButton.performClick();
        runUntil(() -> LoginActivity.currentPageId == 8);
        assertTrue(activity.newPasswordPanel.ui.newPasswordInput.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(activity.newPasswordPanel.ui.confirmPasswordInput.getTransformationMethod() instanceof PasswordTransformationMethod);
        activity.newPasswordPanel.ui.newPasswordInput.setText("newpass1");
        activity.newPasswordPanel.ui.confirmPasswordInput.setText("newpass1");
        activity.newPasswordPanel.ui.confirmButton.performClick();
        runUntil(() -> LoginActivity.currentPageId == 9);
        assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());

        VerifyLayout page = activity.phoneVerifyPage.layout;
        page.usernameInput.setText("forgot01");
        page.passwordInput.setText("oldpass1");
        page.usernameLoginButton.performClick();
        runUntil(() -> "密码错误".equals(String.valueOf(page.passwordInput.getError())));
        page.passwordInput.setText("newpass1");
        page.usernameLoginButton.performClick();
        runUntil(() -> !codes.isEmpty());
        assertEquals(0, (int) codes.get(0));
    }

    @Test
    public void findPasswordOffersPhoneOrEmailAndAnAccountWithNeitherGetsTheServicePage() throws Exception {
        LoginServer.addAccount("nobind01", LoadingOverlay.md5("secret1"), null);
        LoginServer.addAccount("twoways1", LoadingOverlay.md5("secret1"), "13800000081").email = "twoways1@mail.example";
        LoginActivity activity = start(1);
        findPassword(activity, "nobind01");
        runUntil(() -> LoginActivity.currentPageId == 17);
        activity.serviceEntryPanel.panel.entryButton.performClick();
        assertEquals(18, LoginActivity.currentPageId);

        activity.nameInputPanel.panel.accountInput.setText("twoways1");
        activity.nameInputPanel.panel.findAccountButton.performClick();
        runUntil(() -> LoginActivity.currentPageId == 16);
        activity.accountBindPage.layout.bindEmailButton.performClick();
        runUntil(() -> LoginActivity.currentPageId == 7);
        assertEquals("验证码已发往：twoways1@mail.example", activity.codeLoginPanel.panel.sentHintText.getText().toString());
    }

    LoginActivity startRealName(String idNumber) {
        LoginActivity activity = start(new Intent(game, LoginActivity.class).putExtra("type", 9)
                .putExtra("account_name", "real0001").putExtra("phone", "13800000091"));
        activity.phoneBindPage.pageView.nameInput.setText("张三");
        activity.phoneBindPage.pageView.idNumberInput.setText(idNumber);
        activity.phoneBindPage.pageView.loginButton.performClick();
        return activity;
    }

    @Test
    public void realNameCheckGoesWithTheCodeSentToTheBoundPhoneAndCloses() throws Exception {
        LoginActivity activity = startRealName("11010519491231002X");
        assertEquals(20, LoginActivity.currentPageId);
        activity.verifyCodePanel.ui.getCodeButton.performClick();
        runUntil(() -> activity.verifyCodePanel.verifyMode);
        activity.verifyCodePanel.ui.codeInput.setText(LoginServer.smsCodes.get("13800000091"));
        activity.verifyCodePanel.ui.submitButton.performClick();
        runUntil(activity::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIdNumberWithAWrongCheckDigitStaysOnPage19WithItsError() {
        LoginActivity activity = startRealName("110105194912310021");
        assertEquals(19, LoginActivity.currentPageId);
        assertEquals("身份证号码格式不正确", activity.phoneBindPage.pageView.idNumberInput.getError().toString());
    }

    @Test
    public void theServersNoticeShowsAfterLoginAndDontShowAgainSkipsItThatDay() throws Exception {
        LoginServer.noticeUrl = standin.StandInServer.start().baseUrl() + "h5/index.html";
        saved("notice01", "secret1", "13800000101");
        LoginActivity activity = start(1);
        activity.contentPanel.contentView.switchButton.performClick();
        activity.accountPickerView.layout.loginButton.performClick();
        runUntil(() -> LoginActivity.currentPageId == 21);
        assertEquals(LoginServer.noticeUrl, shadowOf(activity.noticePage.pageView.webView).getLastLoadedUrl());
        activity.noticePage.pageView.toggleButton.performClick();
        activity.noticePage.pageView.confirmButton.performClick();
        runUntil(() -> !codes.isEmpty());
        assertEquals(0, (int) codes.get(0));

        LoginActivity again = start(1);
        again.contentPanel.contentView.switchButton.performClick();
        again.accountPickerView.layout.loginButton.performClick();
        runUntil(() -> codes.size() == 2);
    }

    @Test
    public void qrPageShowsTheServersPictureAndTappingItOpensItsLink() throws Exception {
        LoginServer.pictureUrl = standin.StandInServer.start().baseUrl() + "user/picture.png";
        LoginServer.pictureLink = standin.StandInServer.start().baseUrl() + "h5/index.html";
        LoginActivity.avatarBitmap = null;
        LoginActivity activity = start(6);
        runUntil(() -> activity.qrCodePanel.panel.placeholderView.getVisibility() == View.GONE);
        activity.qrCodePanel.panel.imageView.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(LoginServer.pictureLink, web.getStringExtra("uu"));
    }

    @Test
    public void backOnTheFirstPageOfLoginAndChangeUserGivesTheCallbackMinus900() throws Exception {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        start(1).onKeyDown(KeyEvent.KEYCODE_BACK, back);
        runUntil(() -> codes.contains(-900));

        saved("back0001", "secret1", "13800000111");
        PayProcessor.sdk.changeUserCallback = PayProcessor.sdk.loginCallback;
        LoginActivity activity = start(4);
        assertEquals(15, LoginActivity.currentPageId);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        runUntil(() -> codes.size() == 2);
        assertEquals(-900, (int) codes.get(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedAccountsArrowDropsTheListDownAndUpAndThePickedAccountLogsIn() throws Exception {
        LoginServer.Account picked = saved("arrow001", "secret1", "13800000121");
        saved("arrow002", "secret2", "13800000122");
        LoginActivity activity = start(1);
        activity.contentPanel.contentView.switchButton.performClick();
        LoginLayout page = activity.accountPickerView.layout;
        page.hintButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(page.accountList.isShown() && page.accountList.getHeight() > 0);
        page.hintButton.performClick();
        assertEquals(View.GONE, page.accountList.getVisibility());

        page.hintButton.performClick();
        page.accountList.performItemClick(page.accountList.getAdapter().getView(1, null, page.accountList), 1, 1);
        assertEquals("arrow001", page.selectedName.getText().toString());
        page.loginButton.performClick();
        runUntil(() -> !codes.isEmpty());
        assertEquals(picked.userId, results.get(0).userId);
    }

    @Test
    public void weChatAuthorizesAndItsOpenIdIsRegisteredAndLoggedIn() throws Exception {
        start(10);
        weChatAnswers("oWx1234567890abcdefghijklmno", "微信玩家");
        runUntil(() -> !codes.isEmpty());
        assertEquals(0, (int) codes.get(0));
        LoginServer.Account account = LoginServer.accounts.get("wxoWx1234567890abcdefghijklmno");
        assertEquals(account.userId, results.get(0).userId);
        assertEquals("微信玩家", AccountList.findAccount(account.name).userInfo.nickname);
    }

    @Test
    public void theSameWeChatPlayerFromTheSavedAccountsPageLogsIntoTheSameAccountAndACancelLeavesThePageUsable() throws Exception {
        start(10);
        weChatAnswers("oWx0987654321abcdefghijklmno", "老玩家");
        runUntil(() -> !codes.isEmpty());

        PayProcessor.sdk.changeUserCallback = (code, data) -> results.add(data);
        LoginActivity activity = start(4);
        activity.accountPickerView.layout.closeButton.performClick();
        weChatAnswers(null, null);
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        activity.accountPickerView.layout.closeButton.performClick();
        weChatAnswers("oWx0987654321abcdefghijklmno", "老玩家");
        runUntil(() -> results.size() == 2);
        assertEquals(results.get(0).userId, results.get(1).userId);
    }

    @Test
    public void qqPageAnswerLogsInThroughRequest28AndACancelIsToasted() throws Exception {
        LoginActivity activity = start(1);
        qqPageAnswers(activity, "-1", "");
        assertEquals("用户取消授权", ShadowToast.getTextOfLatestToast());

        String page = HttpClient2.fetchString(HttpRequestThread2.baseUrl + "qq/login?qq=20002");
        String answer = page.substring(page.indexOf("var answer = ") + 13, page.indexOf(";</script>"));
        qqPageAnswers(activity, "0", answer);
        runUntil(() -> !codes.isEmpty());
        assertEquals(0, (int) codes.get(0));
        assertEquals(LoginServer.accounts.get(new org.json.JSONObject(answer).getString("openid")).userId, results.get(0).userId);
    }

    @Test
    public void aQqAnswerWithoutAccessTokenIsToastedAndLogsNoOneIn() throws Exception {
        LoginActivity activity = start(1);
        qqPageAnswers(activity, "0", "{\"openid\":\"A1B2C3D4E5F6A1B2C3D4E5F6A1B2C3D4\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("QQ登陆失败"));
        assertTrue(codes.isEmpty());
    }

    @Test
    public void webPagesCallTheBridgeToCloseSwitchUsersCopyAndKeepTheUpdateSwitch() throws Exception {
        LoginActivity login = start(1);
        Intent intent = new Intent(game, WebActivity.class).putExtra("uu", HttpRequestThread2.baseUrl + "user/notice");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = page.webView;
        WebJsInterface bridge = (WebJsInterface) shadowOf(view).getJavascriptInterface("AndroidWebView");

        shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
        runUntil(() -> page.progressBar.getProgress() == 20 && page.count == 20);
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        runUntil(() -> page.progressBar.getVisibility() == View.GONE);

        bridge.copyToClipboard("LS-2024");
        assertEquals("LS-2024", ((ClipboardManager) game.getSystemService("clipboard")).getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
        bridge.setUpdateSwitch(true);
        sdk.core.login.update.DownloadUrlBuilder.updateFlag = false;
        assertTrue(bridge.getUpdateSwitch());
        assertTrue(game.getSharedPreferences("DortetixUpdateConfig", 0).getString("DortetixUpdateConfig", "").contains("\"update_flag\":true"));

        bridge.closeFloat();
        assertTrue(login.isFinishing());
        bridge.changeUser();
        assertEquals(4, shadowOf(game).getNextStartedActivity().getIntExtra("type", 0));
        bridge.bindUser();
        assertEquals(3, shadowOf(game).getNextStartedActivity().getIntExtra("type", 0));
        WebActivity other = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ((WebJsInterface) shadowOf(other.webView).getJavascriptInterface("AndroidWebView")).closeWindow();
        assertTrue(other.isFinishing());
    }

    @Test
    public void gameHomeDownloadsTheGameOnMobileDataWithProgressAndHandsTheApkToTheInstaller() throws Exception {
        start(5);
        ServiceLayout home = (ServiceLayout) LoginActivity.currentPage;
        shadowOf(Looper.getMainLooper()).idle();
        home.downloadButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        boolean progressShown = false;
        for (int i = 0; i < 2000 && !"开始安装".contentEquals(home.downloadButton.getText()); i++) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).runOneTask();
            progressShown |= home.titleView.getText().toString().matches("\\d+K/\\d+K") && home.sizeText.getText().toString().endsWith("K/s");
        }
        assertTrue(progressShown);
        assertEquals("开始安装", home.downloadButton.getText().toString());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new java.io.File(install.getData().getPath()).length() > 256 * 1024);
    }

    @Test
    public void afterALoginTheGameHomePageFollowsWhenTheServerHasAnUpdateElseTheGameGetsItsLoginAtOnce() throws Exception {
        LoginServer.addAccount("update01", LoadingOverlay.md5("secret8"), "13800000061");
        runUntil(() -> PayProcessor.sdk.getStatus() == 2);
        long clicked = SystemClock.uptimeMillis();
        loginWithPassword(start(1), "update01", "secret8");
        runUntil(() -> !codes.isEmpty());
        assertTrue(SystemClock.uptimeMillis() - clicked < 5000);
        tearDown();

        LoginServer.update = true;
        try {
            game.getSharedPreferences("Leshusdk2", 0).edit().clear().commit();
            PayProcessor.sdk.init(game);
            runUntil(() -> PayProcessor.sdk.getStatus() == 1);
            loginWithPassword(start(1), "update01", "secret8");
            runUntil(() -> LoginActivity.currentPageId == 14);
            assertEquals(1, codes.size());
            assertEquals("发现新版本", ((ServiceLayout) LoginActivity.currentPage).titleView.getText().toString());
        } finally {
            LoginServer.update = false;
        }
    }
}
