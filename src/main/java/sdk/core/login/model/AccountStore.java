package sdk.core.login.model;

/**
 * The account now signed in, as the SDK tells the game about it.
 */
public class AccountStore {
    public String account;
    public String displayName;
    public String token;
    public String phone;
    public boolean guest;
    public boolean autoLogin;

    public void setToken(String token) {
        this.token = token;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setGuest(boolean guest) {
        this.guest = guest;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
