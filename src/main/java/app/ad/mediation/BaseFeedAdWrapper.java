/*
 * Adapts an api AdInfo to FullScreenAd. Most getters forward to the wrapped info and return null,
 * or -1 for image mode, when it is absent. The image list is built from the info's single image
 * URL.
 */
package app.ad.mediation;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFeedAdWrapper extends BaseAd implements FullScreenAd {
    public app.ad.api.AdInfo adInfo;

    public BaseFeedAdWrapper(app.ad.api.AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public String getPlacementId() {
        return adInfo != null ? adInfo.getPlacementId() : null;
    }

    public String getSourceName() {
        return adInfo != null ? adInfo.getSourceName() : null;
    }

    public String getAdId() {
        return adInfo != null ? adInfo.getId() : null;
    }

    public String getAppName() {
        return adInfo != null ? adInfo.getAppName() : null;
    }

    public String getDesc() {
        return adInfo != null ? adInfo.getDesc() : null;
    }

    public String getIconUrl() {
        return adInfo != null ? adInfo.getIconUrl() : null;
    }

    /**
     * Unlike the other getters, this reads adInfo without a null check, so it needs a wrapped
     * info. TextUtils.isEmpty treats null and "" alike and yields a null list; any other URL
     * yields a one-element list.
     */
    public List<ImageInfo> getImageList() {
        if (!TextUtils.isEmpty(adInfo.getImageUrl())) {
            ImageInfo info = new ImageInfo(adInfo.getImageUrl());
            List<ImageInfo> list = new ArrayList<>();
            list.add(info);
            return list;
        }
        return null;
    }

    /**
     * -1 is the fallback when no info is wrapped.
     */
    public int getImageMode() {
        return adInfo != null ? adInfo.getImageMode() : -1;
    }

    public String getPackageName() {
        return adInfo != null ? adInfo.getPackageName() : null;
    }

    public String getTitle() {
        return adInfo != null ? adInfo.getTitle() : null;
    }

    public String getUrl() {
        return adInfo != null ? adInfo.getUrl() : null;
    }

    public String getVideoUrl() {
        return adInfo != null ? adInfo.getVideoUrl() : null;
    }
}
