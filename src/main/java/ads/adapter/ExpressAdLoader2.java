/*
 * Loads a single express interstitial through the SDK and returns it to the mediation layer as an
 * ExpressAd, typed as a SplashAd. The slot always asks for one ad, regardless of the request's
 * count. Errors become an AdException with an AdLoadException cause. Successful results are
 * wrapped by wrapExpressAds before they reach the callback.
 */
package ads.adapter;

import android.content.Context;

import app.ad.mediation.AdException;
import app.ad.mediation.AdRequest;
import app.ad.mediation.MediationLoader;
import app.ad.mediation.SplashAd;

import ad.ids.TTAdManagerProvider;

import app.ad.api.AdLoadCallback;
import app.ad.api.AdLoader;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExpressAdLoader2 implements AdLoader<SplashAd> {
    public AdSdkHolder sdkProvider;

    public ExpressAdLoader2(AdSdkHolder sdkProvider) {
        this.sdkProvider = sdkProvider;
    }

    @Override
    public void load(Context context, AdRequest request, AdLoadCallback<SplashAd> callback) {
        // The cast requires the holder to implement TTAdManagerProvider; a new TTAdNative is
        // created per call.
        TTAdNative adNative = ((TTAdManagerProvider) sdkProvider).getAdManager().createAdNative(context);
        String codeId = request.codeId;
        // Only the code id comes from the request. The express width 320 and height 0, the image
        // size 600x320 and the ad count 1 are fixed for every request.
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId)
                .setExpressViewAcceptedSize(320.0F, 0.0F)
                .setImageAcceptedSize(600, 320)
                .setSupportDeepLink(true)
                .setAdCount(1).build();
        // Both callbacks cast the caller's callback to MediationLoader.LoadCallback, so it must be
        // one.
        adNative.loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLoadException loadException = new AdLoadException(code, message);
                AdException adException = new AdException(code, message, loadException);
                ((MediationLoader.LoadCallback) callback).onError(adException);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty SDK list is reported to onSuccess as null.
                List wrappedAds = wrapExpressAds(ads);
                ((MediationLoader.LoadCallback) callback).onSuccess(wrappedAds);
            }
        });
    }

    /**
     * Wraps each SDK express ad in an ExpressAd in the same order; returns null for a null or
     * empty input.
     */
    public final List wrapExpressAds(List ads) {
        if (ads != null && !ads.isEmpty()) {
            List wrappedAds = new ArrayList(ads.size());
            Iterator iterator = ads.iterator();

            while (iterator.hasNext()) {
                TTNativeExpressAd ad = (TTNativeExpressAd) iterator.next();
                ExpressAd expressAd = new ExpressAd(ad);
                wrappedAds.add(expressAd);
            }

            return wrappedAds;
        } else {
            return null;
        }
    }
}
