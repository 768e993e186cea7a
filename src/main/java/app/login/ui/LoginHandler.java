/*
 * Routes the results of login-related network requests back into the login screen. Each Message
 * carries a numeric request type in what, an optional sub-type or request id in arg1, and the raw
 * response text in obj. handleMessage parses that text once, then switches on the type to update
 * the static login state on LoginActivity, save accounts through AccountList, change pages with
 * showPage or goBack, and report to the game through onLoginResult or sendCallbackToGame2. Any
 * response whose code is neither 0 nor -1 then reaches a shared error step, which marks a
 * registered input field or shows a toast and clears those field references afterwards.
 */
package app.login.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import sdk.core.login.model.LoginInfo2;
import sdk.core.login.model.NoticeData;
import sdk.core.login.model.PageEntry;
import sdk.core.login.model.LoginData;
import sdk.core.login.model.SavedAccount;
import app.login.util.ApkUtils;
import app.login.util.ImageDownloadThread;
import app.login.web.config.StoreKeys;
import app.pay.ui.LoadingOverlay;
import app.request.HttpRequestThread2;
import app.request.PayResponse;
import sdk.core.login.net.AccountInfo;
import app.request.ResponseParser;

import java.util.List;
import java.util.UUID;

/**
 * Relies on the implicit no-argument Handler constructor, so an instance must be created on a
 * thread that has a Looper, and every message is handled on that thread. Most state is read and
 * written through static members of LoginActivity, so handling order matters: a later response
 * overwrites what an earlier one stored in loginInfo.
 */
public final class LoginHandler extends Handler {
    /**
     * Hot-patch redirect slot consulted by PatchProxy. While it holds no patch, proxy reports
     * isSupported false and the built-in logic below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity that owns the pages, the context and the callbacks to the game. The constructor
     * sets it, and handleMessage dereferences it without a null check, so it must not be null.
     */
    public LoginActivity controller;

