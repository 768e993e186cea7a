package sdk.core.login.model;

/**
 * What the game gets on a login: the user id and token, whether it is a guest ("1"/"0") and the name to show.
 */
public class LoginData {
    public String userId;
    public String token;
    public String isGuest;
    public String displayName;
    public String userName;
    public String loginType;
}
