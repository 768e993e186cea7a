/*
 * Wraps an SDK feed ad as a mediation native ad, exposing its title, description, images, image
 * mode and download state. Base metadata comes from FeedAdConverter at construction. The SDK
 * object answers the getters live. registerViews connects the caller's views to the SDK and routes
 * its show and click events to the inherited tracker, after pointing the tracker's delegate at the
 * render callback. addListener only has effect for downloadable ads, and it attaches one
 * DownloadListenerAdapter to the SDK ad the first time.
 */
package ads.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ad.mediation.BaseAdWrapper;
import app.ad.mediation.ImageInfo;
import app.core.DeviceInfoWrapper;

import app.ad.api.AdRenderCallback;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FeedAd extends BaseAdWrapper {
    public TTFeedAd feedAd;
    /**
     * Created lazily by addListener and kept so the SDK download listener is set at most once per
     * ad.
     */
    public TTAppDownloadListener downloadListener;

    public FeedAd(TTFeedAd ad) {
        super(FeedAdConverter.convertFeedAd(ad));
        feedAd = ad;
    }

    @Override
    public void registerViews(Context context, ViewGroup container, List<View> clickViews, List<View> creativeViews, AdRenderCallback callback) {
        // The delegate is set before recordShow and before any SDK event can arrive, so tracker
        // events already reach the render callback.
        tracker.delegate = new BaseAdWrapper.AdEventListener(this, callback);
        recordShow();
        // Clicks on ordinary views and on creative views are both reported as a plain click; the
        // SDK's own show event is forwarded separately from recordShow.
        feedAd.registerViewForInteraction(container, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                if (tracker != null) {
                    tracker.onAdClick();
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                if (tracker != null) {
                    tracker.onAdClick();
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if (tracker != null) {
                    tracker.onAdShow();
                }
            }
        });
    }

    @Override
    public boolean isDownloadable() {
        // Only SDK interaction type 4 counts as downloadable; every other type returns false.
        return feedAd.getInteractionType() == 4;
    }

    @Override
    public String getDesc() {
        String title = feedAd.getTitle();
        String text = feedAd.getDescription();
        // The result is whatever DeviceInfoWrapper.instance.combineKey makes of the SDK title and
        // description.
        return DeviceInfoWrapper.instance.combineKey(title, text);
    }

    @Override
    public List<ImageInfo> getImageList() {
        Iterator iterator;
        // Each SDK image becomes an ImageInfo with its URL, width and height, in the same order.
        List imageList = feedAd.getImageList();
        if (imageList != null && !imageList.isEmpty()) {
            List resultList = new ArrayList(imageList.size());
            iterator = imageList.iterator();

            while (iterator.hasNext()) {
                TTImage image = (TTImage) iterator.next();
                ImageInfo info = new ImageInfo(image.getImageUrl(), image.getWidth(), image.getHeight());
                resultList.add(info);
            }

            return resultList;
        } else {
            // A missing or empty SDK list yields an empty list, never null, so callers can iterate
            // without checks.
            return Collections.EMPTY_LIST;
        }
    }

    @Override
    public String getTitle() {
        String title = feedAd.getTitle();
        String text = feedAd.getDescription();
        // Uses the same two SDK strings as getDesc but joins them with joinPath instead of
        // combineKey.
        return DeviceInfoWrapper.instance.joinPath(title, text);
    }

    // Supported SDK image modes pass through unchanged, anything else maps to -1
    public int mapImageMode() {
        // Example: SDK mode 3 returns 3, mode 7 returns -1. FeedAdLoader drops any ad for which
        // this returns -1.
        int mode = feedAd.getImageMode();
        return mode == -1 ? -1
                : (mode == 2 ? 2
                : (mode == 4 ? 4
                : (mode == 3 ? 3
                : (mode == 16 ? 16
                : (mode == 5 ? 5
                : (mode == 15 ? 15 : -1))))));
    }

    @Override
    public void addListener(app.ad.api.AdEventListener listener) {
        // For a non-downloadable ad the listener is dropped and not even passed to the base class.
        if (isDownloadable()) {
            super.addListener(listener);
            if (downloadListener == null) {
                downloadListener = new DownloadListenerAdapter(this);
                feedAd.setDownloadListener(downloadListener);
            }

        }
    }

}
