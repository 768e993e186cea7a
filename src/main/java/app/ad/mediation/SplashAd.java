/*
 * Ad shown as a splash on an activity, reporting through an AdCallback.
 */
package app.ad.mediation;

import android.app.Activity;

public interface SplashAd extends app.ad.mediation.AdInfo {
    void showSplash(Activity activity, app.ad.api.AdCallback callback);
}
