package app.ad.mediation;

import android.app.Activity;

/**
 * Shown in a given activity, reporting through the callback.
 */
public interface FullScreenAd extends app.ad.api.Ad {
    void showFullScreen(Activity activity, app.ad.api.FullScreenCallback callback);
}
