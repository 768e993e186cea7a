/*
 * Loads draw-feed ads through the SDK and hands them to the mediation layer as DrawFeedAd
 * wrappers. load builds an AdSlot from the request, and the listener reports the outcome to the
 * caller's callback. On failure the SDK code and message become an AdException whose cause is an
 * AdLoadException. On success the SDK list passes through wrapDrawFeedAds first.
 */
package ads.adapter;

import android.content.Context;

import app.ad.mediation.AdException;
import app.ad.mediation.AdRequest;
import app.ad.mediation.MediationLoader;

import ad.ids.TTAdManagerProvider;

import app.ad.api.AdLoadCallback;
import app.ad.api.AdLoader;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DrawFeedAdLoader implements AdLoader<DrawFeedAd> {
    public AdSdkHolder sdkProvider;

    public DrawFeedAdLoader(AdSdkHolder sdkProvider) {
        this.sdkProvider = sdkProvider;
    }

    @Override
    public void load(Context context, AdRequest request, AdLoadCallback<DrawFeedAd> callback) {
        // The holder must also implement TTAdManagerProvider, or this cast throws
        // ClassCastException; a fresh TTAdNative is created for every load.
        TTAdNative adNative = ((TTAdManagerProvider) sdkProvider).getAdManager().createAdNative(context);
        // Only orientation 2 passes through, and any other value becomes 1, so a request with
        // orientation 0 or 3 is sent as 1.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(request.codeId)
                .setImageAcceptedSize(1080, 1920)
                .setSupportDeepLink(true)
                .setAdCount(request.adCount)
                .setOrientation(request.orientation == 2 ? 2 : 1)
                .build();
        // The callback must be a MediationLoader.LoadCallback, because both listener methods cast
        // it before reporting.
        adNative.loadDrawFeedAd(slot, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLoadException loadException = new AdLoadException(code, message);
                AdException adException = new AdException(code, message, loadException);
                ((MediationLoader.LoadCallback) callback).onError(adException);
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                // An empty or null SDK result reaches onSuccess as null, not as an empty list.
                List wrappedAds = wrapDrawFeedAds(ads);
                ((MediationLoader.LoadCallback) callback).onSuccess(wrappedAds);
            }
        });
    }

    /**
     * Wraps each SDK ad one-for-one in a DrawFeedAd and keeps the SDK order; returns null for a
     * null or empty input.
     */
    public final List wrapDrawFeedAds(List ads) {
        if (ads != null && !ads.isEmpty()) {
            List wrappedAds = new ArrayList(ads.size());
            Iterator iterator = ads.iterator();

            while (iterator.hasNext()) {
                TTDrawFeedAd ad = (TTDrawFeedAd) iterator.next();
                wrappedAds.add(new DrawFeedAd(ad));
            }

            return wrappedAds;
        } else {
            return null;
        }
    }
}