    @Override
    public final void handleMessage(Message msg) {
        // The whole body runs only when the patch proxy does not handle the call. When a patch
        // does handle it, none of the state changes below happen.
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 452, new Class[]{Message.class}, Void.TYPE).isSupported) {
            new StringBuilder("get handler msg....").append(msg.what);
            new StringBuilder("...get handler msg....").append((String) msg.obj);
            // Messages are dropped while the activity's loginHandler reference is null, so a
            // response that arrives after that field is cleared changes no login state and shows
            // no error.
            if (this.controller.loginHandler != null) {
                // Parsed once, before the switch, because every branch and the trailing error step
                // read the same result object. Branches may change retInfo.code, and that change
                // decides whether the error step runs.
                PayResponse retInfo = ResponseParser.parse((String) msg.obj);
                // Branches that only act on code 0 do nothing else on failure. Control then falls
                // through to the error display after the switch, so for example a failed type 14
                // still produces a toast or a field error.
                switch (msg.what) {
                    case 1:
                        new StringBuilder("USER_REGISTER = ").append(msg.obj);
                        // Registration succeeded. The login type label is chosen from the
                        // submitted name before that name is overwritten with the server's
                        // userName.
                        if (retInfo.code == 0) {
                            if (LoginActivity.isWechatOpenId(LoginActivity.loginInfo.name)) {
                                LoginActivity.loginInfo.loginType = "微信";
                            } else {
                                LoginActivity.loginInfo.loginType = "帐号";
                            }
                            LoginActivity activity = this.controller;
                            new StringBuilder("handleRegister needCertID = ").append(retInfo.certId);
                            LoginActivity.loginInfo.userId = retInfo.userId;
                            LoginActivity.loginInfo.token = retInfo.token;
                            LoginActivity.loginInfo.name = retInfo.userName;
                            LoginActivity.loginInfo.needCertId = retInfo.certId;
                            LoginActivity.loginInfo.phone = retInfo.phone;
                            // The token and account name go into accountStore as well as
                            // loginInfo, so later steps that read the store see the new
                            // registration.
                            LoginActivity.accountStore.setToken(LoginActivity.loginInfo.token);
                            LoginActivity.accountStore.account = LoginActivity.loginInfo.name;
                            // Status 6 is set before the page decision, so checkLoginFinish and
                            // any game-home page see the post-registration status.
                            LoginActivity.loginStatus = 6;
                            // If tryShowGameHome reports that it showed something, finishing is
                            // postponed and loginPausedForHome records that. Otherwise the login
                            // is finished right away.
                            if (activity.tryShowGameHome()) {
                                LoginActivity.loginPausedForHome = true;
                            } else {
                                // skipBindPrompt is raised only for the duration of
                                // checkLoginFinish and lowered right after, so only this finish
                                // skips the bind prompt.
                                LoginActivity.skipBindPrompt = true;
                                activity.checkLoginFinish();
                                LoginActivity.skipBindPrompt = false;
                            }
                        } else if (retInfo.errorMsg != null && retInfo.errorMsg.contains("已存在") && LoginActivity.isWechatOpenId(LoginActivity.loginInfo.name)) {
                            // A registration that fails because the name already exists ("已存在"),
                            // when that name is a WeChat open id, is retried as a plain account
                            // login with the same name and password. The early return skips the
                            // error toast because the retry's own response reports the outcome.
                            LoginActivity.skipBindPrompt = true;
                            this.controller.sendLoginRequest("帐号", LoginActivity.loginInfo.name, LoginActivity.loginInfo.password, false);
                            return;
                        } else if (this.controller.phoneLoginPage != null && this.controller.phoneLoginPage.layout != null) {
                            // Any other registration failure moves focus back to the username
                            // field, when the phone login page and its layout exist, before the
                            // shared error step shows the message.
                            this.controller.phoneLoginPage.layout.usernameInput.requestFocus();
                        }
                        break;
                    // Type 14 handles a successful account bind: it stores the new identity,
                    // removes the saved guest entry, saves the login data and reports success to
                    // the game.
                    case 14:
                        if (retInfo.code == 0) {
                            LoginActivity activity = this.controller;
                            LoginActivity.resultMessage = "账号绑定成功";
                            new StringBuilder("USER_BIND  SUCCESS pswd = ").append(LoginActivity.loginInfo.password);
                            LoginActivity.loginInfo.userId = retInfo.userId;
                            LoginActivity.loginInfo.token = retInfo.token;
                            LoginActivity.loginInfo.name = retInfo.userName;
                            // If this account was saved before, its stored password replaces the
                            // one in loginInfo, so the account list keeps the credential it
                            // already had.
                            SavedAccount savedInfo = AccountList.findAccount(LoginActivity.loginInfo.name);
                            if (savedInfo != null) {
                                LoginActivity.loginInfo.password = savedInfo.password;
                                new StringBuilder("USER_BIND savedInfo.getPassword = ").append(savedInfo.password);
                            }
                            // Saved before the guest entry is removed, so the list holds the bound
                            // account even if the removal step changes it.
                            AccountList.saveLoginInfo(activity.context, LoginActivity.loginInfo);
                            // Drop the saved guest account, unless a hot-fix patch takes over
                            Context context = activity.context;
                            // Guest removal is first offered to the patch proxy under
                            // AccountList's redirect slot. When a patch handles it, the loop below
                            // is skipped.
                            PatchProxyResult removeResult = PatchProxy.proxy(new Object[]{context, "游客"}, null, AccountList.changeQuickRedirect, true, 582, new Class[]{Context.class, String.class}, String.class);
                            if (removeResult.isSupported) {
                                String removedPassword = (String) removeResult.result;
                            } else {
                                // Deletes every saved account whose user name is the guest label
                                // "游客" ("guest"), then writes the whole list back as JSON under
                                // the fixed key passed to saveString.
                                for (int i = 0; i < AccountList.accounts.size(); i++) {
                                    if ("游客".equals(AccountList.accounts.get(i).getUserName())) {
                                        String removedPassword = AccountList.accounts.get(i).password;
                                        AccountList.accounts.remove(i);
                                    }
                                }
                                AccountList.saveString(context, "Leshusdk2", AccountList.listToJson(AccountList.accounts));
                            }
                            // LoginData is the record handed to the game and persisted. isGuest
                            // "0" marks it as a non-guest account. Auto-login is turned off before
                            // it is saved.
                            LoginData accountInfo = new LoginData();
                            accountInfo.userId = LoginActivity.loginInfo.userId;
                            accountInfo.token = LoginActivity.loginInfo.token;
                            accountInfo.displayName = LoginActivity.loginInfo.name;
                            accountInfo.isGuest = "0";
                            LoginActivity.accountStore.setAutoLogin(false);
                            AccountList.saveLoginData(activity, AccountList.toJson(accountInfo));
                            // When activityType is 7 the game gets two callbacks, the second with
                            // the extra true flag. Every other activity type gets a single
                            // onLoginResult.
                            if (activity.activityType == 7) {
                                activity.sendCallbackToGame2(0, accountInfo);
                                activity.sendCallbackToGame2(0, accountInfo, true);
                            } else {
                                activity.onLoginResult(0, accountInfo);
                            }
                            break;
                        }
                        break;
                    // Type 19 handles a successful phone login. The device token from the response
                    // is kept as phoneToken, status becomes 2, and checkLoginFinish completes the
                    // flow.
                    case 19:
                        if (retInfo.code == 0) {
                            LoginActivity.loginInfo.loginType = "手机";
                            LoginActivity activity = this.controller;
                            LoginActivity.loginInfo.userId = retInfo.userId;
                            LoginActivity.loginInfo.token = retInfo.token;
                            LoginActivity.loginInfo.name = retInfo.userName;
                            LoginActivity.loginInfo.phoneToken = retInfo.deviceToken;
                            LoginActivity.loginInfo.name = retInfo.userName;
                            new StringBuilder("asddf ---retInfo.devicetoken = ").append(retInfo.deviceToken);
                            LoginActivity.loginStatus = 2;
                            LoginActivity.loginInfo.needCertId = retInfo.certId;
                            LoginActivity.loginInfo.phone = retInfo.phone;
                            activity.checkLoginFinish();
                            break;
                        }
                        break;
                    // Type 21 handles a successful bind. The login type is "手机" (phone) when the
                    // current name passes ApkUtils.isPhoneNumber and "帐号" (account) otherwise. The
                    // rest mirrors type 14 without the guest removal and with a single
                    // onLoginResult.
                    case 21:
                        if (retInfo.code == 0) {
                            if (ApkUtils.isPhoneNumber(LoginActivity.loginInfo.name)) {
                                LoginActivity.loginInfo.loginType = "手机";
                            } else {
                                LoginActivity.loginInfo.loginType = "帐号";
                            }
                            LoginActivity activity = this.controller;
                            AccountList.saveLoginInfo(activity.context, LoginActivity.loginInfo);
                            LoginActivity.resultMessage = "账号绑定成功";
                            LoginData accountInfo2 = new LoginData();
                            accountInfo2.userId = LoginActivity.loginInfo.userId;
                            accountInfo2.token = LoginActivity.loginInfo.token;
                            accountInfo2.displayName = LoginActivity.loginInfo.name;
                            accountInfo2.isGuest = "0";
                            LoginActivity.accountStore.setAutoLogin(false);
                            AccountList.saveLoginData(activity, AccountList.toJson(accountInfo2));
                            activity.onLoginResult(0, accountInfo2);
                            break;
                        }
                        break;
                    // Type 22 runs after a verification code is accepted. What comes next depends
                    // on LoginActivity.loginStep: step 1 binds the guest, 2 shows page 8, 3 sends
                    // a bind request, 6 shows page 4 with the phone filled in. Any other step does
                    // nothing.
                    case 22:
                        if (retInfo.code == 0) {
                            LoginActivity activity = this.controller;
                            if (LoginActivity.loginStep != 1) {
                                switch (LoginActivity.loginStep) {
                                    case 2:
                                        activity.showPage(new int[]{8});
                                        break;
                                    case 3:
                                        // The step 3 bind request is built from the stored name
                                        // and password, the code typed on the phone code page, and
                                        // the number the code was sent to
                                        // (PhoneCodePage.sentCode).
                                        String account = LoginActivity.loginInfo.name;
                                        String password = LoginActivity.loginInfo.password;
                                        String code = activity.phoneCodePage.pageView.codeInput.getText().toString();
                                        String phone = PhoneCodePage.sentCode;
                                        AccountInfo params = new AccountInfo();
                                        params.account = account;
                                        // A password that is already 32 characters long is sent as
                                        // is, on the assumption it is already an MD5 digest. Any
                                        // other length is hashed first, so a 6-character password
                                        // is sent as its 32-character digest.
                                        params.password = password.length() != 32 ? LoadingOverlay.md5(password) : password;
                                        params.extra = code;
                                        params.phone = phone;
                                        // Request type 21 uses the same number as the bind-success
                                        // branch above.
                                        HttpRequestThread2.request(21, params);
                                        break;
                                    // Step 6 goes to page 4 and copies both the number the code
                                    // was sent to and the typed input into the login panel.
                                    case 6:
                                        activity.showPage(new int[]{4});
                                        activity.loginView.panel.setPhone(PhoneCodePage.sentCode);
                                        activity.loginView.panel.phoneView.setText(activity.phoneCodePage.getInputText());
                                        break;
                                }
                            } else if (!TextUtils.isEmpty(retInfo.userName)) {
                                LoginActivity.loginInfo.name = PhoneCodePage.sentCode;
                                LoginActivity.loginInfo.name = retInfo.userName;
                                LoginActivity.reqBindGuest(LoginActivity.loginInfo.name, "", activity.phoneCodePage.pageView.codeInput.getText().toString());
                            } else {
                                LoginActivity.loginInfo.name = retInfo.userName;
                                LoginActivity.loginInfo.name = PhoneCodePage.sentCode;
                                // Without a server user name, the bind uses the phone number as
                                // the name and a fresh random password: the MD5 of a random UUID.
                                // That password is kept in loginInfo so later saves store it.
                                LoginActivity.loginInfo.password = LoadingOverlay.md5(UUID.randomUUID().toString());
                                LoginActivity.reqBindGuest(LoginActivity.loginInfo.name, LoginActivity.loginInfo.password, activity.phoneCodePage.pageView.codeInput.getText().toString());
                            }
                            break;
                        }
                        break;
                    // Type 25 only records the response's certName flag in needPhoneBindCheck when
                    // the call succeeds.
                    case 25:
                        new StringBuilder("CERTIFICATION_ID_OPEN = ").append(msg.obj);
                        if (retInfo.code == 0) {
                            new StringBuilder("handleCertNameOpen = ").append(retInfo.certName);
                            LoginActivity.needPhoneBindCheck = retInfo.certName;
                            break;
                        }
                        break;
                    // Type 26 handles a successful identity check. It stores the new certStatus,
                    // shows "认证成功" ("verification succeeded") and returns to the previous page.
                    case 26:
                        if (retInfo.code == 0) {
                            LoginActivity activity = this.controller;
                            LoginActivity.loginInfo.certStatus = retInfo.certStatus;
                            Toast.makeText(activity, "认证成功", Toast.LENGTH_SHORT).show();
                            activity.onPageBack();
                            break;
                        }
                        break;
                    case 27:
                        if (retInfo.code == 0) {
                            LoginActivity activity = this.controller;
                            // arg1 selects the kind of type 27 response: 1 is a notice line for
                            // the active page, 3 a notice page, 4 a tip text with an optional
                            // avatar. Other values are ignored.
                            switch (msg.arg1) {
                                case 1:
                                    // A non-empty notice is padded with spaces before display. An
                                    // empty or missing one clears the message on the active page.
                                    // Nothing happens when no page is active.
                                    if (LoginActivity.activeBasePage != null) {
                                        if (retInfo.noticeText != null && retInfo.noticeText.length() > 0) {
                                            LoginActivity.activeBasePage.showMessage2(" " + retInfo.noticeText + "   ");
                                        } else {
                                            LoginActivity.activeBasePage.showMessage2("");
                                        }
                                    }
                                    break;
                                case 3:
                                    // The server's needBind flag decides whether to show the
                                    // notice page. A saved "don't show again" mark on this account
                                    // overrides it only when the mark equals
                                    // ApkUtils.currentMark().
                                    LoginActivity.showNoticePage = retInfo.needBind;
                                    SavedAccount marked = AccountList.findAccount(LoginActivity.loginInfo.name);
                                    if (marked != null && ApkUtils.currentMark().equals(marked.extras.get(StoreKeys.NOTICE_MARK))) {
                                        // "don't show again" was ticked today
                                        LoginActivity.showNoticePage = false;
                                    }
                                    if (LoginActivity.showNoticePage) {
                                        NoticeData data = new NoticeData();
                                        data.buttonText = retInfo.buttonText;
                                        data.html = retInfo.noticeText;
                                        data.type = retInfo.extraText;
                                        data.title = retInfo.noticeTitle;
                                        data.url = retInfo.statusText;
                                        // The notice page is created lazily on first use and
                                        // reused afterwards. Its fields come from several response
                                        // fields: statusText becomes the url, extraText the type.
                                        if (activity.noticePage == null) {
                                            activity.noticePage = new NoticePage(activity);
                                        }
                                        activity.noticePage.showNotice(data);
                                    }
                                    break;
                                case 4:
                                    LoginActivity.tipMessage = retInfo.statusText;
                                    // A non-empty avatar URL starts a background download that
                                    // reports to sdkHandler. Without a URL, any previous avatar
                                    // bitmap is recycled and cleared so a stale picture is not
                                    // shown.
                                    if (retInfo.avatarUrl != null && retInfo.avatarUrl.length() > 0) {
                                        String url = retInfo.avatarUrl;
                                        new ImageDownloadThread(LoginActivity.sdkHandler, url).start();
                                        break;
                                    } else {
                                        if (LoginActivity.avatarBitmap != null) {
                                            LoginActivity.avatarBitmap.recycle();
                                            LoginActivity.avatarBitmap = null;
                                            break;
                                        }
                                    }
                                    break;
                            }
                        }
                        break;
                    // Types 28 and 29 are QQ and WeChat logins. They differ only in the loginType
                    // label set before handleLoginResponse. On failure while page 12 is current,
                    // the page is popped before the error step runs.
                    case 28:
                        if (retInfo.code == 0) {
                            LoginActivity.loginInfo.loginType = "QQ";
                            LoginActivity.handleLoginResponse(this.controller, retInfo);
                            break;
                        } else {
                            new StringBuilder("retInfo.code1 = ").append(retInfo.code);
                            if (LoginActivity.currentPageId == 12) {
                                this.controller.goBack();
                                break;
                            }
                        }
                        break;
                    case 29:
                        if (retInfo.code == 0) {
                            LoginActivity.loginInfo.loginType = "微信";
                            LoginActivity.handleLoginResponse(this.controller, retInfo);
                            break;
                        } else {
                            new StringBuilder("retInfo.code1 = ").append(retInfo.code);
                            if (LoginActivity.currentPageId == 12) {
                                this.controller.goBack();
                                break;
                            }
                        }
                        break;
                    // Type 30 handles a successful phone bind. It is built from the response
                    // fields directly rather than from loginInfo, so the game receives the
                    // server's userId, token and name.
                    case 30:
                        if (retInfo.code == 0) {
                            LoginActivity activity = this.controller;
                            LoginActivity.resultMessage = "账号绑定成功";
                            LoginActivity.loginInfo.userId = retInfo.userId;
                            LoginActivity.loginInfo.token = retInfo.token;
                            LoginActivity.loginInfo.name = retInfo.userName;
                            LoginActivity.loginInfo.loginType = "手机";
                            AccountList.saveLoginInfo(activity.context, LoginActivity.loginInfo);
                            LoginData temporary = new LoginData();
                            temporary.userId = retInfo.userId;
                            temporary.token = retInfo.token;
                            temporary.displayName = retInfo.userName;
                            temporary.isGuest = "0";
                            LoginActivity.accountStore.setAutoLogin(false);
                            AccountList.saveLoginData(activity, AccountList.toJson(temporary));
                            if (activity.activityType == 7) {
                                activity.sendCallbackToGame2(0, temporary);
                                activity.sendCallbackToGame2(0, temporary, true);
                            } else {
                                activity.onLoginResult(0, temporary);
                            }
                            break;
                        }
                        break;
                    // Type 2 handles a successful guest login. The display name is forced to the
                    // guest label "游客" whatever userName the server sent.
                    case 2:
                        if (retInfo.code == 0) {
                            LoginActivity.loginInfo.loginType = "Guest";
                            LoginActivity activity = this.controller;
                            LoginActivity.loginInfo.userId = retInfo.userId;
                            LoginActivity.loginInfo.token = retInfo.token;
                            LoginActivity.loginInfo.name = retInfo.userName;
                            LoginActivity.loginInfo.name = "游客";
                            LoginActivity.accountStore.setToken(LoginActivity.loginInfo.token);
                            LoginActivity.accountStore.account = LoginActivity.loginInfo.name;
                            // Outside quick login the status is forced to 2, so the status-1
                            // branch below can be reached only during quick login. In that case
                            // status moves from 1 to 5 without changing pages.
                            if (!com.dortetix.loginsdk.controller.LoginActivity.isQuickLogin) {
                                com.dortetix.loginsdk.controller.LoginActivity.loginStatus = 2;
                            }
                            if (com.dortetix.loginsdk.controller.LoginActivity.loginStatus == 1) {
                                com.dortetix.loginsdk.controller.LoginActivity.loginStep = 1;
                                com.dortetix.loginsdk.controller.LoginActivity.loginStatus = 5;
                            } else if (com.dortetix.loginsdk.controller.LoginActivity.loginStatus == 2) {
                                com.dortetix.loginsdk.controller.LoginActivity.loginStep = 1;
                                activity.showPage(new int[]{2});
                            }
                        } else if (com.dortetix.loginsdk.controller.LoginActivity.currentPageId == 12) {
                            this.controller.goBack();
                        }
                        break;
                    default:
                        // The remaining types are handled in a second switch. Any type not listed
                        // in either switch changes nothing here and only goes through the error
                        // step.
                        switch (msg.what) {
                            case 3:
                                // Type 3 is the account login result. arg1 carries the
                                // credentialChangeCount that was current when the request was
                                // sent. A mismatch means the credentials changed since then, so
                                // this stale response is dropped with no error shown.
                                if (com.dortetix.loginsdk.controller.LoginActivity.credentialChangeCount != msg.arg1) {
                                    new StringBuilder("login id not match  mLoginID = ").append(com.dortetix.loginsdk.controller.LoginActivity.credentialChangeCount).append(",msg.arg1 = ").append(msg.arg1);
                                    return;
                                } else if (retInfo.code != 0) {
                                    new StringBuilder("retInfo.code1 = ").append(retInfo.code);
                                    // Error code 200101 on page 12 or 15 is treated as an expired
                                    // session. onLoginExpired handles it, page 15 is shown, and
                                    // code is set to -1, which keeps the error step from adding a
                                    // second message.
                                    if (200101 == retInfo.code) {
                                        if (com.dortetix.loginsdk.controller.LoginActivity.currentPageId == 12 || com.dortetix.loginsdk.controller.LoginActivity.currentPageId == 15) {
                                            ResponseParser.onLoginExpired(this.controller.context, retInfo);
                                            retInfo.code = -1;
                                            this.controller.showPage(new int[]{15});
                                        }
                                    } else if (com.dortetix.loginsdk.controller.LoginActivity.currentPageId == 12) {
                                        this.controller.goBack();
                                    }
                                } else {
                                    // On success the login type is derived from the name: phone
                                    // numbers get "手机" unless the type is already the distinct
                                    // "手机DT" label, WeChat open ids get "微信", and everything else
                                    // gets "帐号".
                                    if (ApkUtils.isPhoneNumber(com.dortetix.loginsdk.controller.LoginActivity.loginInfo.name)) {
                                        if (!"手机DT".equals(com.dortetix.loginsdk.controller.LoginActivity.loginInfo.loginType)) {
                                            com.dortetix.loginsdk.controller.LoginActivity.loginInfo.loginType = "手机";
                                        }
                                    } else if (!com.dortetix.loginsdk.controller.LoginActivity.isWechatOpenId(com.dortetix.loginsdk.controller.LoginActivity.loginInfo.name)) {
                                        com.dortetix.loginsdk.controller.LoginActivity.loginInfo.loginType = "帐号";
                                    } else {
                                        com.dortetix.loginsdk.controller.LoginActivity.loginInfo.loginType = "微信";
                                    }
                                    LoginActivity.handleLoginResponse(this.controller, retInfo);
                                    break;
                                }
                                break;
                            // Type 4 handles a successful password change. It shows "密码修改成功！"
                            // ("password changed"), clears both new-password inputs and refills
                            // the account input.
                            case 4:
                                if (retInfo.code == 0) {
                                    LoginActivity activity = this.controller;
                                    Toast.makeText(activity.context, "密码修改成功！", Toast.LENGTH_SHORT).show();
                                    activity.newPasswordPanel.ui.newPasswordInput.setText("");
                                    activity.newPasswordPanel.ui.confirmPasswordInput.setText("");
                                    // loginInfo.name is first set from bindAccountName and then
                                    // replaced by the server's userName. The saved entry therefore
                                    // uses the server name, paired with bindPassword.
                                    activity.nameInputPanel.panel.accountInput.setText(LoginActivity.bindAccountName);
                                    LoginActivity.loginInfo.name = LoginActivity.bindAccountName;
                                    LoginActivity.loginInfo.password = LoginActivity.bindPassword;
                                    LoginActivity.loginInfo.name = retInfo.userName;
                                    if (ApkUtils.isPhoneNumber(LoginActivity.loginInfo.name)) {
                                        LoginActivity.loginInfo.loginType = "手机";
                                    } else {
                                        LoginActivity.loginInfo.loginType = "帐号";
                                    }
                                    AccountList.saveLoginInfo(activity.context, LoginActivity.loginInfo);
                                    activity.onPageBack();
                                    break;
                                }
                                break;
                            // Type 5 is the result of a verification code request. On success the
                            // loginStep chooses which code page to open and which countdown to
                            // start.
                            case 5:
                                int retCode = retInfo.code;
                                if (retCode != 0) {
                                    // For 10010 ("操作过于频繁" – "operation too frequent") the
                                    // countdown keeps running. Any other failure cancels it. In
                                    // both cases the error step then shows the message.
                                    if (retCode == 10010) {
                                        break;
                                    } else {
                                        SmsCountdownTimer countdown = LoginActivity.pageController;
                                        if (countdown != null) {
                                            countdown.cancel();
                                        }
                                        break;
                                    }
                                } else {
                                    LoginActivity activity = this.controller;
                                    // For every step, showPage returning false means the target
                                    // page was not opened. Only the "验证码发送成功" ("code sent") toast
                                    // is shown then, and no timer is started, except in step 5,
                                    // which still enables verify mode.
                                    switch (LoginActivity.loginStep) {
                                        case 1:
                                        case 3:
                                        case 6:
                                            if (activity.showPage(new int[]{1})) {
                                                PhoneCodePage.controller3.start();
                                                activity.phoneCodePage.showCodeHint(LoginActivity.reportInfo.account);
                                                break;
                                            } else {
                                                Toast.makeText(activity, "验证码发送成功", Toast.LENGTH_SHORT).show();
                                                break;
                                            }
                                        case 2:
                                            // Step 2 branches on accountState: -1 opens page 7
                                            // hinted with bindAccountName, 1 opens page 7 hinted
                                            // with the response phone, 2 opens page 16, 0 opens
                                            // page 17, and any other value opens nothing.
                                            if (retInfo.accountState != -1) {
                                                if (retInfo.accountState != 2) {
                                                    if (retInfo.accountState != 1) {
                                                        if (retInfo.accountState == 0) {
                                                            activity.showPage(new int[]{17});
                                                            break;
                                                        }
                                                    } else if (activity.showPage(new int[]{7})) {
                                                        activity.codeLoginPanel.showSentHint(retInfo.phone);
                                                        CodeLoginPanel.smsTimer.start();
                                                        break;
                                                    } else {
                                                        Toast.makeText(activity, "验证码发送成功", Toast.LENGTH_SHORT).show();
                                                        break;
                                                    }
                                                } else {
                                                    // For accountState 2 the bind page is filled with
                                                    // the response's phone and, as the bound email, the
                                                    // response's password field.
                                                    activity.showPage(new int[]{16});
                                                    activity.accountBindPage.setBoundPhone(retInfo.phone);
                                                    activity.accountBindPage.setBoundEmail(retInfo.password);
                                                    break;
                                                }
                                            } else if (activity.showPage(new int[]{7})) {
                                                activity.codeLoginPanel.showSentHint(com.dortetix.loginsdk.controller.LoginActivity.bindAccountName);
                                                CodeLoginPanel.smsTimer.start();
                                                break;
                                            } else {
                                                Toast.makeText(activity, "验证码发送成功", Toast.LENGTH_SHORT).show();
                                                break;
                                            }
                                            break;
                                        // Step 4 opens page 10, shows bindAccountName as the
                                        // destination and starts that page's countdown.
                                        case 4:
                                            if (activity.showPage(new int[]{10})) {
                                                activity.smsVerifyPage.showSentCode(com.dortetix.loginsdk.controller.LoginActivity.bindAccountName);
                                                SmsVerifyPage.controller2.start();
                                                break;
                                            } else {
                                                Toast.makeText(activity, "验证码发送成功", Toast.LENGTH_SHORT).show();
                                                break;
                                            }
                                        // Step 5 opens page 20 and copies three fields from the
                                        // phone bind page into the verify panel before enabling
                                        // verify mode.
                                        case 5:
                                            if (activity.showPage(new int[]{20})) {
                                                VerifyCodePanel.countdown.start();
                                                activity.verifyCodePanel.setPhone(activity.phoneBindPage.phone);
                                                activity.verifyCodePanel.setPassword(activity.phoneBindPage.code);
                                                activity.verifyCodePanel.setCode(activity.phoneBindPage.boundPhone);
                                                activity.verifyCodePanel.enableVerifyMode();
                                                break;
                                            } else {
                                                activity.verifyCodePanel.enableVerifyMode();
                                                Toast.makeText(activity, "验证码发送成功", Toast.LENGTH_SHORT).show();
                                                break;
                                            }
                                    }
                                }
                                break;
                        }
                }
                new StringBuilder("retInfo.code2 = ").append(retInfo.code);
                // Shared error step. It runs for every response that reaches this point with a
                // code other than 0 (success) or -1 (already handled). Branches that return
                // earlier skip it.
                if (retInfo.code != 0 && retInfo.code != -1) {
                    // The id of the page beneath the current one: the patch result if a patch
                    // handles it, otherwise the second-from-top entry of pageStack. A stack of
                    // fewer than two entries yields 0, for example a stack of [12] gives 0.
                    PatchProxyResult pageResult = PatchProxy.proxy(new Object[0], null, LoginActivity.changeQuickRedirect, true, 421, new Class[0], Integer.TYPE);
                    int currentIdx;
                    if (pageResult.isSupported) {
                        currentIdx = (Integer) pageResult.result;
                    } else if (LoginActivity.pageStack.size() < 2) {
                        currentIdx = 0;
                    } else {
                        List<PageEntry> pageStack = LoginActivity.pageStack;
                        currentIdx = pageStack.get(pageStack.size() - 2).pageId;
                    }
                    // When page 12 sits directly on top of page 15, the failure is handed to
                    // onLoginExpired and no toast or field error is shown.
                    if (15 == currentIdx && com.dortetix.loginsdk.controller.LoginActivity.currentPageId == 12) {
                        ResponseParser.onLoginExpired(this.controller.context, retInfo);
                        return;
                    }
                    // The finally block clears all three input field references on every exit from
                    // this step, including the early returns. Pages must register their fields
                    // again before the next request if they want inline errors.
                    try {
                    int errorCode = retInfo.code;
                    new StringBuilder("showErrorMessage = ").append(errorCode);
                    // Without a context no toast can be shown, so the step ends here. The field
                    // references are still cleared by the finally block.
                    if (this.controller.context == null) {
                        new StringBuilder("showErrorMessage context == null,code = ").append(errorCode);
                        return;
                    }
                    String errorText;
                    // Known codes map to fixed texts. For codes tied to one input, the message is
                    // shown on that field when it is registered, and the method returns without a
                    // toast. When the field is absent, the same text is toasted.
                    switch (errorCode) {
                        case 0:
                            errorText = "成功";
                            break;
                        case 10001:
                            errorText = "参数为空或不符合规则";
                            break;
                        case 10002:
                            if (com.dortetix.loginsdk.controller.LoginActivity.accountInputField == null) {
                                errorText = "手机号格式不正确!";
                                break;
                            } else {
                                com.dortetix.loginsdk.controller.LoginActivity.accountInputField.showError("手机号格式不正确!");
                                return;
                            }
                        case 10003:
                            if (com.dortetix.loginsdk.controller.LoginActivity.accountInputField == null) {
                                errorText = "邮箱用户名错误";
                                break;
                            } else {
                                com.dortetix.loginsdk.controller.LoginActivity.accountInputField.showError("邮箱用户名错误");
                                return;
                            }
                        case 10004:
                            if (com.dortetix.loginsdk.controller.LoginActivity.passwordInputField == null) {
                                errorText = "用户密码错误";
                                break;
                            } else {
                                com.dortetix.loginsdk.controller.LoginActivity.passwordInputField.showError("密码错误");
                                return;
                            }
                        case 10005:
                            errorText = "Token错误";
                            break;
                        case 10006:
                            errorText = "时间格式错误";
                            break;
                        case 10007:
                            if (com.dortetix.loginsdk.controller.LoginActivity.accountInputField == null) {
                                errorText = "用户名已经存在";
                                break;
                            } else {
                                com.dortetix.loginsdk.controller.LoginActivity.accountInputField.showError("用户名已经存在");
                                return;
                            }
                        case 10008:
                            errorText = "设备号错误";
                            break;
                        case 10009:
                            errorText = "IP注册数超过限制";
                            break;
                        case 10010:
                            errorText = "操作过于频繁，请稍后再试!";
                            break;
                        default:
                            // The nested switches only extend the code table. Each level handles a
                            // further group of codes and passes unknown ones down to the next
                            // default.
                            switch (errorCode) {
                                case 10012:
                                    if (com.dortetix.loginsdk.controller.LoginActivity.accountInputField == null) {
                                        errorText = "用户名不存在";
                                        break;
                                    } else {
                                        com.dortetix.loginsdk.controller.LoginActivity.accountInputField.showError("用户名不存在");
                                        return;
                                    }
                                case 10013:
                                    errorText = "邮件发送失败";
                                    break;
                                case 10014:
                                    errorText = "IP发送邮件数超过限制";
                                    break;
                                case 10015:
                                    // For 10015 the account field is preferred. Without it, the
                                    // extra field gets a differently worded message. With neither
                                    // field, a toast is shown.
                                    if (com.dortetix.loginsdk.controller.LoginActivity.accountInputField != null) {
                                        com.dortetix.loginsdk.controller.LoginActivity.accountInputField.showError("该号码接收验证码超过限制");
                                        return;
                                    } else if (com.dortetix.loginsdk.controller.LoginActivity.extraInputField != null) {
                                        com.dortetix.loginsdk.controller.LoginActivity.extraInputField.showError("发送验证码次数超过限制");
                                        return;
                                    } else {
                                        errorText = "该号码接收验证码超过限制";
                                        break;
                                    }
                                default:
                                    switch (errorCode) {
                                        case 11001:
                                            if (com.dortetix.loginsdk.controller.LoginActivity.extraInputField == null) {
                                                errorText = "验证码错误";
                                                break;
                                            } else {
                                                com.dortetix.loginsdk.controller.LoginActivity.extraInputField.showError("验证码错误");
                                                return;
                                            }
                                        case 21001:
                                            errorText = "网络连接失败，请检查后重试";
                                            break;
                                        default:
                                            switch (errorCode) {
                                                // The 200101 text depends on the page: on page 12 or
                                                // 15 it reads as an expired session, anywhere else
                                                // as a wrong username or password.
                                                case 200101:
                                                    StringBuilder sb = new StringBuilder("__LoginActivity.getInstance().mCurrentPageIndex = ");
                                                    sb.append(com.dortetix.loginsdk.controller.LoginActivity.currentPageId);
                                                    if (com.dortetix.loginsdk.controller.LoginActivity.currentPageId != 12) {
                                                        if (com.dortetix.loginsdk.controller.LoginActivity.currentPageId != 15) {
                                                            errorText = "用户名或密码错误";
                                                            break;
                                                        }
                                                    }
                                                    errorText = "登录状态失效，请重新登录";
                                                    break;
                                                default:
                                                    // Unknown codes route the server's errorMsg by
                                                    // keyword to the first matching registered field:
                                                    // "用户", "手机" or "邮箱" (user, phone, email) go to the
                                                    // account field, "验证码" (verification code) to the
                                                    // extra field, "密码" (password) to the password
                                                    // field. With no match, the raw errorMsg is toasted.
                                                    if (com.dortetix.loginsdk.controller.LoginActivity.accountInputField == null || (!retInfo.errorMsg.contains("用户") && !retInfo.errorMsg.contains("手机") && !retInfo.errorMsg.contains("邮箱"))) {
                                                        if (com.dortetix.loginsdk.controller.LoginActivity.extraInputField == null || !retInfo.errorMsg.contains("验证码")) {
                                                            if (com.dortetix.loginsdk.controller.LoginActivity.passwordInputField == null || !retInfo.errorMsg.contains("密码")) {
                                                                errorText = retInfo.errorMsg;
                                                                break;
                                                            } else {
                                                                com.dortetix.loginsdk.controller.LoginActivity.passwordInputField.showError(retInfo.errorMsg);
                                                                return;
                                                            }
                                                        } else {
                                                            com.dortetix.loginsdk.controller.LoginActivity.extraInputField.showError(retInfo.errorMsg);
                                                            return;
                                                        }
                                                    } else {
                                                        com.dortetix.loginsdk.controller.LoginActivity.accountInputField.showError(retInfo.errorMsg);
                                                        return;
                                                    }
                                            }
                                    }
                            }
                    }
                    // Reached only when no field took the message, so each failure produces either
                    // one inline error or one short toast.
                    Toast.makeText(this.controller.context, errorText, Toast.LENGTH_SHORT).show();
                    return;
                    } finally {
                        com.dortetix.loginsdk.controller.LoginActivity.accountInputField = null;
                        com.dortetix.loginsdk.controller.LoginActivity.extraInputField = null;
                        com.dortetix.loginsdk.controller.LoginActivity.passwordInputField = null;
                    }
                }
                return;
            }
            return;
        }
        return;
    }

    /**
     * Stores the owning activity. handleMessage reads it for every message, so it must be
     * non-null.
     */
    public LoginHandler(LoginActivity activity) {
        this.controller = activity;
    }
}
