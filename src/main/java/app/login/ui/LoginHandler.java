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

import app.login.model.LoginInfo2;
import app.login.model.NoticeData;
import app.login.model.PageEntry;
import app.login.model.AccountInfo;
import app.login.util.ApkUtils;
import app.login.util.ImageDownloadThread;
import app.pay.ui.LoadingOverlay;
import app.request.HttpRequestThread2;
import app.request.PayResponse;
import app.request.RequestParams;
import app.request.ResponseParser;

import java.util.List;

public final class LoginHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LoginActivity controller;

    @Override
    public final void handleMessage(Message msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 452, new Class[]{Message.class}, Void.TYPE).isSupported) {
            new StringBuilder("get handler msg....").append(msg.what);
            new StringBuilder("...get handler msg....").append((String) msg.obj);
            if (this.controller.dispatchHandler != null) {
                PayResponse retInfo = ResponseParser.parse((String) msg.obj);
                switch (msg.what) {
                    case 1:
                        new StringBuilder("USER_REGISTER = ").append(msg.obj);
                        if (retInfo.code == 0) {
                            if (LoginActivity.isWechatOpenId(LoginActivity.loginInfo.account)) {
                                LoginActivity.loginInfo.loginType = "微信";
                            } else {
                                LoginActivity.loginInfo.loginType = "帐号";
                            }
                            LoginActivity activity = this.controller;
                            new StringBuilder("handleRegister needCertID = ").append(retInfo.certId);
                            LoginActivity.loginInfo.userId = retInfo.userId;
                            LoginActivity.loginInfo.token = retInfo.token;
                            LoginActivity.loginInfo.account = retInfo.userName;
                            LoginActivity.loginInfo.certId = retInfo.certId;
                            LoginActivity.loginInfo.phone = retInfo.phone;
                            LoginActivity.accountStore.setToken(LoginActivity.loginInfo.token);
                            LoginActivity.accountStore.account = LoginActivity.loginInfo.account;
                            String retPhone = LoginActivity.loginInfo.phone;
                            LoginActivity.loginStatus = 6;
                            if (activity.shouldDeferLogin()) {
                                LoginActivity.pendingLoginRetry = true;
                            } else {
                                LoginActivity.autoLoginPending = true;
                                activity.checkLoginFinish();
                                LoginActivity.autoLoginPending = false;
                            }
                        } else if (retInfo.errorMsg != null && retInfo.errorMsg.contains("已存在") && LoginActivity.isWechatOpenId(LoginActivity.loginInfo.account)) {
                            LoginActivity.autoLoginPending = true;
                            LoginActivity activity2 = this.controller;
                            activity2.sendLoginRequest("帐号", LoginActivity.loginInfo.account, LoginActivity.loginInfo.password, false);
                            return;
                        } else if (this.controller.resetPwdPage != null && this.controller.resetPwdPage.layout != null) {
                            this.controller.resetPwdPage.layout.input.requestFocus();
                        }
                        break;
                    case 14:
                        if (retInfo.code == 0) {
                            LoginActivity activity3 = this.controller;
                            LoginActivity.pendingToast = "账号绑定成功";
                            new StringBuilder("USER_BIND  SUCCESS pswd = ").append(LoginActivity.loginInfo.password);
                            LoginActivity.loginInfo.userId = retInfo.userId;
                            LoginActivity.loginInfo.token = retInfo.token;
                            LoginActivity.loginInfo.userName = retInfo.userName;
                            LoginInfo2 savedInfo = ProviderList.find(LoginActivity.loginInfo.userName);
                            if (savedInfo != null) {
                                LoginActivity.loginInfo.password = savedInfo.password;
                                new StringBuilder("USER_BIND savedInfo.getPassword = ").append(savedInfo.password);
                            }
                            ProviderList.save(activity3.appContext, LoginActivity.loginInfo);
                            // Drop the saved guest account, unless a hot-fix patch takes over
                            Context context = activity3.appContext;
                            PatchProxyResult removeResult = PatchProxy.proxy(new Object[]{context, "游客"}, null, ProviderList.changeQuickRedirect, true, 582, new Class[]{Context.class, String.class}, String.class);
                            if (removeResult.isSupported) {
                                String removedPassword = (String) removeResult.result;
                            } else {
                                for (int i = 0; i < ProviderList.accounts.size(); i++) {
                                    if ("游客".equals(ProviderList.accounts.get(i).getUserName())) {
                                        String removedPassword = ProviderList.accounts.get(i).password;
                                        ProviderList.accounts.remove(i);
                                    }
                                }
                                ProviderList.writeString(context, "Leshusdk2", ProviderList.accountsToJson(ProviderList.accounts));
                            }
                            AccountInfo accountInfo = new AccountInfo();
                            accountInfo.userId = LoginActivity.loginInfo.userId;
                            accountInfo.token = LoginActivity.loginInfo.token;
                            accountInfo.account = LoginActivity.loginInfo.userName;
                            accountInfo.loginName = "0";
                            LoginActivity.accountStore.setAutoLogin(false);
                            ProviderList.saveCurrentLogin(activity3, ProviderList.toJsonString(accountInfo));
                            if (activity3.pageType == 7) {
                                activity3.startCallbackTask(0, accountInfo);
                                activity3.sendCallbackToGame2(0, accountInfo, true);
                            } else {
                                activity3.handleStatusResult(0, accountInfo);
                            }
                            break;
                        }
                        break;
                    case 19:
                        if (retInfo.code == 0) {
                            LoginActivity.loginInfo.loginType = "手机";
                            LoginActivity activity4 = this.controller;
                            LoginActivity.loginInfo.userId = retInfo.userId;
                            LoginActivity.loginInfo.token = retInfo.token;
                            LoginActivity.loginInfo.account = retInfo.userName;
                            LoginActivity.loginInfo.deviceToken = retInfo.deviceToken;
                            LoginActivity.loginInfo.userName = retInfo.userName;
                            new StringBuilder("asddf ---retInfo.devicetoken = ").append(retInfo.deviceToken);
                            LoginActivity.loginStatus = 2;
                            LoginActivity.loginInfo.certId = retInfo.certId;
                            LoginActivity.loginInfo.phone = retInfo.phone;
                            activity4.checkLoginFinish();
                            break;
                        }
                        break;
                    case 21:
                        if (retInfo.code == 0) {
                            if (ApkUtils.isPhoneNumber(LoginActivity.loginInfo.account)) {
                                LoginActivity.loginInfo.loginType = "手机";
                            } else {
                                LoginActivity.loginInfo.loginType = "帐号";
                            }
                            LoginActivity activity5 = this.controller;
                            ProviderList.save(activity5.appContext, LoginActivity.loginInfo);
                            LoginActivity.pendingToast = "账号绑定成功";
                            AccountInfo accountInfo2 = new AccountInfo();
                            accountInfo2.userId = LoginActivity.loginInfo.userId;
                            accountInfo2.token = LoginActivity.loginInfo.token;
                            accountInfo2.account = LoginActivity.loginInfo.account;
                            accountInfo2.loginName = "0";
                            LoginActivity.accountStore.setAutoLogin(false);
                            ProviderList.saveCurrentLogin(activity5, ProviderList.toJsonString(accountInfo2));
                            activity5.handleStatusResult(0, accountInfo2);
                            break;
                        }
                        break;
                    case 22:
                        if (retInfo.code == 0) {
                            LoginActivity activity6 = this.controller;
                            if (LoginActivity.loginStep != 1) {
                                switch (LoginActivity.loginStep) {
                                    case 2:
                                        activity6.showPage(new int[]{8});
                                        break;
                                    case 3:
                                        String account = LoginActivity.loginInfo.account;
                                        String password = LoginActivity.loginInfo.password;
                                        String code = activity6.phoneBindPage.layout.input.getText().toString();
                                        String phone = LoginState.value;
                                        RequestParams params = new RequestParams();
                                        params.account = account;
                                        params.password = password.length() != 32 ? LoadingOverlay.md5(password) : password;
                                        params.code = code;
                                        params.phone = phone;
                                        HttpRequestThread2.request(21, params);
                                        break;
                                    case 6:
                                        activity6.showPage(new int[]{4});
                                        activity6.loginPage.layout.setPhone(LoginState.value);
                                        activity6.loginPage.layout.phoneView.setText(activity6.phoneBindPage.getInputText());
                                        break;
                                }
                            } else if (!TextUtils.isEmpty(retInfo.userName)) {
                                LoginActivity.loginInfo.account = LoginState.value;
                                LoginActivity.loginInfo.userName = retInfo.userName;
                                LoginActivity.reqBindGuest(LoginActivity.loginInfo.account, "", activity6.phoneBindPage.layout.input.getText().toString());
                            } else {
                                LoginActivity.loginInfo.account = LoginState.value;
                                LoginActivity.loginInfo.userName = retInfo.userName;
                                LoginActivity.loginInfo.password = LoadingOverlay.md5("fu28d.");
                                LoginActivity.reqBindGuest(LoginActivity.loginInfo.account, LoginActivity.loginInfo.password, activity6.phoneBindPage.layout.input.getText().toString());
                            }
                            break;
                        }
                        break;
                    case 25:
                        new StringBuilder("CERTIFICATION_ID_OPEN = ").append(msg.obj);
                        if (retInfo.code == 0) {
                            new StringBuilder("handleCertNameOpen = ").append(retInfo.certName);
                            LoginActivity.loginFinishPending = retInfo.certName;
                            break;
                        }
                        break;
                    case 26:
                        if (retInfo.code == 0) {
                            LoginActivity activity7 = this.controller;
                            LoginActivity.loginInfo.certStatus = retInfo.certStatus;
                            Toast.makeText(activity7, "认证成功", 0).show();
                            activity7.onPageBack();
                            break;
                        }
                        break;
                    case 27:
                        if (retInfo.code == 0) {
                            LoginActivity activity8 = this.controller;
                            switch (msg.arg1) {
                                case 1:
                                    if (LoginActivity.activePage != null) {
                                        if (retInfo.noticeText != null && retInfo.noticeText.length() > 0) {
                                            LoginActivity.activePage.setNotice(" " + retInfo.noticeText + "   ");
                                        } else {
                                            LoginActivity.activePage.setNotice("");
                                        }
                                    }
                                    break;
                                case 3:
                                    LoginActivity.needBindAccount = retInfo.needBind;
                                    if (LoginActivity.needBindAccount) {
                                        NoticeData data = new NoticeData();
                                        data.buttonText = retInfo.buttonText;
                                        data.content = retInfo.noticeText;
                                        String avatarUrl = retInfo.avatarUrl;
                                        String extraText = retInfo.extraText;
                                        data.title = retInfo.noticeTitle;
                                        data.link = retInfo.statusText;
                                        if (activity8.nameSetPage == null) {
                                            activity8.nameSetPage = new NoticeDialog(activity8);
                                        }
                                        activity8.nameSetPage.show(data);
                                    }
                                    break;
                                case 4:
                                    LoginActivity.statusText = retInfo.statusText;
                                    if (retInfo.avatarUrl != null && retInfo.avatarUrl.length() > 0) {
                                        String url = retInfo.avatarUrl;
                                        new ImageDownloadThread(LoginActivity.sdkHandler, url).start();
                                        break;
                                    } else {
                                        if (LoginActivity.captchaBitmap != null) {
                                            LoginActivity.captchaBitmap.recycle();
                                            LoginActivity.captchaBitmap = null;
                                            break;
                                        }
                                    }
                                    break;
                            }
                        }
                        break;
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
                    case 30:
                        if (retInfo.code == 0) {
                            LoginActivity activity9 = this.controller;
                            LoginActivity.pendingToast = "账号绑定成功";
                            LoginActivity.loginInfo.userId = retInfo.userId;
                            LoginActivity.loginInfo.token = retInfo.token;
                            LoginActivity.loginInfo.userName = retInfo.userName;
                            LoginActivity.loginInfo.loginType = "手机";
                            ProviderList.save(activity9.appContext, LoginActivity.loginInfo);
                            AccountInfo temporary = new AccountInfo();
                            temporary.userId = retInfo.userId;
                            temporary.token = retInfo.token;
                            temporary.account = retInfo.userName;
                            temporary.loginName = "0";
                            LoginActivity.accountStore.setAutoLogin(false);
                            ProviderList.saveCurrentLogin(activity9, ProviderList.toJsonString(temporary));
                            if (activity9.pageType == 7) {
                                activity9.startCallbackTask(0, temporary);
                                activity9.sendCallbackToGame2(0, temporary, true);
                            } else {
                                activity9.handleStatusResult(0, temporary);
                            }
                            break;
                        }
                        break;
                    case 2:
                        if (retInfo.code == 0) {
                            LoginActivity.loginInfo.loginType = "Guest";
                            LoginActivity activity10 = this.controller;
                            LoginActivity.loginInfo.userId = retInfo.userId;
                            LoginActivity.loginInfo.token = retInfo.token;
                            LoginActivity.loginInfo.account = retInfo.userName;
                            LoginActivity.loginInfo.userName = "游客";
                            LoginActivity.accountStore.setToken(LoginActivity.loginInfo.token);
                            LoginActivity.accountStore.account = LoginActivity.loginInfo.account;
                            String retPhone2 = retInfo.phone;
                            if (!com.dortetix.loginsdk.controller.LoginActivity.isGuestPlay) {
                                com.dortetix.loginsdk.controller.LoginActivity.loginStatus = 2;
                            }
                            if (com.dortetix.loginsdk.controller.LoginActivity.loginStatus == 1) {
                                com.dortetix.loginsdk.controller.LoginActivity.loginStep = 1;
                                com.dortetix.loginsdk.controller.LoginActivity.loginStatus = 5;
                            } else if (com.dortetix.loginsdk.controller.LoginActivity.loginStatus == 2) {
                                com.dortetix.loginsdk.controller.LoginActivity.loginStep = 1;
                                activity10.showPage(new int[]{2});
                            }
                        } else if (com.dortetix.loginsdk.controller.LoginActivity.currentPageId == 12) {
                            this.controller.goBack();
                        }
                        break;
                    default:
                        switch (msg.what) {
                            case 3:
                                if (com.dortetix.loginsdk.controller.LoginActivity.loginChangeCount != msg.arg1) {
                                    new StringBuilder("login id not match  mLoginID = ").append(com.dortetix.loginsdk.controller.LoginActivity.loginChangeCount).append(",msg.arg1 = ").append(msg.arg1);
                                    return;
                                } else if (retInfo.code != 0) {
                                    new StringBuilder("retInfo.code1 = ").append(retInfo.code);
                                    if (200101 == retInfo.code) {
                                        if (com.dortetix.loginsdk.controller.LoginActivity.currentPageId == 12 || com.dortetix.loginsdk.controller.LoginActivity.currentPageId == 15) {
                                            ResponseParser.onLoginExpired(this.controller.appContext, retInfo);
                                            retInfo.code = -1;
                                            this.controller.showPage(new int[]{15});
                                        }
                                    } else if (com.dortetix.loginsdk.controller.LoginActivity.currentPageId == 12) {
                                        this.controller.goBack();
                                    }
                                } else {
                                    if (ApkUtils.isPhoneNumber(com.dortetix.loginsdk.controller.LoginActivity.loginInfo.account)) {
                                        if (!"手机DT".equals(com.dortetix.loginsdk.controller.LoginActivity.loginInfo.loginType)) {
                                            com.dortetix.loginsdk.controller.LoginActivity.loginInfo.loginType = "手机";
                                        }
                                    } else if (!com.dortetix.loginsdk.controller.LoginActivity.isWechatOpenId(com.dortetix.loginsdk.controller.LoginActivity.loginInfo.account)) {
                                        com.dortetix.loginsdk.controller.LoginActivity.loginInfo.loginType = "帐号";
                                    } else {
                                        com.dortetix.loginsdk.controller.LoginActivity.loginInfo.loginType = "微信";
                                    }
                                    LoginActivity.handleLoginResponse(this.controller, retInfo);
                                    break;
                                }
                                break;
                            case 4:
                                if (retInfo.code == 0) {
                                    LoginActivity activity11 = this.controller;
                                    Toast.makeText(activity11.appContext, "密码修改成功！", 0).show();
                                    activity11.agreementPage.panel.input.setText("");
                                    activity11.agreementPage.panel.confirmInput.setText("");
                                    activity11.accountListPage.listPanel.input.setText(LoginActivity.pendingUserName);
                                    LoginActivity.loginInfo.account = LoginActivity.pendingUserName;
                                    LoginActivity.loginInfo.password = LoginActivity.encodedPassword;
                                    LoginActivity.loginInfo.userName = retInfo.userName;
                                    if (ApkUtils.isPhoneNumber(LoginActivity.loginInfo.userName)) {
                                        LoginActivity.loginInfo.loginType = "手机";
                                    } else {
                                        LoginActivity.loginInfo.loginType = "帐号";
                                    }
                                    ProviderList.save(activity11.appContext, LoginActivity.loginInfo);
                                    activity11.onPageBack();
                                    break;
                                }
                                break;
                            case 5:
                                int retCode = retInfo.code;
                                if (retCode != 0) {
                                    if (retCode == 10010) {
                                        break;
                                    } else {
                                        CodeCountdown countdown = LoginActivity.sessionCache;
                                        if (countdown != null) {
                                            countdown.cancel();
                                        }
                                        break;
                                    }
                                } else {
                                    LoginActivity activity12 = this.controller;
                                    switch (LoginActivity.loginStep) {
                                        case 1:
                                        case 3:
                                        case 6:
                                            if (activity12.showPage(new int[]{1})) {
                                                LoginState.countdown.start();
                                                activity12.phoneBindPage.setPhone(LoginActivity.reportInfo.phone);
                                                break;
                                            } else {
                                                Toast.makeText(activity12, "验证码发送成功", 0).show();
                                                break;
                                            }
                                        case 2:
                                            if (retInfo.accountState != -1) {
                                                if (retInfo.accountState != 2) {
                                                    if (retInfo.accountState != 1) {
                                                        if (retInfo.accountState == 0) {
                                                            activity12.showPage(new int[]{17});
                                                            break;
                                                        }
                                                    } else if (activity12.showPage(new int[]{7})) {
                                                        activity12.changeAccountPage.setAccount(retInfo.phone);
                                                        ChangeAccountPage.countdown.start();
                                                        break;
                                                    } else {
                                                        Toast.makeText(activity12, "验证码发送成功", 0).show();
                                                        break;
                                                    }
                                                } else {
                                                    activity12.showPage(new int[]{16});
                                                    activity12.verifyCodePage.setPhone(retInfo.phone);
                                                    activity12.verifyCodePage.setPassword(retInfo.password);
                                                    break;
                                                }
                                            } else if (activity12.showPage(new int[]{7})) {
                                                activity12.changeAccountPage.setAccount(com.dortetix.loginsdk.controller.LoginActivity.pendingUserName);
                                                ChangeAccountPage.countdown.start();
                                                break;
                                            } else {
                                                Toast.makeText(activity12, "验证码发送成功", 0).show();
                                                break;
                                            }
                                            break;
                                        case 4:
                                            if (activity12.showPage(new int[]{10})) {
                                                activity12.modifyPage.setAccount(com.dortetix.loginsdk.controller.LoginActivity.pendingUserName);
                                                ModifyPage.countdown.start();
                                                break;
                                            } else {
                                                Toast.makeText(activity12, "验证码发送成功", 0).show();
                                                break;
                                            }
                                        case 5:
                                            if (activity12.showPage(new int[]{20})) {
                                                RealNamePage.countdown.start();
                                                activity12.realNamePage.clear();
                                                activity12.realNamePage.setRealName(activity12.bindAccountPage.realName);
                                                activity12.realNamePage.setIdNumber(activity12.bindAccountPage.idNumber);
                                                activity12.realNamePage.setCertCode(activity12.bindAccountPage.certCode);
                                                break;
                                            } else {
                                                Toast.makeText(activity12, "验证码发送成功", 0).show();
                                                break;
                                            }
                                    }
                                }
                                break;
                        }
                }
                new StringBuilder("retInfo.code2 = ").append(retInfo.code);
                if (retInfo.code != 0 && retInfo.code != -1) {
                    PatchProxyResult pageResult = PatchProxy.proxy(new Object[0], null, LoginActivity.changeQuickRedirect, true, 421, new Class[0], Integer.TYPE);
                    int currentIdx;
                    if (pageResult.isSupported) {
                        currentIdx = (Integer) pageResult.result;
                    } else if (LoginActivity.mPageStack.size() < 2) {
                        currentIdx = 0;
                    } else {
                        List<PageEntry> pageStack = LoginActivity.mPageStack;
                        currentIdx = pageStack.get(pageStack.size() - 2).pageId;
                    }
                    if (15 == currentIdx && com.dortetix.loginsdk.controller.LoginActivity.currentPageId == 12) {
                        ResponseParser.onLoginExpired(this.controller.appContext, retInfo);
                        return;
                    }
                    com.dortetix.loginsdk.controller.LoginActivity.primaryInput = null;
                    com.dortetix.loginsdk.controller.LoginActivity.secondaryInput = null;
                    com.dortetix.loginsdk.controller.LoginActivity.tertiaryInput = null;
                    int i = retInfo.code;
                    new StringBuilder("showErrorMessage = ").append(i);
                    if (this.controller.appContext == null) {
                        new StringBuilder("showErrorMessage context == null,code = ").append(i);
                        return;
                    }
                    String str;
                    switch (i) {
                        case 0:
                            str = "成功";
                            break;
                        case 10001:
                            str = "参数为空或不符合规则";
                            break;
                        case 10002:
                            if (com.dortetix.loginsdk.controller.LoginActivity.primaryInput == null) {
                                str = "手机号格式不正确!";
                                break;
                            } else {
                                com.dortetix.loginsdk.controller.LoginActivity.primaryInput.showError("手机号格式不正确!");
                                return;
                            }
                        case 10003:
                            if (com.dortetix.loginsdk.controller.LoginActivity.primaryInput == null) {
                                str = "邮箱用户名错误";
                                break;
                            } else {
                                com.dortetix.loginsdk.controller.LoginActivity.primaryInput.showError("邮箱用户名错误");
                                return;
                            }
                        case 10004:
                            if (com.dortetix.loginsdk.controller.LoginActivity.tertiaryInput == null) {
                                str = "用户密码错误";
                                break;
                            } else {
                                com.dortetix.loginsdk.controller.LoginActivity.tertiaryInput.showError("密码错误");
                                return;
                            }
                        case 10005:
                            str = "Token错误";
                            break;
                        case 10006:
                            str = "时间格式错误";
                            break;
                        case 10007:
                            if (com.dortetix.loginsdk.controller.LoginActivity.primaryInput == null) {
                                str = "用户名已经存在";
                                break;
                            } else {
                                com.dortetix.loginsdk.controller.LoginActivity.primaryInput.showError("用户名已经存在");
                                return;
                            }
                        case 10008:
                            str = "设备号错误";
                            break;
                        case 10009:
                            str = "IP注册数超过限制";
                            break;
                        case 10010:
                            str = "操作过于频繁，请稍后再试!";
                            break;
                        default:
                            switch (i) {
                                case 10012:
                                    if (com.dortetix.loginsdk.controller.LoginActivity.primaryInput == null) {
                                        str = "用户名不存在";
                                        break;
                                    } else {
                                        com.dortetix.loginsdk.controller.LoginActivity.primaryInput.showError("用户名不存在");
                                        return;
                                    }
                                case 10013:
                                    str = "邮件发送失败";
                                    break;
                                case 10014:
                                    str = "IP发送邮件数超过限制";
                                    break;
                                case 10015:
                                    if (com.dortetix.loginsdk.controller.LoginActivity.primaryInput != null) {
                                        com.dortetix.loginsdk.controller.LoginActivity.primaryInput.showError("该号码接收验证码超过限制");
                                        return;
                                    } else if (com.dortetix.loginsdk.controller.LoginActivity.secondaryInput != null) {
                                        com.dortetix.loginsdk.controller.LoginActivity.secondaryInput.showError("发送验证码次数超过限制");
                                        return;
                                    } else {
                                        str = "该号码接收验证码超过限制";
                                        break;
                                    }
                                default:
                                    switch (i) {
                                        case 11001:
                                            if (com.dortetix.loginsdk.controller.LoginActivity.secondaryInput == null) {
                                                str = "验证码错误";
                                                break;
                                            } else {
                                                com.dortetix.loginsdk.controller.LoginActivity.secondaryInput.showError("验证码错误");
                                                return;
                                            }
                                        case 21001:
                                            str = "网络连接失败，请检查后重试";
                                            break;
                                        default:
                                            switch (i) {
                                                case 200101:
                                                    StringBuilder sb = new StringBuilder("__LoginActivity.getInstance().mCurrentPageIndex = ");
                                                    LoginActivity loginActivity = com.dortetix.loginsdk.controller.LoginActivity.instance;
                                                    sb.append(com.dortetix.loginsdk.controller.LoginActivity.currentPageId);
                                                    if (com.dortetix.loginsdk.controller.LoginActivity.currentPageId != 12) {
                                                        LoginActivity loginActivity2 = com.dortetix.loginsdk.controller.LoginActivity.instance;
                                                        if (com.dortetix.loginsdk.controller.LoginActivity.currentPageId != 15) {
                                                            str = "用户名或密码错误";
                                                            break;
                                                        }
                                                    }
                                                    str = "登录状态失效，请重新登录";
                                                    break;
                                                default:
                                                    if (com.dortetix.loginsdk.controller.LoginActivity.primaryInput == null || (!retInfo.errorMsg.contains("用户") && !retInfo.errorMsg.contains("手机") && !retInfo.errorMsg.contains("邮箱"))) {
                                                        if (com.dortetix.loginsdk.controller.LoginActivity.secondaryInput == null || !retInfo.errorMsg.contains("验证码")) {
                                                            if (com.dortetix.loginsdk.controller.LoginActivity.tertiaryInput == null || !retInfo.errorMsg.contains("密码")) {
                                                                str = retInfo.errorMsg;
                                                                break;
                                                            } else {
                                                                com.dortetix.loginsdk.controller.LoginActivity.tertiaryInput.showError(retInfo.errorMsg);
                                                                return;
                                                            }
                                                        } else {
                                                            com.dortetix.loginsdk.controller.LoginActivity.secondaryInput.showError(retInfo.errorMsg);
                                                            return;
                                                        }
                                                    } else {
                                                        com.dortetix.loginsdk.controller.LoginActivity.primaryInput.showError(retInfo.errorMsg);
                                                        return;
                                                    }
                                            }
                                    }
                            }
                    }
                    Toast.makeText(this.controller.appContext, str, 0).show();
                    return;
                }
                return;
            }
            return;
        }
        return;
    }

    public LoginHandler(LoginActivity activity) {
        this.controller = activity;
    }
}
