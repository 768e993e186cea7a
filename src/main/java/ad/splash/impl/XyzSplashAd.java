/*
 * Loads a splash through the AdSdk service into AdHost.adContainer instead of the inherited
 * container, passing the screen size in a MediationRequest. Closed, skip, no-ad and timeout
 * callbacks all call the overridden removeSplashView; this class reports no show, click or
 * dismiss.
 */
package ad.splash.impl;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import app.game.ad.AdHost;
import ad.splash.SplashAdBase;
import com.adkit.core.ads.AdLoader;
import com.adkit.core.ads.AdSdk;
import com.adkit.core.ads.api.AdCallback2;
import app.ad.mediation.MediationRequest;

import com.dortetix.h5game.MainActivity;

public class XyzSplashAd extends SplashAdBase {

    public XyzSplashAd() {
        // adType is fixed at 0, used only in the base class's report messages.
        super(0);
    }

    @Override
    public void loadSplashAd(String adUnitId) {
        final DisplayMetrics dm = MainActivity.instance.getResources().getDisplayMetrics();
        AdLoader loader = AdSdk.service.createSplashAd(adUnitId);
        MediationRequest mr = new MediationRequest();
        mr.slotId = adUnitId;
        // packageType and packageVersion carry the display width and height in pixels, such as
        // 1080 and 2340.
        mr.packageType = dm.widthPixels;
        mr.packageVersion = dm.heightPixels;
        loader.loadAd(((Activity) MainActivity.instance), AdHost.adContainer, mr, new AdCallback2() {
            @Override
            public void onAdClicked() {
                Log.d("XYZSdk", "onAdClick>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            }

            @Override
            public void onAdClosed() {
                Log.d("XYZSdk", "onAdDismiss>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                removeSplashView();
            }

            @Override
            public void onAdShown() {
                Log.d("XYZSdk", "success>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            }

            @Override
            public void onSkip() {
                Log.d("XYZSdk", "onAdSkip>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                removeSplashView();
            }

            @Override
            public void onNoAd() {
                Log.e("XYZSdk", "error>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                removeSplashView();
            }

            @Override
            public void onTimeout() {
                Log.d("XYZSdk", "onTimeout>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                removeSplashView();
            }
        });
    }

    @Override
    public void removeSplashView() {
        ((Activity) MainActivity.instance).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the children are removed here; detaching the inherited container and
                // resetting SplashState happen in the base call below.
                AdHost.adContainer.removeAllViews();
            }
        });

        // The base method queues its own UI-thread task after this one, so adContainer is emptied
        // before the flags reset.
        super.removeSplashView();
    }
}
