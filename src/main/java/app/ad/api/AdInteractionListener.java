package app.ad.api;

/**
 * The events of a shown ad.
 */
public interface AdInteractionListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    default void onAdComplete() {
    }

    default void onAdReady() {
    }
}
