/*
 * Ad that is shown on a given activity and later dismissed.
 */
package app.ad.mediation;

import android.app.Activity;

public interface BannerAd extends app.ad.mediation.AdInfo {
    void show(Activity activity);
    void dismiss();
}
