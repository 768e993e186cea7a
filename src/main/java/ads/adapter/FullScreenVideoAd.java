package ads.adapter;

import android.app.Activity;

import app.ad.mediation.BaseNativeAdWrapper;

import ad.interaction.sdk.InteractionCallbackForwarder;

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
            Field spareField = FeedAdConverter.spareField;
            if (spareField == null) {
                spareField = FeedAdConverter.findField(ad, "");
                spareField.setAccessible(true);
                FeedAdConverter.spareField = spareField;
            }

            Object tuple = spareField.get(ad);
            FeedAdConverter.fillAdInfo(tuple, adInfo);
            adInfo.imageMode = 2;
        } catch (Exception e) {
        }

        return adInfo;
    }

    @Override
    public void show(Activity activity, AdCallback callback) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                if (forwarder != null) {
                    forwarder.onAdShow();
                }

                if (callback != null) {
                    ((InteractionCallbackForwarder) callback).show();
                }

            }


            @Override
            public void onAdVideoBarClick() {
                if (forwarder != null) {
                    forwarder.onAdClick();
                }

                if (callback != null) {
                    ((InteractionCallbackForwarder) callback).click();
                }

            }

            @Override
            public void onAdClose() {
                if (callback != null) {
                    ((InteractionCallbackForwarder) callback).dismiss();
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
        return false;
    }
}
