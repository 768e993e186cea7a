/*
 * Requests request.count GDT unified native ads with the in-app browser and keeps only items of
 * pattern type 2, each wrapped as a NativeVideoAd. Outcomes go to the callback cast to
 * MediationLoader.LoadCallback. GdtLoadError 5 means the SDK found no ad, 7 means nothing was kept
 * and 9 means the video cache failed.
 */
package ad.gdt.adapter;

import android.content.Context;

import app.ad.api.AdLoadCallback;
import app.ad.api.AdLoader;
import app.ad.mediation.MediationLoader;
import app.ad.mediation.AdRequest;
import app.ad.mediation.ForwardingAdWrapper;

import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.VideoPreloadListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeVideoAdLoader implements AdLoader<ForwardingAdWrapper> {

    @Override
    public void load(Context context, AdRequest request, AdLoadCallback<ForwardingAdWrapper> callback) {
        // The anonymous listener captures the callback; each outcome casts it, so a
        // non-LoadCallback callback throws ClassCastException.
        NativeUnifiedAD ad = new NativeUnifiedAD(context, request.appId, request.posId, new NativeADUnifiedListener() {

            @Override
            public void onNoAD(AdError error) {
                ((MediationLoader.LoadCallback) callback).onError(new GdtLoadError(5, error.getErrorMsg()));
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                // Null for missing input, otherwise a list that may be empty; either case becomes
                // error 7.
                List<NativeVideoAd> videoAds = filterVideoAds(ads);

                if (videoAds == null || videoAds.isEmpty()) {
                    ((MediationLoader.LoadCallback) callback).onError(new GdtLoadError(7, "no data back!"));
                    return;
                }

                // Two or more kept ads succeed at once without preloading any video.
                if (videoAds.size() > 1) {
                    ((MediationLoader.LoadCallback) callback).onSuccess(videoAds);
                } else {
                    // With exactly one kept ad, that ad's raw SDK item decides the path:
                    // pattern 2 waits for its video cache, any other pattern succeeds at
                    // once.
                    NativeUnifiedADData adData = videoAds.get(0).nativeAd;
                    int patternType = adData.getAdPatternType();
                    if (patternType != 2) {
                        ((MediationLoader.LoadCallback) callback).onSuccess(videoAds);
                        return;
                    }

                    // Success or error is sent only from this preload callback, once caching
                    // finishes or fails.
                    adData.preloadVideo(new VideoPreloadListener() {
                        @Override
                        public void onVideoCached() {
                            ((MediationLoader.LoadCallback) callback).onSuccess(videoAds);
                        }

                        @Override
                        public void onVideoCacheFailed(int code, String message) {
                            ((MediationLoader.LoadCallback) callback).onError(new GdtLoadError(9, "video cache failed!"));
                        }
                    });
                }
            }

        });
        ad.setBrowserType(BrowserType.Inner);
        // Loading starts only after the listener and browser type are set.
        ad.loadData(request.count);
    }

    /**
     * Each item is wrapped and kept only for template 15; e.g. a batch with patterns 2, 1 and 3
     * yields one ad.
     */
    public final List<NativeVideoAd> filterVideoAds(List<NativeUnifiedADData> nativeList) {
        if (nativeList == null || nativeList.isEmpty()) {
            return null;
        }

        List<NativeVideoAd> videoList = new ArrayList<>();

        for (NativeUnifiedADData data : nativeList) {
            NativeVideoAd videoAd = new NativeVideoAd(data);

            if (videoAd.getTemplateType() == 15) {
                videoList.add(videoAd);
            }

        }

        return videoList;
    }


}
