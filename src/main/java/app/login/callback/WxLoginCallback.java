package app.login.callback;

import sdk.core.login.model.WxUserInfo;

public interface WxLoginCallback {
    void onCancel();

    void onFailed(int code, String message);

    void onSuccess(WxUserInfo userInfo);

    void onOpenId(String openId);
}
