package app.ad.api;

/**
 * The material of a loaded network ad, as the wrappers read it.
 */
public interface AdData {
    String getId();

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    String getVideoUrl();

    String getUrl();

    String getAppName();

    String getPackageName();

    int getImageMode();

    String getPlacementId();

    String getSourceName();
}
