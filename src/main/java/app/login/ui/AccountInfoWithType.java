package app.login.ui;

public final class AccountInfoWithType {
    public int type;
    public String name;
    public String token;

    public AccountInfoWithType(ServiceLoginView serviceLoginView) {
    }

    public AccountInfoWithType() {
    }
}
