/*
 * Interstitial path for channel 0 that loads a fresh ad on every showAd call, with no cache. It
 * requests a draw ad through AdSdk.service and shows the returned SplashAd with a forwarder that
 * reports click, close and show events. Load failures are reported through notifyError with the
 * exception message.
 */
package ad.interaction.sdk;

import android.app.Activity;
import android.util.DisplayMetrics;

import app.ad.mediation.AdException;
import app.ad.mediation.MediationRequest;
import app.ad.mediation.SplashAd;

import ad.interaction.AbstractInteraction;

import com.adkit.core.ads.AdSdk;
import com.adkit.core.ads.api.AdLoadCallback2;

import com.dortetix.h5game.MainActivity;

public class PlatformInteraction extends AbstractInteraction {
    public static String pendingMessage = "";

    public PlatformInteraction() {
        super(0);
    }

    @Override
    public void showAd(String slot) {
        DisplayMetrics displayMetrics = MainActivity.instance.getResources().getDisplayMetrics();
        MediationRequest request = new MediationRequest();
        request.slotId = slot;
        // The screen size in pixels travels in the request's packageType and packageVersion
        // fields.
        request.packageType = displayMetrics.widthPixels;
        request.packageVersion = displayMetrics.heightPixels;
        AdSdk.service.loadDrawAd(slot, true, request, new AdLoadCallback2<SplashAd>() {
            @Override
            public boolean onLoaded(SplashAd ad) {
                ad.showSplash((Activity) MainActivity.instance, new InteractionCallbackForwarder(PlatformInteraction.this));
                return true;
            }

            @Override
            public void onError(AdException e) {
                notifyError(e.getMessage());
            }
        });
    }
}
