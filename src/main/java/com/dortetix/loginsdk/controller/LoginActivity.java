package com.dortetix.loginsdk.controller;

import android.view.Gravity;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import sdk.base.text.util.StringHelper;
import app.login.web.PayProcessor;
import sdk.core.login.SdkConfig;
import sdk.core.login.callback.PayListener;
import sdk.core.login.config.AppConfig;
import sdk.core.login.model.AccountStore;
import sdk.core.login.model.GameInfo;
import sdk.core.login.model.LoginData;
import sdk.core.login.model.LoginInfo2;
import sdk.core.login.model.PageEntry;
import sdk.core.login.model.ReportInfo;
import sdk.core.login.model.SavedAccount;
import sdk.core.login.model.WxUserInfo;
import sdk.core.login.net.AccountInfo;
import app.request.HttpRequestThread2;
import sdk.core.login.net.NetContext;
import app.request.PayResponse;
import app.login.ui.AccountBindPage;
import app.login.ui.AccountList;
import app.login.ui.AccountPickerView;
import app.login.ui.BasePage;
import app.login.ui.BroadcastPage;
import app.login.ui.CallbackHandler;
import app.login.ui.CodeLoginPanel;
import app.login.ui.CodeMessageThread;
import app.login.ui.ContentPanel;
import app.login.ui.UpdateWaitTimer;
import app.login.ui.KeyboardLayoutListener;
import app.login.ui.LoginHandler;
import app.login.ui.LoginMessageThread;
import app.login.ui.LoginStatusTask;
import app.login.ui.BindPageHolder;
import app.login.ui.MessageHandler;
import app.login.ui.NameInputPanel;
import app.login.ui.NewPasswordPanel;
import app.login.ui.NoOpClickListener;
import app.login.ui.NoticePage;
import app.login.ui.SmsCountdownTimer;
import app.login.ui.PhoneBindPage;
import app.login.ui.PhoneBindPage2;
import app.login.ui.PhoneCodePage;
import app.login.ui.PhoneLoginPage;
import app.login.ui.PhoneVerifyPage;
import app.login.ui.QrCodePanel;
import app.login.ui.RiskTipPanel;
import sdk.core.login.ui.SdkHandler;
import app.login.ui.ServiceEntryPanel;
import app.login.ui.DownloadHost;
import app.login.ui.SimplePage;
import app.login.ui.SmsVerifyPage;
import app.login.ui.VerifyCodePanel;
import sdk.core.login.update.DownloadUrlBuilder;
import sdk.core.login.util.DateUtil;
import sdk.core.login.util.DensityUtil;
import sdk.core.login.util.InputField;
import sdk.core.login.view.PageView;
import sdk.core.login.view.VerifyLayout;
import app.pay.ui.LoadingOverlay;
import ui.kit.android.view.layout.LayoutHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static fields outlive any one instance and are shared by the page classes; instance fields hold
 * the panels this activity has built, so they are lost on recreation and rebuilt by showPage.
 */
public class LoginActivity extends Activity {
    /**
     * The page now on screen; showPage, backToPage and goBack hide it before replacing it, and
     * adjustLayoutMargins reads its rootView height.
     */
    public static PageView currentPage;
    /**
     * Set in onCreate and cleared in resetAndFinish, so it is null between sessions.
     */
    public static LoginActivity instance;
    /**
     * Copies of the instance callbacks, saved in onDestroy so a later instance or other code can
     * still reach the last listener.
     */
    public static PayListener<LoginData> lastCallback;
    public static PayListener<LoginData> lastSecondaryCallback;
    /**
     * Bind mode: onCreate sets 1 for activity types 3, 7 and 8, startPhoneBind sets 2, and
     * handleLoginResponse sets 3; showPage picks page 1's title from it, and reportLoginInfo
     * reports 6 and 4 as "1".
     */
    public static int bindType;
    /**
     * retryAccount, retryAlias and retryFlag keep the last startPhoneBind arguments so
     * retryPhoneBind can replay the same call.
     */
    public static String retryAccount;
    public static String retryAlias;
    public static int retryFlag;
    /**
     * Input fields captured from pages (phoneVerifyPage in userLogin, nameInputPanel in
     * startPhoneBind) for use by code outside this activity.
     */
    public static InputField accountInputField;
    public static InputField extraInputField;
    public static InputField passwordInputField;
    public static String bindAccountName;
    public static String bindPassword;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static SmsCountdownTimer pageController;
    /**
     * Whether the running login came from a saved account; handleLoginResponse sets loginStatus to
     * 2 only when this is false.
     */
    public static boolean isQuickLogin;
    public static BasePage activeBasePage;
    /**
     * pendingCode and pendingData hold the result kept by onLoginResult while the game home page
     * (14) is shown; onPageBack on page 14 sends them to the game.
     */
    public static int pendingCode;
    public static LoginData pendingData;
    /**
     * Set to the success text by doLoginSuccess2; shown as a toast after the result is sent to the
     * game, and only when it is non-null.
     */
    public static String resultMessage;
    public static String tipMessage;
    public static Date welcomeTime;
    public static AccountStore accountStore = new AccountStore();
    /**
     * Static so it survives recreation: the resume branch of onCreate copies it into restoredPages
     * and replays each entry through showPage.
     */
    public static List<PageEntry> pageStack = new ArrayList<>();
    /**
     * -1 means no page is shown; onCreate takes its fresh-start branch only when this is -1, and
     * showPage ignores a request for the id already stored here.
     */
    public static int currentPageId = -1;
    public static LoginInfo2 loginInfo = new LoginInfo2();
    /**
     * When true, handleLoginResponse skips the bind prompt and checkLoginFinish may defer a WeChat
     * login; handleLoginResponse clears it at the end of its normal path.
     */
    public static boolean skipBindPrompt = false;
    public static int lastUsableHeight;
    /**
     * Compared with the current page's height in adjustLayoutMargins to choose top-anchored or
     * bottom-anchored placement; resetAndFinish restores the same DensityUtil.px(1080) starting
     * value.
     */
    public static int usableLayoutHeight = DensityUtil.px(1080);
    public static ReportInfo reportInfo = new ReportInfo();
    /**
     * Tracks whether the soft keyboard is up, because toggleKeyboard uses toggleSoftInput, which
     * flips the state rather than setting it.
     */
    public static boolean softInputVisible = false;
    /**
     * Orientation lock chosen by the first onCreate: -1 not chosen yet, 1 landscape with
     * fullscreen, 0 portrait; the keyboard helpers act only when it is 0.
     */
    public static int screenOrientation = -1;
    /**
     * Incremented by showLoading so hideLoadingIfCurrent hides the overlay only for the most
     * recent show; reset to 0 by resetAndFinish.
     */
    public static int loadingSerial = 0;
    /**
     * Orientation at the first type-1 launch, coded 1 portrait and 2 landscape, a different code
     * from screenOrientation.
     */
    public static int initialOrientation = -1;
    /**
     * needPhoneBindCheck and showNoticePage steer checkLoginFinish toward page 19 or page 21
     * before the login completes.
     */
    public static boolean needPhoneBindCheck = false;
    public static boolean showNoticePage = false;
    /**
     * Set when handleLoginResponse shows the game home page instead of finishing; leaving page 14
     * then resumes through checkLoginFinish.
     */
    public static boolean loginPausedForHome = false;
    /**
     * While null, userLogin and onCreate type 6 send setLoginMode(4, ...) to request it.
     */
    public static Bitmap avatarBitmap = null;
    /**
     * Set by checkLoginFinish when a WeChat login still lacks userInfo; setCertInfo clears it and
     * completes the login.
     */
    public static boolean waitingForUserInfo = false;
    public static Handler sdkHandler = new SdkHandler();
    public static int loginStep = 0;
    /**
     * Counts credential changes made in userLogin; sendLoginRequest sends it as retryCount.
     */
    public static int credentialChangeCount = 0;
    /**
     * Login progress: 0 none or finished, 1 welcome page shown for a quick login, 2 reply to a
     * manual login, and 3 or 4 chosen by handleLoginResponse from state 1; doLoginSuccess2 does
     * nothing while it is 0.
     */
    public static int loginStatus = 0;
    public static boolean welcomeExpired = false;
    public NoticePage noticePage;
    /**
     * The "type" intent extra, -1 if absent; it chooses the first page in onCreate and changes
     * back behaviour in onPageBack and goBack.
     */
    public int activityType;
    public RelativeLayout rootLayout;
    /**
     * Full-screen dim backdrop behind the pages, black at alpha 100 of 255.
     */
    public RelativeLayout rl_loading;
    public Context context;
    /**
     * Loading overlay whose first child is the bar and whose bar holds the spinner at index 0 and
     * the text at index 1; showLoadingText depends on that order.
     */
    public LinearLayout loadingLayout;
    public PayListener<LoginData> callback;
    public PayListener<LoginData> secondaryCallback;
    public PhoneCodePage phoneCodePage;
    public SimplePage simplePage;
    public PhoneBindPage2 phoneBindPage2;
    public BindPageHolder loginView;
    public RiskTipPanel riskTipPanel;
    public PhoneLoginPage phoneLoginPage;
    public AccountBindPage accountBindPage;
    public CodeLoginPanel codeLoginPanel;
    public ServiceEntryPanel serviceEntryPanel;
    public NewPasswordPanel newPasswordPanel;
    public NameInputPanel nameInputPanel;
    public PhoneVerifyPage phoneVerifyPage;
    public AccountPickerView accountPickerView;
    public QrCodePanel qrCodePanel;
    public SmsVerifyPage smsVerifyPage;
    public BroadcastPage broadcastPage;
    public ContentPanel contentPanel;
    public PhoneBindPage phoneBindPage;
    public VerifyCodePanel verifyCodePanel;
    public DownloadHost gameHomePage;
    /**
     * Holds the page entries being replayed when this instance resumes a previous stack.
     */
    public List<PageEntry> restoredPages = new ArrayList<>();
    public Handler callbackHandler = new CallbackHandler(this);
    @SuppressLint("HandlerLeak")
    public Handler loginHandler = new LoginHandler(this);
    public Handler messageHandler = new MessageHandler(this);
    /**
     * Runs loginStatusTask 3000 ms after the welcome page (12) is shown.
     */
    public Handler delayHandler = new Handler();
    public Runnable loginStatusTask = new LoginStatusTask(this);
    /**
     * Started by onLoginResult when the SDK's home mode is 0.
     */
    public UpdateWaitTimer homeCheckThread = new UpdateWaitTimer(this);

