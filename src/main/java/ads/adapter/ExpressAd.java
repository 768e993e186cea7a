/*
 * Wraps an SDK express interstitial so the mediation layer can show it through showSplash.
 * showSplash installs an interaction listener and then starts rendering. The ad is only displayed
 * from onRenderSuccess, and only if the remembered activity still exists and DeviceInfoWrapper
 * reports it alive. Clicks and shows go to the inherited tracker and then to the caller's
 * callback, and a dismiss goes only to the callback.
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;

import app.ad.mediation.BaseNativeAdWrapper;

import app.core.DeviceInfoWrapper;


import app.ad.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.ref.WeakReference;

public class ExpressAd extends BaseNativeAdWrapper {
    public TTNativeExpressAd expressAd;
    /**
     * Set on each showSplash call. It is weak so the SDK listener does not keep a finished
     * activity from being collected.
     */
    public WeakReference<Activity> activityRef;

    public ExpressAd(TTNativeExpressAd ad) {
        super(ExpressAdConverter.convertExpressAd(ad));
        expressAd = ad;
    }

    @Override
    public void showSplash(Activity activity, AdCallback callback) {
        activityRef = new WeakReference<>(activity);
        // The listener must be in place before render(), because displaying the ad depends on its
        // onRenderSuccess.
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int adType) {
                // The tracker is inherited and may be null, so every tracker call is guarded; the
                // caller's callback is guarded the same way.
                if (tracker != null) {
                    tracker.onAdClick();
                }

                if (callback != null) {
                    callback.onClicked();
                }
            }

            @Override
            public void onAdDismiss() {
                if (callback != null) {
                    callback.onClosed();
                }

            }

            @Override
            public void onAdShow(View view, int adType) {
                if (tracker != null) {
                    tracker.onAdShow();
                }

                if (callback != null) {
                    callback.onShown();
                }

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // If the activity was collected or is no longer alive by the time rendering
                // finishes, the ad is silently not shown.
                Activity activity = activityRef.get();
                if (activity != null && DeviceInfoWrapper.instance.isActivityAlive(activity)) {
                    expressAd.showInteractionExpressAd(activity);
                }
            }
        });
        expressAd.render();
    }

    @Override
    public boolean isDownloadable() {
        // Express interstitials are always reported as not downloadable.
        return false;
    }

}
