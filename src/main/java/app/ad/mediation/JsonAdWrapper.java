/*
 * Concrete BaseAd over an api AdInfo whose image URL field holds a JSON array of image URLs.
 * Getters forward to the wrapped info and return null, or -1 for image mode, when it is absent.
 * The ad counts as downloadable only when it has a package name. It is never bound to an activity,
 * so activity-aware pools always accept it.
 */
package app.ad.mediation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class JsonAdWrapper extends BaseAd {
    public app.ad.api.AdInfo adInfo;

    public JsonAdWrapper(app.ad.api.AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public String getPlacementId() {
        return adInfo != null ? adInfo.getPlacementId() : null;
    }

    @Override
    public String getSourceName() {
        return adInfo != null ? adInfo.getSourceName() : null;
    }

    @Override
    public String getAdId() {
        return adInfo != null ? adInfo.getId() : null;
    }

    @Override
    public boolean isDownloadable() {
        // Only null is checked, so an empty package name still makes the ad downloadable.
        return adInfo != null && adInfo.getPackageName() != null;
    }

    @Override
    public String getAppName() {
        return adInfo != null ? adInfo.getAppName() : null;
    }

    @Override
    public String getDesc() {
        return adInfo != null ? adInfo.getDesc() : null;
    }

    @Override
    public String getIconUrl() {
        return adInfo != null ? adInfo.getIconUrl() : null;
    }

    @Override
    public List<ImageInfo> getImageList() {
        // Example: an image URL field of ["a.png","b.png"] yields two ImageInfo entries in array
        // order. A value that is not a JSON array throws, which is caught and gives null, the same
        // as a missing field.
        try {
            if (adInfo != null && adInfo.getImageUrl() != null) {
                JSONArray array = new JSONArray(adInfo.getImageUrl());
                int count = array.length();
                // Sized to the array length, since exactly one entry is added per element.
                List<ImageInfo> list = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    list.add(new ImageInfo(array.optString(i)));
                }
                return list;
            }
        } catch (Exception e) {
            // Ignored
        }
        return null;
    }

    @Override
    public int getImageMode() {
        // -1 is the fallback when no info is wrapped.
        return adInfo != null ? adInfo.getImageMode() : -1;
    }

    @Override
    public String getPackageName() {
        return adInfo != null ? adInfo.getPackageName() : null;
    }

    @Override
    public String getTitle() {
        return adInfo != null ? adInfo.getTitle() : null;
    }

    @Override
    public String getUrl() {
        return adInfo != null ? adInfo.getUrl() : null;
    }

    @Override
    public String getVideoUrl() {
        return adInfo != null ? adInfo.getVideoUrl() : null;
    }

    @Override
    public boolean needsActivity() {
        // Activity-aware pools accept this ad without any activity check.
        return false;
    }
}