    /**
     * Routes a finished login according to PayProcessor.sdk.getHomeMode(). Mode 1 shows the game
     * home page and keeps the data for onPageBack, mode 2 sends success to the game at once and
     * toasts resultMessage, and mode 0 starts homeCheckThread; any other mode does nothing beyond
     * storing the data.
     */
    public final void onLoginResult(int code, LoginData data) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), data}, this, changeQuickRedirect, false, 445,
                new Class[]{int.class, LoginData.class}, void.class).isSupported) {
            return;
        }
        // The stored code is 0 whatever code was passed, so a later replay from page 14 reports
        // success with this data.
        pendingCode = 0;
        pendingData = data;
        int mode = PayProcessor.sdk.getHomeMode();
        if (mode != 0) {
            if (mode == 1) {
                showPage(14);
                return;
            }
            if (mode == 2) {
                sendCallbackToGame2(0, data, true);
                if (resultMessage != null) {
                    Toast.makeText(PayProcessor.sdk.context, resultMessage, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } else {
            homeCheckThread.start();
        }
    }

    /**
     * Sends the login request for one account type. A quick login shows the welcome page (12) with
     * the account's display name, and a manual one only relabels the loading text. QQ goes out as
     * request 28 with openId and accessToken, "微信" as request 29 with the openid in extra, and
     * every other type as request 3 with the account name.
     */
    public final void sendLoginRequest(String type, String name, String password, boolean quickLogin) {
        if (PatchProxy.proxy(new Object[]{type, name, password, new Byte(quickLogin ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 393,
                new Class[]{String.class, String.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (quickLogin) {
            showPage(12);
            String displayName = name;
            // Looks up the saved entry with the same name to show its display name and falls back
            // to the raw name; name must be non-null here, which userLogin checks before calling.
            for (SavedAccount account : AccountList.accounts) {
                if (name.equals(account.name)) {
                    displayName = account.getDisplayName();
                    break;
                }
            }
            contentPanel.setAccount(displayName);
        } else {
            showLoadingText("拼命登录中...");
        }
        isQuickLogin = quickLogin;
        // For QQ the name and password parameters carry the openid and access token from
        // onActivityResult.
        if ("QQ".equals(type)) {
            new StringBuilder("reqQQLogin openid = ").append(name).append(",accessToken = ").append(password);
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.openId = name;
            accountInfo.accessToken = password;
            HttpRequestThread2.startRequest(28, accountInfo);
            return;
        }
        if ("微信".equals(type)) {
            StringHelper.append("reqWXLogin openid = ", name);
            // Clears the flag that onResume also checks, so the loading overlay is not hidden a
            // second time when the activity resumes.
            BroadcastPage.isRequesting = false;
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.extra = name;
            HttpRequestThread2.startRequest(29, accountInfo);
            return;
        }
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.account = name;
        // "手机DT" logins send the stored phone token in place of a password. A 32-character value
        // is sent unchanged, and any other non-null password is hashed first, so "abc123" (length
        // 6) is hashed. A null password reaches the final branch and is sent as null.
        if ("手机DT".equals(type)) {
            accountInfo.phoneToken = password;
        } else if (password != null && password.length() != 32) {
            // not yet an MD5 digest
            accountInfo.password = LoadingOverlay.md5(password);
        } else {
            accountInfo.password = password;
        }
        // The change count lets the request carry how many times the credentials were replaced in
        // this session.
        accountInfo.retryCount = credentialChangeCount;
        HttpRequestThread2.startRequest(3, accountInfo);
    }

    /**
     * Completes a login once: the loginStatus guard returns when it is 0, and the method sets it
     * to 0 before reporting. It saves loginInfo, fills accountStore and a LoginData from it, marks
     * guest or not, stores the LoginData as JSON and passes it to onLoginResult.
     */
    public final void doLoginSuccess2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 441, new Class[0], void.class).isSupported) {
            return;
        }
        new StringBuilder("doLoginSuccess() mLoginStatus = ").append(loginStatus);
        if (loginStatus == 0) {
            return;
        }
        welcomeExpired = false;
        AccountList.saveLoginInfo(context, loginInfo);
        loginStatus = 0;
        LoginData loginData = new LoginData();
        LoginInfo2 info = loginInfo;
        loginData.userId = info.userId;
        String token = loginData.token = info.token;
        accountStore.setToken(token);
        // The display name falls back to the account name when the server gave none; for example
        // an empty displayName with name "u1" shows "u1".
        accountStore.displayName = TextUtils.isEmpty(loginInfo.displayName) ? loginInfo.name : loginInfo.displayName;
        accountStore.setPhone(loginInfo.phone);
        // isGuest is sent as the string "1" for type "Guest" and "0" for every other type, and
        // guest accounts always show their raw name.
        if (!"Guest".equals(loginInfo.loginType)) {
            loginData.isGuest = "0";
            loginData.displayName = TextUtils.isEmpty(loginInfo.displayName) ? loginInfo.name : loginInfo.displayName;
            accountStore.setGuest(false);
        } else {
            loginData.isGuest = "1";
            loginData.displayName = loginInfo.name;
            accountStore.setGuest(true);
        }
        resultMessage = "登录成功";
        AccountList.saveLoginData(this, AccountList.toJson(loginData));
        onLoginResult(0, loginData);
    }

    /**
     * Clears the static session state so the next launch starts with currentPageId -1 and takes
     * the fresh branch of onCreate, then finishes. Each page class's static fields are cleared
     * only when this instance created that page, so their values persist if it never did.
     */
    public final void resetAndFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 449, new Class[0], void.class).isSupported) {
            return;
        }
        currentPageId = -1;
        instance = null;
        pageStack.clear();
        currentPage = null;
        loginInfo = new LoginInfo2();
        bindType = 0;
        skipBindPrompt = false;
        usableLayoutHeight = DensityUtil.px(1080);
        reportInfo = new ReportInfo();
        retryAccount = null;
        retryAlias = null;
        retryFlag = 0;
        accountInputField = null;
        extraInputField = null;
        passwordInputField = null;
        bindAccountName = null;
        bindPassword = null;
        pageController = null;
        isQuickLogin = false;
        activeBasePage = null;
        // Page statics such as saved phones, codes and passwords would otherwise prefill the next
        // session's forms.
        if (phoneCodePage != null) {
            PhoneCodePage.savedPhone = null;
            PhoneCodePage.sentCode = null;
            PhoneCodePage.controller3 = null;
        }
        if (phoneBindPage2 != null) {
            PhoneBindPage2.savedPhone = null;
        }
        if (loginView != null) {
            BindPageHolder.savedText = null;
        }
        if (riskTipPanel != null) {
            RiskTipPanel.savedAccount = null;
        }
        if (phoneLoginPage != null) {
            PhoneLoginPage.savedPassword = null;
            PhoneLoginPage.savedPhone = null;
        }
        if (accountBindPage != null) {
            AccountBindPage.boundEmail = null;
            AccountBindPage.boundPhone = null;
        }
        if (codeLoginPanel != null) {
            CodeLoginPanel.sentPhone = null;
            CodeLoginPanel.savedCode = null;
            CodeLoginPanel.smsTimer = null;
        }
        if (newPasswordPanel != null) {
            NewPasswordPanel.newPassword = null;
            NewPasswordPanel.confirmPassword = null;
        }
        if (nameInputPanel != null) {
            NameInputPanel.name = null;
        }
        if (phoneVerifyPage != null) {
            PhoneVerifyPage.savedCode = null;
            PhoneVerifyPage.savedPhone = null;
        }
        if (smsVerifyPage != null) {
            SmsVerifyPage.sentCode = null;
            SmsVerifyPage.controller2 = null;
            SmsVerifyPage.savedPhone = null;
        }
        if (broadcastPage != null) {
            BroadcastPage.savedPhone = null;
        }
        if (contentPanel != null) {
            ContentPanel.savedAccount = null;
            ContentPanel.savedPassword = null;
        }
        if (phoneBindPage != null) {
            PhoneBindPage.savedNickname = null;
            PhoneBindPage.savedAccount = null;
            PhoneBindPage.savedPassword = null;
        }
        if (verifyCodePanel != null) {
            VerifyCodePanel.savedPhone = null;
            VerifyCodePanel.savedPassword = null;
            VerifyCodePanel.savedCode = null;
            VerifyCodePanel.savedInput = null;
        }
        softInputVisible = false;
        loadingSerial = 0;
        pendingCode = 0;
        pendingData = null;
        resultMessage = null;
        loginStep = 0;
        credentialChangeCount = 0;
        loginStatus = 0;
        // Detaching mainHandler and emptying loginHandler stops network replies from reaching this
        // finishing instance.
        HttpRequestThread2.mainHandler = null;
        needPhoneBindCheck = false;
        showNoticePage = false;
        loginPausedForHome = false;
        Handler handler = loginHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            loginHandler = null;
        }
        finish();
    }

    /**
     * Decides the last step after a successful reply, in order: a pending identity check shows the
     * phone-bind page (19), a notice request saves loginInfo and shows page 21, and a WeChat
     * openid without userInfo while skipBindPrompt is set waits for setCertInfo. In every other
     * case the login completes now.
     */
    public final void checkLoginFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 408, new Class[0], void.class).isSupported) {
            return;
        }
        new StringBuilder("loginFinish = ").append(needPhoneBindCheck).append(",need = ").append(loginInfo.needCertId);
        if (needPhoneBindCheck && loginInfo.needCertId) {
            showPage(19);
            phoneBindPage.bindPhone(loginInfo.phone);
            return;
        }
        if (showNoticePage) {
            AccountList.saveLoginInfo(context, loginInfo);
            showPage(21);
            noticePage.phone = loginInfo.name;
            return;
        }
        // isWechatOpenId accepts only a 30-character name starting with "wx", so "wx" followed by
        // 28 characters defers and a 29-character one does not.
        if (isWechatOpenId(loginInfo.name) && loginInfo.userInfo == null && skipBindPrompt) {
            // finished later by setCertInfo
            waitingForUserInfo = true;
            return;
        }
        doLoginSuccess2();
    }

    /**
     * Handles the close action of the current page, hiding it and choosing the next step by
     * currentPageId. It completes the login, cancels with -900 and finishes, pops the stack to a
     * given page, or replays the stored result from the game home page.
     */
    public final void onPageBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 429, new Class[0], void.class).isSupported) {
            return;
        }
        currentPage.hide();
        switch (currentPageId) {
            case 1:
            case 4:
            case 5:
                // Bind-only launches (types 3, 7 and 8) have no login to finish, so closing pages
                // 1, 4 or 5 reports -900 and ends the activity.
                if (activityType != 3 && activityType != 7 && activityType != 8) {
                    doLoginSuccess2();
                    return;
                }
                sendCallbackToGame2(-900, null, true);
                resetAndFinish();
                return;
            case 6:
                goBack();
                return;
            case 7:
            case 8:
            case 16:
            case 17:
            case 18:
                // Pages 7, 8, 16, 17 and 18 return to the phone-verify page (9); page 10 returns
                // to page 11.
                backToPage(9);
                return;
            case 10:
                backToPage(11);
                return;
            case 14:
                // If the home page interrupted a login, homeState becomes 2 and the login resumes
                // at checkLoginFinish; otherwise the result kept by onLoginResult is sent now.
                if (loginPausedForHome) {
                    AppConfig appConfig = PayProcessor.sdk.appConfig;
                    if (appConfig != null) {
                        appConfig.homeState = 2;
                    }
                    checkLoginFinish();
                    return;
                }
                sendCallbackToGame2(pendingCode, pendingData, true);
                if (resultMessage != null) {
                    Toast.makeText(PayProcessor.sdk.context, resultMessage, Toast.LENGTH_SHORT).show();
                }
                return;
            case 19:
            case 20:
                // For activity type 9 the phone-bind page was opened on its own, so closing it
                // just ends the activity. Otherwise the login completes and the account is stamped
                // as certified today.
                if (activityType == 9) {
                    resetAndFinish();
                    return;
                }
                doLoginSuccess2();
                String account = loginInfo.name;
                // Runs the AccountList routine for this account unless a patch handles it. It sets
                // the saved account's certDate to today and rewrites the whole saved list as JSON;
                // an account not in the list is left unsaved.
                if (!PatchProxy.proxy(new Object[]{this, account}, null, AccountList.changeQuickRedirect,
                        true, 590, new Class[]{Context.class, String.class}, void.class).isSupported) {
                    SavedAccount savedAccount = AccountList.findAccount(account);
                    if (savedAccount != null) {
                        savedAccount.certDate = DateUtil.today();
                        AccountList.saveString(this, "Leshusdk2", AccountList.listToJson(AccountList.accounts));
                    }
                }
                return;
            case 21:
                doLoginSuccess2();
                return;
            default:
                // Any other page returns to the saved-account page (15).
                backToPage(15);
                return;
        }
    }

    /**
     * Shows the game home page only in home mode 1 and reports whether it did, so callers can
     * pause the login.
     */
    public final boolean tryShowGameHome() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 444, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (PayProcessor.sdk.getHomeMode() == 1) {
            showPage(14);
            return true;
        }
        return false;
    }

    /**
     * Builds the window: it checks orientation for type-1 launches, creates the loading overlay,
     * locks orientation, and then either starts the flow chosen by the "type" extra or rebuilds
     * the page stack left by a previous instance. It also registers the layout listener and
     * records this game's info for DownloadUrlBuilder.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 426, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onCreate(bundle);
        activityType = getIntent().getIntExtra("type", -1);
        // Only a fresh type-1 launch checks orientation. The first one records it, and a later one
        // in the other orientation resets and finishes without building anything; for example,
        // initialOrientation 1 (portrait) and a landscape configuration lead to resetAndFinish.
        if (currentPageId == -1 && activityType == 1) {
            if (initialOrientation == -1) {
                int orientation = getResources().getConfiguration().orientation;
                getResources().getConfiguration();
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    initialOrientation = 2;
                } else {
                    initialOrientation = 1;
                }
            } else {
                // orientation changed since the first launch
                int orientation = getResources().getConfiguration().orientation;
                getResources().getConfiguration();
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (initialOrientation == 1) {
                        resetAndFinish();
                        return;
                    }
                } else if (initialOrientation == 2) {
                    resetAndFinish();
                    return;
                }
            }
        }
        // These assignments point the shared helpers at this instance; mainHandler must be set
        // before any request below so its reply reaches loginHandler.
        instance = this;
        context = this;
        NetContext.activity = this;
        LayoutHelper.context = this;
        HttpRequestThread2.mainHandler = loginHandler;
        rootLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams params = LayoutHelper.relativeParams(1, 1);
        rl_loading = new RelativeLayout(this);
        rl_loading.setGravity(Gravity.CENTER_HORIZONTAL);
        rl_loading.setBackgroundDrawable(ContentPanel.solidBackground(Color.parseColor("#000000")));
        rl_loading.getBackground().setAlpha(100);
        rl_loading.setLayoutParams(params);
        rootLayout.addView(rl_loading);
        // The overlay starts hidden, and its no-op click listener absorbs taps so the page beneath
        // cannot be used while loading.
        RelativeLayout.LayoutParams loadingParams = LayoutHelper.relativeParams(1, 1);
        loadingLayout = LayoutHelper.addLinearLayout(rootLayout, 1, loadingParams);
        loadingLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        loadingLayout.setBackgroundDrawable(null);
        loadingLayout.setOnClickListener(new NoOpClickListener());
        loadingLayout.setVisibility(View.GONE);
        // The bar is 88 units tall and sits 280 units from the top.
        LinearLayout.LayoutParams barParams = LayoutHelper.linearParams(0, 88);
        barParams.setMargins(DensityUtil.px(0), DensityUtil.px(280), DensityUtil.px(0), DensityUtil.px(0));
        LinearLayout linearLayout = LayoutHelper.addLinearLayout(loadingLayout, 0, barParams);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundDrawable(ContentPanel.solidBackground(Color.parseColor("#000000")));
        linearLayout.getBackground().setAlpha(100);
        LinearLayout.LayoutParams imageParams = LayoutHelper.linearParams(40, 40);
        imageParams.setMargins(DensityUtil.px(20), DensityUtil.px(0), DensityUtil.px(0), DensityUtil.px(0));
        ImageView imageView = LayoutHelper.addImageView(linearLayout,
                "iVBORw0KGgoAAAANSUhEUgAAACgAAAAoCAYAAACM/rhtAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDE0IDc5LjE1MTQ4MSwgMjAxMy8wMy8xMy0xMjowOToxNSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDpBMDVCMEJCMTZEMjExMUU3QTc3OEFFQjA3Q0ZCMzg1QiIgeG1wTU06RG9jdW1lbnRJRD0ieG1wLmRpZDpBMDVCMEJCMjZEMjExMUU3QTc3OEFFQjA3Q0ZCMzg1QiI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOkEwNUIwQkFGNkQyMTExRTdBNzc4QUVCMDdDRkIzODVCIiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOkEwNUIwQkIwNkQyMTExRTdBNzc4QUVCMDdDRkIzODVCIi8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+nyqjDQAACMJJREFUeNqEWWusXUUVXmfPvW1vaWpCExsRi4U2RkoUGiyCFIqUoCb6g0QTQWhDSWOMJJoAtSAbTXGH0aNv/CBKyAF1hzbxh43EYMCm9V6CqW15NAi2hRZSStt76Wm5956z9/JbM7Pnsfc+uNs5855Zsx7fWjOXq7IkFiLBP2L9z65sPzSgXP9qTqLj7JiLWPhqYVrfnzq98eWD+zacPnlivMR6xnC/kmpfVVZ/w4R9mHUQk/p+I7+uXSzsET/fZ8diz2owV+/pcmqPrdfC/wJNt6K2TZivZ0y40J+mPU//kQazs8kcf8xkf2bej5at6AHRNBS/YNyDw+FTFvVkWLq+SETHAdngRF/GoX6NpkWhG4XDL0zScDAgNsYtLn5xTDEiYRy6rgHHd6Olj+oWJvMEBlQ589iNFfbbKoEQSSJNjNGTc8r4D2PeMyhfUZ9amEPnmVNvQaQm2cRYDtQbOmmxE5nlDo2j6XFsssP1z6DhaEtoHMsgcOi0y+uHeAaLW/9O/D5Z1ez1wqulYUcrQVzYg9WnlCACr7dBFFjbc5UNr8DvEdQ2of8xlnggSXS9R+BglS0SqH8I/N+Wq2NCvG+5ZOkyevvt49l0Q/UBvG43OSSxHdmjyFYhf5A6TAc6OAxnri0VHVuRtuX2JZ5A8lxy2628/GM0NXWKhsNBxjVJ5jA1t6aADp6UB/AzH6Xv1jR4IyaeffN44Iwn8g707rS9Yb5k8MO1Qns2zcy+R0ffeIXOTp+BQCKhYRdKYKITVkL9G2Q5Gtt45vWjwXKx3kdQPpZOYY7WnbU7K5uAAWwH4c9h3BT2L/954FntLpCWIK3FBBXdzRktTRqTBUHElSi9Fuzswn9fpQgufBh8Wd1W9uYnkziMGtCRycMTo7iRfpchPYl0I436JODnMdC5EhULQT1RDHMK+xVsurpK9YRbaqM/P8CE7crUf732bzJF0SmxYARiVeMNFG9Cuhf9jwT1CVPEQZebsQKle6AOj7HCUv/FgxawkaaRFrZP5nXJTf8SartqWg+cOJzT3sABoVp3MyP5HFr+GntS3Q7lGZQ/gNLQchA0bMTPwtTF5Gphjec+YN0ukUiMKXoR57yIhBMsqElIbYToKTRvNkK/sWuHYySulmkB8i+g48/87vMTuoj+rGtxL7JnEpVPg8Aan+2GL5872RzXro9US3oGfTen+ldLys97CflVysFx1NflKuRXjhso9IgkuqNF5aDzJkR1H5Nkq0S0binBXSgdl4CJ7BEpzP842hb3ysHg6jrcYq49hXP6LqwClJD3l5IbUAEDSbcNsJdsyg00SLpPoPJsgKC62W/hVefaHs0N1ou3IhUgc4QYz4MfRob6aMUvUMwvEujuAGWO/inwUwMR9kSL/EzFnEadDfjY0KuGc+vT4ENhxkJDdASTkesSIhk1BlOMB5ZJM9YMflh8NBN1sqYdh93jPJKLorJ93fybejI3uMpZXq0mHHTQVeWsC79CJO0AQVQH50W5cIOTqcI3ATW6wCnilHKK89y3BsHC3HJpInrO7bLeM0QovrswRYRKanNIcp3r8JUQWGPdDH6JPtirgINWdK3TUY4diV7Vgav1IrU6WxE1nTc3DGvU2hTHUwK06ICI597CnFWcsiK/nKgllC1HrzDTm+fUO1ON5mUrcX8plLitTBKbduUnFQdfxMKrKHNJ0Vlh5MX4fScPldguUFg/HN2VaXqQlOAc45xtMy2KmzYdo+XQCyrivei8XThVUr+IG/sprLQ7hRG2oYbTwS4nwdRx+eqIPfBdKyOCGz9mjxrJ3vczQrRtxe/u4DWTSxPDk5iGPkkjgg4xtVBmSX70/aY1OrnLCP1DYeaQcMJir6MBc4luQHa5ehNJLVZDILXihC1dV4QW9sbvUqTbqMNmEs7vB1AP+hoMYON1SlzVEWGgbydabvAOMEYzvSKzgpYddUkkwsgTngEtdfCa+BLAe8qGW/ge0jBIEmVtHOp6pG8j/SLdx5heiwHGC8q0rkqSxombjPfB9VhJjuYF/KC71TkCn0bq41TjnFAlOXr+HHVExryrth7FwTQerPUtA+4g/6CEn0X6bYwM4n04OdEMhv7Fhfy4duIr0boZ9T+MwjO/+J9QfxjlHbq6McXIK2Xzwum/e9H3CI2864Rvi77f2F1ffeA7tQjUF+DSRKtDINKM/r1Tx+8Efu9E8ejM8WPvu9Nlv/yV0quXpt+Dixsy4jJYC5I7hjZcmrjSBnBwYINNcQHgbTpAMn2JorL458SnOnkEMybGll+6HeXnEKpNqd9e/v0dybVT1mL0/Sjf0r60dDy5OVpv9TDrel6575vNq81d9rQp4tdhVhoxe/DUfjO2gIZnT1N5/rydUyxeQkvv/hotXPOJ1mVYWoJPPQ9tdvoZiS++dd0nSSoQXGGyvhJV1SGkIcobtc5V6a6oOkZ0XFpG/4IxmnvzOMGnxy1nZ+j885O0YMVHaWzZh9yLFw5o9EnOuLc4zW1wrG22j3+Khp/YdvuUZ+yrman0fVAfkEqIWhOMpiqHP5Jy+DChri+wOkaf6Vyfjnc5xlE5PZ3cN3KFPfW7R90mmtTijXsJM4V/EbN9yAvzYy6K72nZHkLH2LEG9+FqGNaX8NBpxaG69R/3IsCZQ01e46h878JIAynfnQYRiaVzI/RyNxn7/BahyGSq6l5Ym9eKCG070b4Xhb+j5YrOa8P/+ay4Ej+caPsxlG7xb4QRshtGbSAnqJMTIfk8TRD/60irMearyPuhfejmFReNjySut2ix0y9jQg6x9aFn90CUK1E+Qk7/qBYvq/i9eK24PREpQS5VLlUwiKoqKxjGTujdEhD1ebRPKnFUVmTmj3WDJtqWb9riNnOKvx+bfhH5xcgfR15Z8RuvmzY+1Ny/dXsj6lmL7ECmUWrlffZT5N6a1wzOvHPjvEuW3lHNzl5T9s8Zx7kl1bK7v35g0drr9EVL/wxxCOlc158POA1oGw/Hmv1PgAEAfUPdkt1sJaYAAAAASUVORK5CYII=",
                imageParams);
        // Spins the icon counter-clockwise (360 to 0 degrees) around its centre once every 2000 ms
        // with no end.
        Animation animation = new RotateAnimation(360.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(2000L);
        imageView.startAnimation(animation);
        LinearLayout.LayoutParams textParams = LayoutHelper.linearParams(0, 0);
        textParams.setMargins(DensityUtil.px(10), DensityUtil.px(0), DensityUtil.px(20), DensityUtil.px(0));
        // This text view is the bar's second child, the view showLoadingText changes.
        LayoutHelper.addTextView(linearLayout, "拼命加载中...", "#ffffff", 28, textParams).setLines(1);
        setContentView(rootLayout);
        // The first instance reads the current orientation and locks it: landscape gets
        // sensor-landscape, fullscreen and value 1, and portrait gets sensor-portrait and value 0.
        // Later instances reuse the stored value, so recreation keeps the same lock.
        int orientationSetting = screenOrientation;
        if (orientationSetting == -1) {
            int orientation = getResources().getConfiguration().orientation;
            getResources().getConfiguration();
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                screenOrientation = 1;
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                screenOrientation = 0;
            }
        } else if (orientationSetting == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        // A fresh start chooses its callback and first page from activityType; a non-negative
        // currentPageId means a stack is waiting to be rebuilt instead.
        if (currentPageId == -1) {
            new StringBuilder("===========================type===================").append(activityType);
            switch (activityType) {
                case 1:
                    {
                        callback = PayProcessor.sdk.getLoginCallback();
                        // With saved accounts, the most recent one (index 0) logs in at once as a
                        // quick login, and request 25 is sent first when its certDate is missing
                        // or not today. With no saved accounts the page 11 login form is shown.
                        if (AccountList.accounts.size() > 0) {
                            String certDate = AccountList.accounts.get(0).certDate;
                            StringHelper.append("certDate = ", certDate);
                            if (certDate == null || !DateUtil.today().equals(certDate)) {
                                HttpRequestThread2.startRequest(25, null);
                            }
                            showPage(15);
                            SavedAccount account = AccountList.accounts.get(0);
                            // "手机DT" accounts log in with their phone token, other types with
                            // their saved password.
                            String password = "手机DT".equals(account.loginType) ? account.phoneToken : account.password;
                            loginInfo.displayName = account.getDisplayName();
                            loginInfo.userInfo = account.userInfo;
                            userLogin(account.loginType, account.name, password, true);
                            break;
                        }
                        showPage(11);
                        break;
                    }
                // A bind launch opens page 5 in guest-bind mode (bindType 1, loginStep 1).
                case 3:
                    {
                        callback = PayProcessor.sdk.bindCallback;
                        bindType = 1;
                        loginStep = 1;
                        showPage(5);
                        break;
                    }
                case 4:
                    {
                        callback = PayProcessor.sdk.changeUserCallback;
                        new StringBuilder("ACTIVITY_TYPE_CHANGE_USER mInfo.name = ").append(loginInfo.name);
                        if (AccountList.accounts.size() > 0) {
                            showPage(15);
                            break;
                        }
                        showPage(11);
                        break;
                    }
                // Types 5, 6 and 10 reset currentPageId to -1 after showing or starting their
                // page. This keeps pageStack as it is but makes the next onCreate take this fresh
                // branch again.
                case 5:
                    {
                        showPage(14);
                        currentPageId = -1;
                        break;
                    }
                case 6:
                    {
                        // The avatar is requested with the stored display name only when none is
                        // cached yet.
                        if (avatarBitmap == null) {
                            setLoginMode(4, accountStore.displayName);
                        }
                        callback = PayProcessor.sdk.qrCallback;
                        showPage(13);
                        currentPageId = -1;
                        break;
                    }
                // Type 7 also keeps the bind-result callback and then falls into type 8's steps.
                case 7:
                    secondaryCallback = PayProcessor.sdk.bindResultCallback;
                case 8:
                    {
                        callback = PayProcessor.sdk.bindCallback;
                        bindType = 1;
                        loginStep = 1;
                        showPage(5);
                        riskTipPanel.showRiskTip(activityType);
                        riskTipPanel.panel.inputField.configure(28, 300);
                        break;
                    }
                // Type 9 opens phone binding straight away for the account and phone given in the
                // intent.
                case 9:
                    {
                        loginInfo.name = getIntent().getStringExtra("account_name");
                        String phone = getIntent().getStringExtra("phone");
                        accountStore.setPhone(phone);
                        showPage(19);
                        phoneBindPage.bindPhone(phone);
                        break;
                    }
                // Type 10 builds the page 11 object without showing it and starts its request
                // directly.
                case 10:
                    callback = PayProcessor.sdk.getLoginCallback();
                    if (broadcastPage == null) {
                        broadcastPage = new BroadcastPage(this);
                    }
                    broadcastPage.startRequest(true);
                    currentPageId = -1;
                    break;
                default:
                    break;
            }
        } else {
            new StringBuilder("re===========================type===================").append(activityType);
            int resumePageId = currentPageId;
            // restore the page stack left by a previous instance
            if (!PatchProxy.proxy(new Object[]{new Integer(resumePageId)}, this, changeQuickRedirect, false, 431,
                    new Class[]{int.class}, void.class).isSupported) {
                new StringBuilder("showResumePage = ").append(resumePageId);
                // Resets currentPageId so the first replayed id is not treated as already shown.
                // The extra argument 1 makes pages.length 2, so the pages keep their input text
                // instead of clearing it.
                currentPageId = -1;
                for (PageEntry entry : pageStack) {
                    restoredPages.add(entry);
                }
                pageStack.clear();
                for (PageEntry entry : restoredPages) {
                    showPage(entry.pageId, 1);
                }
            }
            // The risk tip is not part of the replayed stack, so types 7 and 8 apply it again
            // after rebuilding.
            int type = activityType;
            if (type == 7 || type == 8) {
                riskTipPanel.showRiskTip(activityType);
                riskTipPanel.panel.inputField.configure(28, 300);
            }
        }
        // The listener gets the decor view and the root layout, and is added each time an instance
        // is created.
        View decorView = getWindow().getDecorView();
        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        RelativeLayout layout = rootLayout;
        viewTreeObserver.addOnGlobalLayoutListener(new KeyboardLayoutListener(this, decorView, layout));
        // The home page object exists before any showPage(14) or DownloadHost use.
        if (gameHomePage == null) {
            gameHomePage = new DownloadHost(this);
        }
        // Records this game's identity for DownloadUrlBuilder: any saved entry with the same
        // gameId is replaced and the list is saved as JSON. The saved list is read from storage
        // only the first time it is needed.
        GameInfo gameInfo = new GameInfo();
        gameInfo.gameId = HttpRequestThread2.gameId;
        gameInfo.packageName = getPackageName();
        gameInfo.channelId = HttpRequestThread2.channelId;
        gameInfo.subChannelId = HttpRequestThread2.subChannelId;
        gameInfo.versionCode = AppConfig.getVersionCode(this);
        gameInfo.key = SdkConfig.key;
        if (!PatchProxy.proxy(new Object[]{this, gameInfo}, null, DownloadUrlBuilder.changeQuickRedirect, true, 815,
                new Class[]{Context.class, GameInfo.class}, void.class).isSupported) {
            new StringBuilder("getGameID = ").append(gameInfo.gameId);
            new StringBuilder("getPackageName = ").append(gameInfo.packageName);
            new StringBuilder("getChannelID = ").append(gameInfo.channelId);
            new StringBuilder("getSubChannelID = ").append(gameInfo.subChannelId);
            new StringBuilder("getVersionCode = ").append(gameInfo.versionCode);
            new StringBuilder("kk = ").append(gameInfo.key);
            if (DownloadUrlBuilder.gameInfos == null) {
                DownloadUrlBuilder.gameInfos = DownloadUrlBuilder.loadGameInfos(this);
            }
            // Removing inside the for-each loop is followed at once by break, so iteration ends
            // before the list's changed size could cause a ConcurrentModificationException.
            for (GameInfo savedInfo : DownloadUrlBuilder.gameInfos) {
                String savedId = savedInfo.gameId;
                if (savedId != null && savedId.equals(gameInfo.gameId)) {
                    DownloadUrlBuilder.gameInfos.remove(savedInfo);
                    break;
                }
            }
            DownloadUrlBuilder.gameInfos.add(gameInfo);
            DownloadUrlBuilder.saveString(this, "DortetixUpdate", DownloadUrlBuilder.toJson(DownloadUrlBuilder.gameInfos));
        }
    }

    /**
     * Starts a login with the given credentials, doing nothing for an empty name or the literal
     * "null". Quick logins may stop at the game home page. A changed name or password is stored
     * and counted, guests go to reqPlayGuest, and other types send a cert-refresh request when
     * needed, then the login request, then an avatar request.
     */
    public final void userLogin(String loginType, String name, String password, boolean quickLogin) {
        Object[] args = new Object[4];
        boolean needRefresh = false;
        args[0] = loginType;
        args[1] = name;
        args[2] = password;
        args[3] = new Byte(quickLogin ? (byte) 1 : (byte) 0);
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 440,
                new Class[]{String.class, String.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        new StringBuilder("userLogin = ").append(name).append(",password = ").append(password);
        if (!TextUtils.isEmpty(name) && !"null".equals(name)) {
            // Home is tried only for quick logins with home enabled in AppConfig.info, and only
            // home mode 1 actually stops the login here.
            if (quickLogin && AppConfig.info.homeEnabled && tryShowGameHome()) {
                return;
            }
            // Compares "name,password" with the stored pair. For example, stored "alice,x" and new
            // "alice,y" differ, so credentialChangeCount goes up by one and both values are
            // replaced.
            if (!StringHelper.join(name, ",", password).equals(loginInfo.name + "," + loginInfo.password)) {
                credentialChangeCount++;
                loginInfo.name = name;
                loginInfo.password = password;
            }
            loginInfo.loginType = loginType;
            if ("Guest".equals(loginType)) {
                reqPlayGuest(quickLogin);
                return;
            }
            // The verify page's two inputs are published as the account and password fields only
            // if that page has been built.
            PhoneVerifyPage verifyPage = this.phoneVerifyPage;
            if (verifyPage != null) {
                VerifyLayout verifyLayout = verifyPage.layout;
                accountInputField = verifyLayout.inputField;
                passwordInputField = verifyLayout.secondInput;
            }
            // Runs the AccountList check unless a patch answers it. A refresh is needed when the
            // account is not saved, has no certDates map, or has no date for this gameId that
            // equals today.
            String account = loginInfo.name;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{account}, null, AccountList.changeQuickRedirect, true, 588,
                    new Class[]{String.class}, boolean.class);
            if (result.isSupported) {
                needRefresh = (Boolean) result.result;
            } else {
                // refresh when this game's cert date is missing or not today
                SavedAccount savedAccount = AccountList.findAccount(account);
                if (savedAccount != null) {
                    Map<String, String> certDates = savedAccount.certDates;
                    if (certDates != null) {
                        String certDate = certDates.get(HttpRequestThread2.gameId);
                        if (certDate == null || !TextUtils.equals(certDate, DateUtil.today())) {
                            needRefresh = true;
                        }
                    } else {
                        needRefresh = true;
                    }
                } else {
                    needRefresh = true;
                }
            }
            // Request mode 3 is sent for the stored account name before the login request.
            if (needRefresh) {
                setLoginMode(3, loginInfo.name);
            }
            sendLoginRequest(loginInfo.loginType, loginInfo.name, loginInfo.password, quickLogin);
            if (avatarBitmap == null) {
                setLoginMode(4, loginInfo.name);
            }
        }
    }

    public final boolean showPage(int... pages) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pages}, this, changeQuickRedirect, false, 432,
                new Class[]{int[].class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        new StringBuilder("showPage = ").append(pages[0]);
        // A request for the page already shown returns false and changes nothing, so callers can
        // ask repeatedly without stacking duplicates.
        if (currentPageId == pages[0]) {
            new StringBuilder("showPage same = ").append(pages);
            return false;
        }
        // Builds the requested page on first use, hides the old one, and shows the keyboard for
        // input pages or hides it for the rest. A single argument (pages.length 1) clears the
        // page's inputs, and any extra argument keeps them. The new page is then shown, recorded
        // as current and pushed onto pageStack.
        PageView previous = currentPage;
        if (previous != null) {
            previous.hide();
        }
        switch (pages[0]) {
            case 1:
                {
                    if (phoneCodePage == null) {
                        phoneCodePage = new PhoneCodePage(this);
                    }
                    toggleKeyboard();
                    if (pages.length == 1) {
                        phoneCodePage.pageView.inputField.setText("");
                    }
                    phoneCodePage.pageView.inputField.requestFocus();
                    String title = "第三方帐号绑定";
                    // The title depends on bindType: 1 gives the guest-bind title, 6 the
                    // third-party-bind title, and any other value the phone-bind title.
                    if (bindType == 1) {
                        title = "游客账号绑定";
                    } else if (bindType != 6) {
                        title = "云游账号手机绑定";
                    }
                    phoneCodePage.pageView.titleView.setText(title);
                    currentPage = phoneCodePage.pageView;
                    break;
                }
            case 2:
                if (simplePage == null) {
                    simplePage = new SimplePage(this);
                }
                hideKeyboard();
                currentPage = simplePage.layout;
                break;
            case 3:
                {
                    if (phoneBindPage2 == null) {
                        phoneBindPage2 = new PhoneBindPage2(this);
                        // In portrait, the first creation of this page toggles the soft keyboard
                        // once more in addition to toggleKeyboard below.
                        if (screenOrientation == 0) {
                            ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    toggleKeyboard();
                    if (pages.length == 1) {
                        phoneBindPage2.layout.inputField.setText("");
                    }
                    phoneBindPage2.layout.inputField.requestFocus();
                    if (bindType == 6) {
                        phoneBindPage2.layout.titleView.setText("第三方帐号绑定");
                        phoneBindPage2.layout.refreshTitle();
                    }
                    currentPage = phoneBindPage2.layout;
                    break;
                }
            case 4:
                {
                    if (loginView == null) {
                        loginView = new BindPageHolder(this);
                    }
                    toggleKeyboard();
                    if (pages.length == 1) {
                        loginView.panel.inputField.setText("");
                    }
                    loginView.panel.inputField.requestFocus();
                    currentPage = loginView.panel;
                    break;
                }
            case 5:
                {
                    if (riskTipPanel == null) {
                        riskTipPanel = new RiskTipPanel(this);
                    }
                    toggleKeyboard();
                    if (pages.length == 1) {
                        riskTipPanel.panel.inputField.setText("");
                    }
                    riskTipPanel.panel.inputField.requestFocus();
                    currentPage = riskTipPanel.panel;
                    break;
                }
            case 6:
                {
                    if (phoneLoginPage == null) {
                        phoneLoginPage = new PhoneLoginPage(this);
                        if (screenOrientation == 0) {
                            ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    toggleKeyboard();
                    if (pages.length == 1) {
                        phoneLoginPage.layout.inputField.setText("");
                        phoneLoginPage.layout.secondInput.setText("");
                    }
                    phoneLoginPage.layout.inputField.requestFocus();
                    currentPage = phoneLoginPage.layout;
                    break;
                }
            case 7:
                {
                    if (codeLoginPanel == null) {
                        codeLoginPanel = new CodeLoginPanel(this);
                    }
                    toggleKeyboard();
                    if (pages.length == 1) {
                        codeLoginPanel.panel.inputField.setText("");
                    }
                    codeLoginPanel.panel.inputField.requestFocus();
                    currentPage = codeLoginPanel.panel;
                    break;
                }
            case 8:
                {
                    if (newPasswordPanel == null) {
                        newPasswordPanel = new NewPasswordPanel(this);
                    }
                    toggleKeyboard();
                    newPasswordPanel.ui.inputField.requestFocus();
                    currentPage = newPasswordPanel.ui;
                    break;
                }
            case 9:
                {
                    if (phoneVerifyPage == null) {
                        phoneVerifyPage = new PhoneVerifyPage(this);
                        if (screenOrientation == 0) {
                            ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    toggleKeyboard();
                    // Pages 9, 11 and 15 reset their history list, become activeBasePage and send
                    // setLoginMode(1, null).
                    phoneVerifyPage.layout.historyView.reset();
                    activeBasePage = phoneVerifyPage;
                    setLoginMode(1, null);
                    phoneVerifyPage.layout.inputField.requestFocus();
                    currentPage = phoneVerifyPage.layout;
                    break;
                }
            case 10:
                {
                    if (smsVerifyPage == null) {
                        smsVerifyPage = new SmsVerifyPage(this);
                    }
                    toggleKeyboard();
                    if (pages.length == 1) {
                        smsVerifyPage.pageView.inputField.setText("");
                    }
                    smsVerifyPage.pageView.inputField.requestFocus();
                    currentPage = smsVerifyPage.pageView;
                    break;
                }
            case 11:
                {
                    if (broadcastPage == null) {
                        broadcastPage = new BroadcastPage(this);
                    }
                    toggleKeyboard();
                    broadcastPage.layout.historyView.reset();
                    activeBasePage = broadcastPage;
                    setLoginMode(1, null);
                    broadcastPage.layout.inputField.requestFocus();
                    currentPage = broadcastPage.layout;
                    break;
                }
            case 12:
                {
                    // The welcome page marks a quick login in progress (loginStatus 1), stamps
                    // welcomeTime and schedules loginStatusTask 3000 ms later.
                    welcomeExpired = false;
                    if (contentPanel == null) {
                        contentPanel = new ContentPanel(this);
                    }
                    hideKeyboard();
                    contentPanel.contentView.switchButton.setText("切换账号");
                    contentPanel.setPassword("欢迎回来， ");
                    currentPage = contentPanel.contentView;
                    welcomeTime = new Date(System.currentTimeMillis());
                    loginStatus = 1;
                    delayHandler.postDelayed(loginStatusTask, 3000L);
                    break;
                }
            case 13:
                if (qrCodePanel == null) {
                    qrCodePanel = new QrCodePanel(this);
                }
                hideKeyboard();
                currentPage = qrCodePanel.panel;
                break;
            case 14:
                if (gameHomePage == null) {
                    gameHomePage = new DownloadHost(this);
                }
                gameHomePage.setupView();
                hideKeyboard();
                currentPage = gameHomePage.viewBinder;
                break;
            case 15:
                if (accountPickerView == null) {
                    accountPickerView = new AccountPickerView(this);
                }
                hideKeyboard();
                accountPickerView.layout.historyView.reset();
                activeBasePage = accountPickerView;
                setLoginMode(1, null);
                currentPage = accountPickerView.layout;
                // Opened fresh with saved accounts, page 15 fills its field and all of loginInfo
                // from the most recent account, so a plain confirm logs in as that account.
                if (pages.length == 1 && AccountList.accounts.size() > 0) {
                    SavedAccount account = AccountList.accounts.get(0);
                    accountPickerView.layout.inputField.setText(account.getDisplayName());
                    loginInfo.name = account.name;
                    loginInfo.password = account.password;
                    loginInfo.loginType = account.loginType;
                    loginInfo.displayName = account.getDisplayName();
                    loginInfo.phoneToken = account.phoneToken;
                    loginInfo.userInfo = account.userInfo;
                }
                break;
            case 16:
                if (accountBindPage == null) {
                    accountBindPage = new AccountBindPage(this);
                }
                hideKeyboard();
                currentPage = accountBindPage.layout;
                break;
            case 17:
                if (serviceEntryPanel == null) {
                    serviceEntryPanel = new ServiceEntryPanel(this);
                }
                hideKeyboard();
                currentPage = serviceEntryPanel.panel;
                break;
            case 18:
                {
                    if (nameInputPanel == null) {
                        nameInputPanel = new NameInputPanel(this);
                    }
                    toggleKeyboard();
                    nameInputPanel.panel.inputField.requestFocus();
                    currentPage = nameInputPanel.panel;
                    break;
                }
            case 19:
                if (phoneBindPage == null) {
                    phoneBindPage = new PhoneBindPage(this);
                }
                hideKeyboard();
                currentPage = phoneBindPage.pageView;
                break;
            case 20:
                if (verifyCodePanel == null) {
                    verifyCodePanel = new VerifyCodePanel(this);
                }
                toggleKeyboard();
                currentPage = verifyCodePanel.ui;
                break;
            case 21:
                if (noticePage == null) {
                    noticePage = new NoticePage(this);
                }
                hideKeyboard();
                currentPage = noticePage.pageView;
                break;
            default:
                break;
        }
        // An unknown id leaves currentPage as it was; any non-null page is shown, recorded and
        // pushed, then placed by adjustLayoutMargins.
        PageView page = currentPage;
        if (page != null) {
            page.show();
            currentPageId = pages[0];
            pageStack.add(new PageEntry(currentPage, currentPageId));
            adjustLayoutMargins();
        }
        return true;
    }

    /**
     * Applies a login reply to the shared loginInfo and chooses the next step from loginStatus. In
     * state 1 (welcome page still up) it only records 3, or 4 when a bind is required. In state 2
     * it shows the bind page, the game home page, or goes to checkLoginFinish.
     */
    public static void handleLoginResponse(LoginActivity activity, PayResponse response) {
        new StringBuilder("handleLogin = ").append(loginInfo.loginType);
        new StringBuilder("handleLogin needCertID = ").append(response.certId);
        // Account logins take the server's userName and have no linked phone. QQ and WeChat logins
        // keep any userInfo already known, take the openId from the reply's userInfo, and show the
        // linked phone as display name or else the nickname.
        if (!"QQ".equals(loginInfo.loginType) && !"微信".equals(loginInfo.loginType)) {
            loginInfo.name = response.userName;
            loginInfo.linkedPhone = null;
        } else {
            if (loginInfo.userInfo == null) {
                loginInfo.userInfo = response.userInfo;
            }
            // a password login of a WeChat account answers without userInfo: it comes later (setCertInfo)
            if (response.userInfo != null) {
                loginInfo.openId = response.userInfo.openId;
            }
            loginInfo.linkedPhone = response.phone;
            if (!TextUtils.isEmpty(loginInfo.linkedPhone)) {
                loginInfo.displayName = loginInfo.linkedPhone;
            } else if (response.userInfo != null) {
                loginInfo.displayName = response.userInfo.nickname;
            }
        }
        loginInfo.userId = response.userId;
        loginInfo.token = response.token;
        loginInfo.needCertId = response.certId;
        loginInfo.phone = response.phone;
        // A manual login moves to state 2 here, so a welcome-page state of 1 applies only to quick
        // logins.
        if (!isQuickLogin) {
            loginStatus = 2;
        }
        boolean promptBind = !skipBindPrompt;
        int status = loginStatus;
        if (status == 1) {
            // From state 1, an unbound account login needs a bind: bindType and loginStep become 3
            // and the state becomes 4. QQ, WeChat, bound accounts or a skipped prompt give state
            // 3.
            if (promptBind && !response.isBound && !"QQ".equals(loginInfo.loginType) && !"微信".equals(loginInfo.loginType)) {
                bindType = 3;
                loginStep = 3;
                loginStatus = 4;
            } else {
                loginStatus = 3;
            }
        } else if (status == 2) {
            // Example: a manual login of type "手机DT" replying isBound false with skipBindPrompt
            // false sets bindType 3 and shows phone-bind page 3. The same reply for QQ or WeChat
            // skips the bind page and goes to home or checkLoginFinish.
            if (promptBind && !response.isBound) {
                if ("QQ".equals(loginInfo.loginType) || "微信".equals(loginInfo.loginType)) {
                    if (activity.tryShowGameHome()) {
                        loginPausedForHome = true;
                        return;
                    }
                    activity.checkLoginFinish();
                    return;
                }
                bindType = 3;
                loginStep = 3;
                activity.showPage(3);
            } else {
                if (activity.tryShowGameHome()) {
                    loginPausedForHome = true;
                    return;
                }
                activity.checkLoginFinish();
            }
        }
        // Both checkLoginFinish calls above run before this reset, so checkLoginFinish still sees
        // the caller's skipBindPrompt; the early returns leave it as it is.
        skipBindPrompt = false;
    }

    /**
     * Sends request 27 with the mode and account; modes used here are 1 from list pages, 3 for
     * cert refresh and 4 for the avatar.
     */
    public static void setLoginMode(int type, String currentLoginUserID) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), currentLoginUserID}, null, changeQuickRedirect, true, 403,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.requestType = type;
        accountInfo.account = currentLoginUserID;
        HttpRequestThread2.startRequest(27, accountInfo);
    }

    /**
     * Sends request 26, carrying the game id in account and the version code in extra.
     */
    public static void reqGameInfo(String gameID, String chessNum, String sign, String currentLoginUserID, String versionCode) {
        if (PatchProxy.proxy(new Object[]{gameID, chessNum, sign, currentLoginUserID, versionCode}, null, changeQuickRedirect, true, 404,
                new Class[]{String.class, String.class, String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.account = gameID;
        accountInfo.checkNum = chessNum;
        accountInfo.sign = sign;
        accountInfo.userId = currentLoginUserID;
        accountInfo.extra = versionCode;
        HttpRequestThread2.startRequest(26, accountInfo);
    }

    /**
     * Sends request 14 with the phone in extra; the password is passed on exactly as given.
     */
    public static void reqBindGuest(String name, String password, String phone) {
        if (PatchProxy.proxy(new Object[]{name, password, phone}, null, changeQuickRedirect, true, 396,
                new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        new StringBuilder("reqBindGuest  name = ").append(name);
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.account = name;
        accountInfo.password = password;
        accountInfo.extra = phone;
        HttpRequestThread2.startRequest(14, accountInfo);
    }

    /**
     * Example: "wx" plus 28 more characters passes; null, a 29-character string or one starting
     * "WX" does not.
     */
    public static boolean isWechatOpenId(String input) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 390,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return input != null && input.startsWith("wx") && input.length() == 30;
    }

    /**
     * Fills the shared reportInfo and sends request 5. bindType 6 is reported as "1", and an
     * account containing "@" sets accountKind "2"; otherwise accountKind keeps its earlier value.
     */
    public static void reportLoginInfo(String currentLoginUserID) {
        if (PatchProxy.proxy(new Object[]{currentLoginUserID}, null, changeQuickRedirect, true, 395, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        ReportInfo info = reportInfo;
        info.account = currentLoginUserID;
        if (bindType == 6) {
            info.bindType = "1";
        } else {
            info.bindType = "" + bindType;
        }
        if (currentLoginUserID != null && currentLoginUserID.contains("@")) {
            reportInfo.accountKind = "2";
        }
        AccountInfo accountInfo = new AccountInfo();
        ReportInfo report = reportInfo;
        accountInfo.account = report.account;
        accountInfo.bindType = report.bindType;
        accountInfo.accountKind = report.accountKind;
        // bindType 4 is sent as "1" while reportInfo keeps "4", and guest binding (1) sets
        // guestFlag "1" in both.
        int type = bindType;
        if (type == 4) {
            accountInfo.bindType = "1";
        } else if (type == 1) {
            report.guestFlag = "1";
            accountInfo.guestFlag = report.guestFlag;
        }
        HttpRequestThread2.startRequest(5, accountInfo);
    }

    /**
     * Reuses the reportInfo filled by reportLoginInfo, so that call must come first, and sends
     * request 22 with the phone in extra.
     */
    public static void reqUpdateUserInfo(String phone) {
        if (PatchProxy.proxy(new Object[]{phone}, null, changeQuickRedirect, true, 401, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        AccountInfo accountInfo = new AccountInfo();
        ReportInfo report = reportInfo;
        accountInfo.account = report.account;
        accountInfo.extra = phone;
        accountInfo.bindType = report.bindType;
        // The same "4" to "1" mapping as in reportLoginInfo.
        if ("4".equals(accountInfo.bindType)) {
            accountInfo.bindType = "1";
        }
        accountInfo.guestFlag = reportInfo.guestFlag;
        accountInfo.accountKind = reportInfo.accountKind;
        HttpRequestThread2.startRequest(22, accountInfo);
    }

    public final void toggleKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 434, new Class[0], void.class).isSupported) {
            return;
        }
        // toggleSoftInput flips the keyboard, so it is called only when softInputVisible says the
        // keyboard is down, and only in portrait.
        if (screenOrientation == 0 && !softInputVisible) {
            ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Hides the overlay only if no newer showLoading happened. For example, if showLoading
     * returned 3 and then 4, hideLoadingIfCurrent(3) does nothing; the text returns to the default
     * loading label.
     */
    public final void hideLoadingIfCurrent(int serial) {
        if (PatchProxy.proxy(new Object[]{new Integer(serial)}, this, changeQuickRedirect, false, 424,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        LinearLayout layout = loadingLayout;
        if (layout != null && loadingSerial == serial) {
            layout.setVisibility(View.GONE);
            showLoadingText("拼命加载中...");
        }
    }

    public final void sendCallbackToGame2(int code, LoginData data, boolean isFinish) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), data, new Byte(isFinish ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 447, new Class[]{int.class, LoginData.class, boolean.class}, void.class).isSupported) {
            return;
        }
        new StringBuilder("sendCallbackToGame() , isNeedFinish = ").append(isFinish);
        // A success code with no data is dropped without starting a thread; other codes, such as
        // -900 with null, go through.
        if (code == 0 && data == null) {
            return;
        }
        new LoginMessageThread(this, code, isFinish, data).start();
    }

    /**
     * Stores WeChat user info and, if checkLoginFinish deferred the login for it, completes the
     * login now.
     */
    public final void setCertInfo(WxUserInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 420, new Class[]{WxUserInfo.class},
                void.class).isSupported) {
            return;
        }
        loginInfo.userInfo = info;
        if (waitingForUserInfo) {
            waitingForUserInfo = false;
            doLoginSuccess2();
        }
    }

    public final void setCallback(PayListener<LoginData> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 388, new Class[]{PayListener.class},
                void.class).isSupported) {
            return;
        }
        new StringBuilder("setCallback=====================").append(callback.toString());
        this.callback = callback;
    }

    /**
     * Sends request 4 using the account from the name panel (page 18) and the code from the code
     * panel (page 7); both pages must have been built. The password is hashed before sending and
     * kept in bindPassword.
     */
    public final void reqAccountBind(String password) {
        if (PatchProxy.proxy(new Object[]{password}, this, changeQuickRedirect, false, 394, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        bindAccountName = nameInputPanel.panel.inputField.getText().toString();
        bindPassword = LoadingOverlay.md5(password);
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.account = bindAccountName;
        accountInfo.password = bindPassword;
        accountInfo.extra = codeLoginPanel.panel.inputField.getText().toString();
        HttpRequestThread2.startRequest(4, accountInfo);
    }

    /**
     * Sends request 1 for a new account and stores the name and hashed password in loginInfo for
     * the login that follows.
     */
    public final void reqGenerateAccount(String name, String password) {
        if (PatchProxy.proxy(new Object[]{name, password}, this, changeQuickRedirect, false, 391,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        showLoadingText("拼命生成账号中...");
        loginInfo.name = name;
        loginInfo.password = LoadingOverlay.md5(password);
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.account = loginInfo.name;
        accountInfo.password = loginInfo.password;
        HttpRequestThread2.startRequest(1, accountInfo);
    }

    /**
     * Uses the alias as the bind account name unless it is the empty string, sets phone-bind mode
     * 2, reports the account, and keeps the arguments for retryPhoneBind. The name panel (page 18)
     * must exist.
     */
    public final void startPhoneBind(String account, String alias, int flag) {
        if (PatchProxy.proxy(new Object[]{account, alias, new Integer(flag)}, this, changeQuickRedirect, false, 438,
                new Class[]{String.class, String.class, int.class}, void.class).isSupported) {
            return;
        }
        accountInputField = nameInputPanel.panel.inputField;
        if (!"".equals(alias)) {
            bindAccountName = alias;
        } else {
            bindAccountName = account;
        }
        bindType = 2;
        loginStep = 2;
        reportLoginInfo(account);
        retryAccount = account;
        retryAlias = alias;
        retryFlag = flag;
    }

    /**
     * Sends request 19 with the code in extra; the password is stored and sent as passed, without
     * hashing here.
     */
    public final void reqAccountLogin(String name, String password, String code) {
        if (PatchProxy.proxy(new Object[]{name, password, code}, this, changeQuickRedirect, false, 398,
                new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        showLoadingText("拼命登录中...");
        loginInfo.name = name;
        loginInfo.password = password;
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.account = loginInfo.name;
        accountInfo.extra = code;
        accountInfo.password = loginInfo.password;
        HttpRequestThread2.startRequest(19, accountInfo);
    }

    /**
     * A quick guest login shows the welcome page with the guest label, and a manual one only
     * updates the loading text; request 2 carries no payload.
     */
    public final void reqPlayGuest(boolean quickLogin) {
        if (PatchProxy.proxy(new Object[]{new Byte(quickLogin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 392,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        new StringBuilder("reqPlay = ").append(quickLogin);
        isQuickLogin = quickLogin;
        if (quickLogin) {
            showPage(12);
            contentPanel.setAccount("游客");
        } else {
            showLoadingText("拼命登录中...");
        }
        HttpRequestThread2.startRequest(2, null);
    }

    /**
     * In landscape the page keeps its layout. In portrait, a page shorter than usableLayoutHeight
     * sits 130 units from the top, and a taller one is aligned to the bottom with no top margin;
     * both get side margins of 30.
     */
    public final void adjustLayoutMargins() {
        int bottom = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 436, new Class[0], void.class).isSupported) {
            return;
        }
        int orientation = getResources().getConfiguration().orientation;
        getResources().getConfiguration();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }
        int height = currentPage.rootView.getHeight();
        new StringBuilder("adjustLayoutMargins  mUsableLayoutHeight = ").append(usableLayoutHeight).append(",layoutHeight = ")
                .append(height);
        RelativeLayout.LayoutParams params;
        int left;
        int top;
        int right;
        // Example: usableLayoutHeight 1080 against a page 900 tall takes the top-margin branch,
        // and against 1200 the bottom-aligned one. A page not yet laid out reports height 0 and
        // takes the top branch.
        if (usableLayoutHeight > height) {
            params = LayoutHelper.relativeParams(1, 0);
            left = DensityUtil.px(30);
            top = DensityUtil.px(130);
            right = DensityUtil.px(30);
            bottom = DensityUtil.px(0);
        } else {
            // page too tall: anchor it to the bottom
            params = LayoutHelper.relativeParams(1, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            left = DensityUtil.px(30);
            top = DensityUtil.px(0);
            right = DensityUtil.px(30);
        }
        params.setMargins(left, top, right, bottom);
        currentPage.rootView.setLayoutParams(params);
    }

    /**
     * Pops entries until the target id is on top or one entry is left, then shows that page. For
     * example, a stack of ids 15, 9, 7, 8 with target 9 removes 8 and 7. An absent target stops at
     * the bottom entry.
     */
    public final void backToPage(int pageId) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageId)}, this, changeQuickRedirect, false, 430,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        currentPage.hide();
        while (pageStack.size() > 1) {
            pageStack.remove(pageStack.size() - 1);
            currentPageId = pageStack.get(pageStack.size() - 1).pageId;
            if (currentPageId == pageId) {
                break;
            }
        }
        currentPage = pageStack.get(pageStack.size() - 1).page;
        currentPage.show();
        adjustLayoutMargins();
        // Returning to page 9 refocuses its input and returning to 15 hides the keyboard. Page 12
        // is replaced by showing page 15 on top of it.
        if (currentPageId == 9) {
            phoneVerifyPage.layout.inputField.requestFocus();
        }
        if (currentPageId == 15) {
            hideKeyboard();
        }
        if (currentPageId == 12) {
            showPage(15);
        }
    }

    /**
     * Starts a CodeMessageThread with the code and data, with no null-data check unlike the
     * three-argument version.
     */
    public final void sendCallbackToGame2(int code, LoginData data) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), data}, this, changeQuickRedirect, false, 448,
                new Class[]{int.class, LoginData.class}, void.class).isSupported) {
            return;
        }
        new CodeMessageThread(this, code, data).start();
    }

    /**
     * Finds the text through the overlay's fixed child order, bar at index 0 and text at index 1,
     * and does nothing if the overlay was never built.
     */
    public final void showLoadingText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 422, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        LinearLayout layout = loadingLayout;
        if (layout != null) {
            ((TextView) ((LinearLayout) layout.getChildAt(0)).getChildAt(1)).setText(text);
        }
    }

    /**
     * Returns the new serial, starting at 1 after a reset, for hideLoadingIfCurrent, or 0 when no
     * overlay exists.
     */
    public final int showLoading() {
        int serial = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 423, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        LinearLayout layout = loadingLayout;
        if (layout != null) {
            loadingSerial++;
            layout.setVisibility(View.VISIBLE);
            serial = loadingSerial;
        }
        return serial;
    }

    public final void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 425, new Class[0], void.class).isSupported) {
            return;
        }
        LinearLayout layout = loadingLayout;
        if (layout != null) {
            layout.setVisibility(View.GONE);
            showLoadingText("拼命加载中...");
        }
    }

    /**
     * Pops one page and shows the one below. Popping the last page ends the activity, reporting
     * -900 first if it was page 5, 11 or 15.
     */
    public final void goBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 428, new Class[0], void.class).isSupported) {
            return;
        }
        PageView page = currentPage;
        if (page == null) {
            return;
        }
        page.hide();
        // Returning to page 12 shows page 15 on top of it.
        if (pageStack.size() > 1) {
            pageStack.remove(pageStack.size() - 1);
            if (pageStack.size() > 0) {
                currentPageId = pageStack.get(pageStack.size() - 1).pageId;
                currentPage = pageStack.get(pageStack.size() - 1).page;
                currentPage.show();
                adjustLayoutMargins();
                if (currentPageId == 9) {
                    phoneVerifyPage.layout.inputField.requestFocus();
                }
                if (currentPageId == 15) {
                    hideKeyboard();
                }
                if (currentPageId == 12) {
                    showPage(15);
                    return;
                }
            }
        } else {
            if (currentPageId == 5 || currentPageId == 11 || currentPageId == 15) {
                sendCallbackToGame2(-900, null, true);
            }
            resetAndFinish();
        }
    }

    /**
     * Repeats the last startPhoneBind call, and does nothing before the first one.
     */
    public final void retryPhoneBind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 437, new Class[0], void.class).isSupported) {
            return;
        }
        String account = retryAccount;
        if (account != null) {
            startPhoneBind(account, retryAlias, retryFlag);
        }
    }

    /**
     * Hides only when the keyboard is marked visible and only in portrait, matching
     * toggleKeyboard.
     */
    public final void hideKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 433, new Class[0], void.class).isSupported) {
            return;
        }
        if (screenOrientation == 0 && softInputVisible) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
        }
    }

    /**
     * Handles result 100 from the QQ authorization screen. Result 0 with a "result" JSON holding
     * both openid and access_token starts a manual QQ login; a missing value or a parse failure
     * becomes code -2. Code -1 shows a cancel toast, and any other non-zero code a failure toast
     * with the code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] args = {new Integer(requestCode), new Integer(resultCode), intent};
        Class[] types = new Class[]{int.class, int.class, Intent.class};
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 442, types, void.class).isSupported) {
            return;
        }
        if (requestCode == 100) {
            if (resultCode == 0 && intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    String result = extras.getString("result");
                    String accessToken = null;
                    String openid = null;
                    try {
                        JSONObject json = new JSONObject(result);
                        if (!json.isNull("openid")) {
                            openid = json.getString("openid");
                        } else {
                            openid = null;
                        }
                        if (!json.isNull("access_token")) {
                            accessToken = json.getString("access_token");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // After a JSONException both values stay null, so the result is treated as
                    // failure -2.
                    if (openid != null && accessToken != null) {
                        userLogin("QQ", openid, accessToken, false);
                    } else {
                        resultCode = -2;
                    }
                }
            }
            if (resultCode != 0) {
                if (resultCode == -1) {
                    Toast.makeText(this, "用户取消授权", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(this, "QQ登陆失败 code = " + resultCode, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 446, new Class[0], void.class).isSupported) {
            return;
        }
        // Non-null callbacks are copied to statics before the instance goes away.
        PayListener<LoginData> current = this.callback;
        if (current != null) {
            lastCallback = current;
        }
        PayListener<LoginData> secondary = secondaryCallback;
        if (secondary != null) {
            lastSecondaryCallback = secondary;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect,
                false, 443, new Class[]{int.class, KeyEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the first back event is handled, so holding the key pops one page rather than one
        // per repeat.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 427, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
        // When a WeChat request left its flag set, returning to the activity clears it and hides
        // the loading overlay.
        if (BroadcastPage.isRequesting) {
            BroadcastPage.isRequesting = false;
            hideLoading();
        }
    }
}
