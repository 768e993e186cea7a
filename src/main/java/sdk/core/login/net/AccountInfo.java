package sdk.core.login.net;

/**
 * The parameters of one passport request (HttpRequestThread2.startRequest).
 */
public class AccountInfo {
    public String account;
    public String password;
    public String extra;
    public String phone;
    public String phoneToken;
    public String openId;
    public String accessToken;
    public String userId;
    public String checkNum;
    public String sign;
    public String bindType;
    public String accountKind;
    public String guestFlag;
    public int requestType;
    public int retryCount;
}
