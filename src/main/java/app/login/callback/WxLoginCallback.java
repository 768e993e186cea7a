package app.login.callback;

import app.login.data.WxUserInfo;

public interface WxLoginCallback {
    void onCancel();

    void onFailed(int code, String message);

    void onSuccess(WxUserInfo userInfo);

    void onOpenId(String openId);
}
