/*
 * Loads a reward video ad through the SDK and returns it to the mediation layer as a single
 * RewardVideoAd, typed as FullScreenAd. The slot takes the code id from the request and adds an
 * express view size only when the request's express style is 1. The reward, user and orientation
 * settings are fixed. Errors become an AdException with an AdLoadException cause. A loaded ad is
 * put into a one-element list so wrapRewardVideoAds can wrap it.
 */
package ads.adapter;

import android.content.Context;

import app.ad.mediation.AdException;
import app.ad.mediation.AdRequest;
import app.ad.mediation.FullScreenAd;
import app.ad.mediation.MediationLoader;

import ad.ids.TTAdManagerProvider;

import app.ad.api.AdLoadCallback;
import app.ad.api.AdLoader;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RewardVideoAdLoader implements AdLoader<FullScreenAd> {
    public AdSdkHolder sdkProvider;

    public RewardVideoAdLoader(AdSdkHolder sdkProvider) {
        this.sdkProvider = sdkProvider;
    }

    @Override
    public void load(Context context, AdRequest request, AdLoadCallback<FullScreenAd> callback) {
        // The holder must implement TTAdManagerProvider for the cast to succeed; a new TTAdNative
        // is created per call.
        TTAdNative adNative = ((TTAdManagerProvider) sdkProvider).getAdManager().createAdNative(context);
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(request.codeId).setSupportDeepLink(true);
        // Express style 1 adds a 500x500 express view size. Any other value sends a slot with only
        // the image size.
        if (request.expressStyle == 1) {
            builder.setExpressViewAcceptedSize(500.0F, 500.0F);
        }

        // These values are the same for every request: a 1080x1920 image size, reward amount 1, a
        // fixed literal user id and orientation 1.
        AdSlot slot = builder.setImageAcceptedSize(1080, 1920)
                .setRewardName("")
                .setRewardAmount(1)
                .setUserID("user456")
                .setOrientation(1)
                .build();
        // The caller's callback is cast to MediationLoader.LoadCallback in both outcomes.
        adNative.loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLoadException loadException = new AdLoadException(code, message);
                AdException adException = new AdException(code, message, loadException);
                ((MediationLoader.LoadCallback) callback).onError(adException);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The single SDK ad is put into a list so it goes through the same wrapping as a
                // batch. The list is never empty, so the null return of wrapRewardVideoAds is not
                // reached from here.
                List adItems = new ArrayList(1);
                adItems.add(ad);
                List wrappedAds = wrapRewardVideoAds(adItems);
                ((MediationLoader.LoadCallback) callback).onSuccess(wrappedAds);
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    /**
     * Builds one RewardVideoAd per SDK ad in order. The first one constructed also registers the
     * static activity destroy listener.
     */
    public final List wrapRewardVideoAds(List ads) {
        try {
            if (ads != null && !ads.isEmpty()) {
                List wrappedAds = new ArrayList(ads.size());
                Iterator iterator = ads.iterator();

                while (iterator.hasNext()) {
                    TTRewardVideoAd ad = (TTRewardVideoAd) iterator.next();
                    RewardVideoAd rewardAd = new RewardVideoAd(ad);
                    wrappedAds.add(rewardAd);
                }

                return wrappedAds;
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            // The RewardVideoAd constructor declares IllegalAccessException. Whatever it throws is
            // rethrown unchanged, without wrapping, out of onRewardVideoAdLoad.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Erasure makes the cast to T a no-op at runtime, so the original throwable propagates.
        // The declared return type only exists so callers can write throw.
        throw (T) throwable;
    }
}
