/*
 * Mutable data holder behind the AdInfo interface. The wrappers' createInfo methods write its
 * public fields directly, and callers read and change it through the getters and setters.
 */
package ad.nativeui;

import app.ad.api.AdInfo;

public class NativeAdInfo implements AdInfo {

    /**
     * Set only by writing the field directly; the class has a getter for it but no setter.
     */
    public int imageMode;
    public String title;
    public String desc;
    /**
     * When filled by the wrappers, holds a JSON array string of image URLs, or null if the ad had
     * no images.
     */
    public String imageUrl;
    public String iconUrl;
    public String summary;
    /**
     * Read and written by getId and setId.
     */
    public String adId;
    /**
     * The wrappers leave this null for ads that are not download ads.
     */
    public String extraInfo;

    public String appName;
    public String packageName;


    /**
     * createInfo fills neither this nor videoUrl; both start null and change only through their
     * setters.
     */
    public String landingUrl;

    public String videoUrl;

    @Override
    public int getImageMode() {
        return imageMode;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setDesc(String value) {
        desc = value;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public void setImageUrl(String value) {
        imageUrl = value;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public void setSummary(String value) {
        summary = value;
    }

    @Override
    public String getSummary() {
        return summary;
    }

    @Override
    public String getExtraInfo() {
        return extraInfo;
    }

    @Override
    public void setExtraInfo(String value) {
        extraInfo = value;
    }


    @Override
    public void setId(String value) {
        adId = value;
    }

    @Override
    public String getId() {
        return adId;
    }

    @Override
    public void setAppName(String value) {
        appName = value;
    }

    @Override
    public void setPackageName(String value) {
        packageName = value;
    }

    @Override
    public void setIconUrl(String value) {
        iconUrl = value;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public void setLandingUrl(String value) {
        landingUrl = value;
    }

    @Override
    public String getLandingUrl() {
        return landingUrl;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public void setVideoUrl(String value) {
        videoUrl = value;
    }

    @Override
    public void setTitle(String value) {
        title = value;
    }
}
