/*
 * Wraps a SplashAd for the placement id and forwards loadAd to it unchanged;
 * AdManager.createSplashAd returns this wrapper.
 */
package ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.adkit.core.ads.AdLoader;
import com.adkit.core.ads.api.AdCallback2;
import app.ad.mediation.MediationRequest;

public class SplashAdProxy implements AdLoader {

    public AdLoader delegate;

    public SplashAdProxy(String placementId) {
        // Creating the SplashAd here already fetches its plan, before any loadAd call.
        delegate = new SplashAd(placementId);
    }

    @Override
    public void loadAd(Activity activity, ViewGroup viewGroup, MediationRequest mediationRequest, AdCallback2 adCallback2) {
        delegate.loadAd(activity, viewGroup, mediationRequest, adCallback2);
    }

}
