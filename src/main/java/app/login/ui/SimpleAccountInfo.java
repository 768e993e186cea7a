package app.login.ui;

public final class SimpleAccountInfo {
    public String accountName;
    public String accountToken;

    public SimpleAccountInfo(DownloadHost serviceLoginView) {
    }

    public SimpleAccountInfo() {
    }
}
