package app.login.ui;

public final class AccountInfoWithType {
    public int type;
    public String name;
    public String token;

    public AccountInfoWithType(DownloadHost serviceLoginView) {
    }

    public AccountInfoWithType() {
    }
}
