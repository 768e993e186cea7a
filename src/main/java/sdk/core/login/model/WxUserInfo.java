package sdk.core.login.model;

/**
 * A WeChat user as the passport server gives it.
 */
public class WxUserInfo {
    public String openId;
    public String nickname;
}
