/*
 * Reports one AdLoader's load error to the splash callback and uses the loader's flags to decide
 * whether to report completion.
 */
package ad.nativeui;

import android.view.ViewGroup;

import ad.kit.mediation.api.base.AdEventCallback;
import ads.splash.SplashShowListener;
import ad.kit.sdk.AdProvider;

public class LoadCallback implements AdProvider.LoadListener {

    public final AdLoader adLoader;
    public final AdEventCallback eventCallback;
    public final ViewGroup container;

    public LoadCallback(AdLoader adLoader, AdEventCallback eventCallback, ViewGroup container) {
        this.adLoader = adLoader;
        this.eventCallback = eventCallback;
        this.container = container;
    }

    @Override
    public void onError(int diff, String hints) {
        if (eventCallback != null) {
            ((SplashShowListener) eventCallback).onError(diff, hints);
        }
        AdLoader loader = adLoader;
        if (loader.cancelled) {
            return;
        }
        if (loader.finished) {
            return;
        }
        loader.finished = true;
        if (eventCallback != null) {
            ((SplashShowListener) eventCallback).onComplete();
        }
    }

}
