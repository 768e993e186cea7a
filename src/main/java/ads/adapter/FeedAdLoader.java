/*
 * Loads feed ads through the SDK and returns them to the mediation layer as FeedAd wrappers typed
 * as NativeAd. The slot takes the code id and ad count from the request and uses a fixed 228x150
 * image size. Errors become an AdException with an AdLoadException cause. On success wrapFeedAds
 * wraps the SDK ads and filters out those whose image mode is not supported.
 */
package ads.adapter;

import android.content.Context;

import app.ad.mediation.AdException;
import app.ad.mediation.AdRequest;
import app.ad.mediation.MediationLoader;
import app.ad.mediation.NativeAd;

import ad.ids.TTAdManagerProvider;

import app.ad.api.AdLoadCallback;
import app.ad.api.AdLoader;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FeedAdLoader implements AdLoader<NativeAd> {
    public AdSdkHolder sdkProvider;

    public FeedAdLoader(AdSdkHolder sdkProvider) {
        this.sdkProvider = sdkProvider;
    }

    @Override
    public void load(Context context, AdRequest request, AdLoadCallback<NativeAd> callback) {
        // The holder must implement TTAdManagerProvider or the cast throws; a fresh TTAdNative is
        // made on every load.
        TTAdNative adNative = ((TTAdManagerProvider) sdkProvider).getAdManager().createAdNative(context);
        String codeId = request.codeId;
        int count = request.adCount;
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(228, 150)
                .setSupportDeepLink(true)
                .setAdCount(count)
                .build();
        // The caller's callback is cast to MediationLoader.LoadCallback in both outcomes.
        adNative.loadFeedAd(slot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLoadException loadException = new AdLoadException(code, message);
                AdException adException = new AdException(code, message, loadException);
                ((MediationLoader.LoadCallback) callback).onError(adException);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                List wrappedAds = wrapFeedAds(ads);
                ((MediationLoader.LoadCallback) callback).onSuccess(wrappedAds);
            }
        });
    }

    /**
     * Returns null for a null or empty input. Otherwise it returns a list that can still be empty
     * if every ad is filtered out.
     */
    public final List wrapFeedAds(List ads) {
        if (ads != null && !ads.isEmpty()) {
            List wrappedAds = new ArrayList(ads.size());
            Iterator iterator = ads.iterator();

            while (iterator.hasNext()) {
                TTFeedAd ttFeedAd = (TTFeedAd) iterator.next();
                FeedAd ad = new FeedAd(ttFeedAd);
                // Ads whose image mode maps to -1 are skipped. For example, three SDK ads with
                // modes 3, 7 and 5 produce two wrappers.
                if (ad.mapImageMode() != -1) {
                    wrappedAds.add(ad);
                }
            }

            return wrappedAds;
        }

        return null;
    }
}
