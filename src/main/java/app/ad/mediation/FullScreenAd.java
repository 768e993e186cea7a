/*
 * Ad presented through showFullScreen on an activity, with progress reported to an AdShowCallback.
 */
package app.ad.mediation;

import android.app.Activity;

public interface FullScreenAd extends app.ad.mediation.AdInfo {
    void showFullScreen(Activity activity, app.ad.api.AdShowCallback callback);
}
