/*
 * Reports no ad to the given callback when run; SplashAd posts it to the main thread when its plan
 * is unusable.
 */
package ads.splash;

import com.adkit.core.ads.api.AdCallback2;

public class CallbackRunnable implements Runnable {

    public final AdCallback2 callback;

    public CallbackRunnable(SplashAd splashAd, AdCallback2 adCallback2) {
        callback = adCallback2;
    }

    @Override
    public void run() {
        callback.onNoAd();
    }

}
