package app.ad.api;

/**
 * The material of a loaded network ad (title, texts, images as a JSON array, video, landing page,
 * app), as the wrappers read it and the converters fill it. Each holder keeps the fields it has.
 */
public interface AdInfo {
    default String getId() {
        return null;
    }

    default void setId(String value) {
    }

    default String getTitle() {
        return null;
    }

    default void setTitle(String value) {
    }

    default String getDesc() {
        return null;
    }

    default void setDesc(String value) {
    }

    default String getDescription() {
        return null;
    }

    default void setDescription(String value) {
    }

    default String getIconUrl() {
        return null;
    }

    default void setIconUrl(String value) {
    }

    default String getImageUrl() {
        return null;
    }

    default void setImageUrl(String value) {
    }

    default String getImageUrls() {
        return null;
    }

    default void setImageUrls(String value) {
    }

    default String getVideoUrl() {
        return null;
    }

    default void setVideoUrl(String value) {
    }

    default String getUrl() {
        return null;
    }

    default void setUrl(String value) {
    }

    default String getLandingUrl() {
        return null;
    }

    default void setLandingUrl(String value) {
    }

    default String getAppName() {
        return null;
    }

    default void setAppName(String value) {
    }

    default String getPackageName() {
        return null;
    }

    default void setPackageName(String value) {
    }

    default String getSource() {
        return null;
    }

    default void setSource(String value) {
    }

    default String getTag() {
        return null;
    }

    default void setTag(String value) {
    }

    default String getTraceId() {
        return null;
    }

    default void setTraceId(String value) {
    }

    default String getAppInfo() {
        return null;
    }

    default void setAppInfo(String value) {
    }

    default String getExtra() {
        return null;
    }

    default void setExtra(String value) {
    }

    default String getExtraInfo() {
        return null;
    }

    default void setExtraInfo(String value) {
    }

    default String getSummary() {
        return null;
    }

    default void setSummary(String value) {
    }

    default String getSourceUrl() {
        return null;
    }

    default void setSourceUrl(String value) {
    }

    default String getPlacementId() {
        return null;
    }

    default void setPlacementId(String value) {
    }

    default String getSourceName() {
        return null;
    }

    default void setSourceName(String value) {
    }

    default int getImageMode() {
        return 0;
    }

    default void setImageMode(int value) {
    }
}
