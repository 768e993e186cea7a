package app.request;

import sdk.core.login.model.WxUserInfo;

/**
 * One answer of the passport server: code 0 on success, else errorMsg; then what the request asked for.
 */
public class PayResponse {
    public int code;
    public String errorMsg;
    public String userId;
    public String token;
    public String userName;
    public String password;
    public String phone;
    public String deviceToken;
    public boolean certId;
    public boolean certName;
    public String certStatus;
    public boolean isBound;
    public boolean needBind;
    public int accountState;
    public String noticeTitle;
    public String noticeText;
    public String buttonText;
    public String extraText;
    public String avatarUrl;
    public String statusText;
    public boolean isPayTest;
    public WxUserInfo userInfo;
}
