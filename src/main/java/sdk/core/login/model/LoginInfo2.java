package sdk.core.login.model;

import java.util.Map;

/**
 * The account being logged in: what was typed or picked, then what the server answered.
 */
public class LoginInfo2 {
    public String name;
    public String password;
    public String loginType;
    public String displayName;
    public String phoneToken;
    public WxUserInfo userInfo;
    public String userId;
    public String token;
    public int accountType;
    public String phone;
    public boolean needCertId;
    public String openId;
    public String linkedPhone;
    public String certStatus;
    public Map<String, String> extra;

    public void reset() {
        name = null;
        password = null;
        loginType = null;
        displayName = null;
        phoneToken = null;
        userInfo = null;
        userId = null;
        token = null;
        phone = null;
        needCertId = false;
        extra = null;
    }
}
