/*
 * Requests request.count GDT unified native ads using the in-app browser. Each returned item is
 * wrapped as a NativeImageAd, and those whose template type is not -1 are kept. Results and
 * failures go to the callback cast to MediationLoader.LoadCallback. GdtLoadError codes are 5 for
 * no ad, 7 for nothing kept and 9 for a failed video cache.
 */
package ad.gdt.adapter;

import android.content.Context;

import app.ad.api.AdLoadCallback;
import app.ad.api.AdLoader;
import app.ad.mediation.MediationLoader;
import app.ad.mediation.AdRequest;

import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.VideoPreloadListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeImageAdLoader implements AdLoader<NativeImageAd> {

    @Override
    public void load(Context context, AdRequest request, AdLoadCallback<NativeImageAd> callback) {
        // Every outcome casts the captured callback, so a callback that does not implement
        // LoadCallback fails with ClassCastException.
        NativeUnifiedAD ad = new NativeUnifiedAD(context, request.appId, request.posId, new NativeADUnifiedListener() {

            @Override
            public void onNoAD(AdError error) {
                ((MediationLoader.LoadCallback) callback).onError(new GdtLoadError(5, error.getErrorMsg()));
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                // Null input gives null, and unusable items give an empty list; both become error
                // 7.
                List<NativeImageAd> originalAds = filterImageAds(ads);

                if (originalAds == null || originalAds.isEmpty()) {
                    ((MediationLoader.LoadCallback) callback).onError(new GdtLoadError(7, "no data back!"));
                    return;
                }

                // With two or more kept ads, success is immediate, even for pattern-2 items whose
                // video has not been cached.
                if (originalAds.size() > 1) {
                    ((MediationLoader.LoadCallback) callback).onSuccess(originalAds);
                } else {
                    // With exactly one kept ad, that ad decides the path: pattern 2 waits for
                    // its video cache, any other pattern succeeds at once.
                    NativeUnifiedADData adData = originalAds.get(0).nativeAd;
                    int patternType = adData.getAdPatternType();

                    if (patternType != 2) {
                        ((MediationLoader.LoadCallback) callback).onSuccess(originalAds);
                        return;
                    }

                    // Here the result is reported only from the preload callback, once caching
                    // succeeds or fails.
                    adData.preloadVideo(new VideoPreloadListener() {
                        @Override
                        public void onVideoCached() {
                            ((MediationLoader.LoadCallback) callback).onSuccess(originalAds);
                        }

                        @Override
                        public void onVideoCacheFailed(int code, String message) {
                            ((MediationLoader.LoadCallback) callback).onError(new GdtLoadError(9, "video cache failed!"));
                        }
                    });
                }
            }

        });
        // The listener is in place before loading starts, so no result can arrive unhandled.
        ad.setBrowserType(BrowserType.Inner);
        ad.loadData(request.count);
    }

    /**
     * A wrapper is built for each item even if it is then discarded; e.g. a pattern-1 item with no
     * image and no icon is dropped, while a pattern-3 item with three images is kept as template
     * 4.
     */
    public final List<NativeImageAd> filterImageAds(List<NativeUnifiedADData> nativeList) {
        if (nativeList == null || nativeList.isEmpty()) {
            return null;
        }

        List<NativeImageAd> imageList = new ArrayList<>();

        for (NativeUnifiedADData data : nativeList) {
            NativeImageAd imageAd = new NativeImageAd(data);
            int templateType = imageAd.getTemplateType();
            if (templateType != -1) {
                imageList.add(imageAd);
            }
        }

        return imageList;
    }


}
