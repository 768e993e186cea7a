/*
 * Describes a loaded ad to the mediation layer: its creative fields, its placement and source,
 * expiry, and whether it is bound to an activity. Pools use needsActivity, getActivity and
 * isExpired to decide what to keep.
 */
package app.ad.mediation;

import android.app.Activity;

import java.util.List;
import java.util.Map;

public interface AdInfo {
    void addListener(app.ad.api.AdEventListener listener);

    Activity getActivity();
    String getAdId();
    String getAppName();
    String getDesc();
    String getIconUrl();
    List<ImageInfo> getImageList();
    int getImageMode();
    String getPackageName();
    String getTitle();
    String getUrl();
    String getVideoUrl();
    boolean isDownloadable();
    boolean isExpired();
    boolean needsActivity();
    String getPlacementId();
    String getSourceName();
    Map<String, String> getExtras();
}
