package app.login.callback;

public interface LoginViewCallback {
    void showLoading();
    void showMessage(String content);
    void hideLoading();
    void showErrorMessage(String content);
    void finishPage();
    void resetState();
}
