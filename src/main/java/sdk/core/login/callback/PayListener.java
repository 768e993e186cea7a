package sdk.core.login.callback;

/**
 * The game's callback: the login SDK hands each result to it (0 with the login data, -900 on cancel).
 */
public interface PayListener<T> {
    void onResult(int code, T data);
}
