/*
 * Loads one full-screen video ad through the SDK and returns it to the mediation layer as a
 * single-element list of FullScreenVideoAd, typed as SplashAd. The slot uses the request's code id
 * with a fixed 1080x1920 image size and an ad count of 1. Errors become an AdException whose cause
 * is an AdLoadException. A loaded ad is wrapped by wrapFullScreenAd, and the separate cached
 * notification is ignored.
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
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.ArrayList;
import java.util.List;

public class FullScreenVideoAdLoader implements AdLoader<SplashAd> {
    public AdSdkHolder sdkProvider;


    public FullScreenVideoAdLoader(AdSdkHolder sdkProvider) {
        this.sdkProvider = sdkProvider;
    }

    @Override
    public void load(Context context, AdRequest request, AdLoadCallback<SplashAd> callback) {
        // The holder must implement TTAdManagerProvider for this cast to succeed.
        TTAdNative adNative = ((TTAdManagerProvider) sdkProvider).getAdManager().createAdNative(context);
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(request.codeId)
                .setImageAcceptedSize(1080, 1920)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build();
        // The caller's callback must be a MediationLoader.LoadCallback; both outcomes cast it.
        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLoadException loadException = new AdLoadException(code, message);
                AdException adException = new AdException(code, message, loadException);
                ((MediationLoader.LoadCallback) callback).onError(adException);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A null SDK ad is reported to onSuccess as null rather than as an empty list.
                List wrappedAds = wrapFullScreenAd(ad);
                ((MediationLoader.LoadCallback) callback).onSuccess(wrappedAds);
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

    /**
     * Returns null for a null ad, otherwise a list holding exactly one wrapper.
     */
    public final List wrapFullScreenAd(TTFullScreenVideoAd ad) {
        try {
            if (ad == null) {
                return null;
            } else {
                List adItems = new ArrayList();
                FullScreenVideoAd fullScreenAd = new FullScreenVideoAd(ad);
                adItems.add(fullScreenAd);
                return adItems;
            }
        } catch (Throwable throwable) {
            // The FullScreenVideoAd constructor declares IllegalAccessException. This rethrows
            // whatever it throws unchanged instead of wrapping it, so it leaves
            // onFullScreenVideoAdLoad as the original exception.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) throwable;
    }
}
