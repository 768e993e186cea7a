package app.ad.api;

/**
 * A listener added to a loaded ad (BaseAd.addListener), told of its download status.
 */
public interface AdEventListener {
}
