/*
 * Wraps an SDK full-screen video ad so the mediation layer can show it through showSplash. At
 * construction, createAdInfo reads metadata out of the SDK object by reflection, using a Field
 * cached statically in FeedAdConverter, and FeedAdConverter.fillAdInfo fills a NativeAdInfo from
 * it. showSplash installs an interaction listener that forwards show and bar-click events to the
 * inherited tracker and the caller's callback, and forwards close only to the callback. It then
 * shows the ad on the given activity.
 */
package ads.adapter;

import android.app.Activity;

import app.ad.mediation.BaseNativeAdWrapper;


import app.ad.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class FullScreenVideoAd extends BaseNativeAdWrapper {
    public TTFullScreenVideoAd fullScreenAd;

    public FullScreenVideoAd(TTFullScreenVideoAd ad) throws IllegalAccessException {
        super(createAdInfo(ad));
        fullScreenAd = ad;
    }

    // Reads the ad's metadata from the SDK object via reflection; failures leave the info empty
    private static NativeAdInfo createAdInfo(TTFullScreenVideoAd ad) throws IllegalAccessException {
        NativeAdInfo adInfo = new NativeAdInfo();

        try {
            // The Field is looked up once and kept in a static shared by all instances, so later
            // ads reuse it. This relies on every ad having the same runtime class as the first
            // one.
            Field spareField = FeedAdConverter.spareField;
            if (spareField == null) {
                spareField = FeedAdConverter.findField(ad, "");
                spareField.setAccessible(true);
                FeedAdConverter.spareField = spareField;
            }

            // The value read here is handed whole to FeedAdConverter.fillAdInfo, which copies what
            // it can into adInfo.
            Object tuple = spareField.get(ad);
            FeedAdConverter.fillAdInfo(tuple, adInfo);
            // Reached only if the lookup, read and fill all succeed. After any exception the info
            // keeps whatever fillAdInfo had set and its default image mode.
            adInfo.imageMode = 2;
        } catch (Exception e) {
        }

        return adInfo;
    }

    @Override
    public void showSplash(Activity activity, AdCallback callback) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // The listener is set before showFullScreenVideoAd so the first show event is not missed;
        // video completion and skip are ignored.
        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                if (tracker != null) {
                    tracker.onAdShow();
                }

                if (callback != null) {
                    callback.onShown();
                }

            }


            @Override
            public void onAdVideoBarClick() {
                if (tracker != null) {
                    tracker.onAdClick();
                }

                if (callback != null) {
                    callback.onClicked();
                }

            }

            @Override
            public void onAdClose() {
                if (callback != null) {
                    callback.onClosed();
                }

            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        fullScreenAd.showFullScreenVideoAd(activity);
    }

    @Override
    public boolean isDownloadable() {
        // Full-screen video ads are always reported as not downloadable.
        return false;
    }
}
