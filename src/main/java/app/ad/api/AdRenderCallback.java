package app.ad.api;

/**
 * Told when a rendered native ad shows and when it is clicked.
 */
public interface AdRenderCallback {
    void onShow();

    void onClick();
}
