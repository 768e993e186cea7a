package app.ad.api;

/**
 * The caller's callback of a shown interstitial.
 */
public interface AdCallback {
    void onShown();

    void onClicked();

    void onClosed();
}
