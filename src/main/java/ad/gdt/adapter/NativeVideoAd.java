/*
 * Wraps a GDT NativeUnifiedADData as a video native ad on top of ForwardingAdWrapper, seeded with
 * UnifiedAdConverter's conversion of the item. getTemplateType accepts only pattern type 2, as
 * template 15, and NativeVideoAdLoader keeps just those. registerViews binds the ad to a
 * NativeAdContainer and attaches a lazily created MediaView for template 15. It removes a trailing
 * ImageView and installs a listener that forwards clicks, exposures and app-download status
 * changes. getImageList supplies no images.
 */
package ad.gdt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.core.WeakKey;
import app.core.AdUtils;
import app.ad.api.AdRenderCallback;
import app.ad.api.AdStatusEvent;
import app.ad.api.AdEventListener;
import app.ad.api.AppDownloadListener;
import app.ad.mediation.AdEventForwarder;
import app.ad.mediation.BaseAdWrapper;
import app.ad.mediation.ForwardingAdWrapper;
import app.ad.mediation.ImageInfo;
import ads.adapter.UnifiedAdConverter;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.HashSet;
import java.util.List;

public class NativeVideoAd extends ForwardingAdWrapper {

    public NativeUnifiedADData nativeAd;
    /**
     * Created on the first registerViews for template 15 and reused by later registrations.
     */
    public MediaView mediaView;

    public NativeVideoAd(NativeUnifiedADData nativeAd) {
        super(UnifiedAdConverter.convertUnifiedAd(nativeAd));
        this.nativeAd = nativeAd;
    }

    @Override
    public boolean isDownloadable() {
        return this.nativeAd.isAppAd();
    }

    @Override
    public void registerViews(Context context, ViewGroup container, List<View> clickViews,
                              List<View> creativeViews, AdRenderCallback callback) {
        // Each registration replaces the tracker's delegate with one tied to the new render
        // callback, and recordShow fires before the SDK's own exposure event.
        BaseAdWrapper.AdEventListener listener = new BaseAdWrapper.AdEventListener(this, callback);
        this.tracker.delegate = listener;
        this.recordShow();
        // Callers must supply a NativeAdContainer, otherwise this cast throws ClassCastException.
        NativeAdContainer nativeAdContainer = (NativeAdContainer) container;
        nativeAd.bindAdToView(context, nativeAdContainer, null, clickViews);
        MediaView mediaGroup = this.mediaView;

        if (mediaGroup == null) {
            // getTemplateType returns only 15 or -1, so the MediaView is made only for pattern-2
            // items.
            if (15 == getTemplateType()) {
                this.mediaView = new MediaView(context);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                this.mediaView.setLayoutParams(layoutParams);
                mediaGroup = this.mediaView;
            } else {
                mediaGroup = null;
            }
        }

        if (mediaGroup != null) {
            // Video playback is muted on autoplay under policy 1, with the detail page on and user
            // controls off.
            nativeAd.bindMediaView(this.mediaView, new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setEnableDetailPage(true)
                    .setAutoPlayPolicy(1)
                    .setEnableUserControl(false)
                    .build(), null);
        }

        // The SDK appends its own logo image last; drop it.
        int viewCount = nativeAdContainer.getChildCount();
        if (viewCount > 0) {
            // An empty container, or one whose last child is not an ImageView, is left untouched.
            View lastView = nativeAdContainer.getChildAt(viewCount - 1);
            if (lastView instanceof ImageView) {
                nativeAdContainer.removeView(lastView);
            }
        }

        nativeAd.setNativeAdEventListener(new NativeADEventListener() {

            @Override
            public void onADClicked() {
                // A null tracker makes the click a no-op.
                AdEventForwarder conversionTracker = tracker;
                if (null != conversionTracker) {
                    conversionTracker.onAdClick();
                }
            }

            // Errors from the SDK after binding are not acted on.
            @Override
            public void onADError(AdError adError) {

            }

            @Override
            public void onADExposed() {
                AdEventForwarder conversionTracker = tracker;
                if (null != conversionTracker) {
                    conversionTracker.onAdShow();
                }
            }

            @Override
            public void onADStatusChanged() {
                // A null listener set from the base class ends the status update at once.
                HashSet<WeakKey<app.ad.api.AdEventListener>> list = listeners;
                if (null == list) {
                    return;
                }

                for (WeakKey<app.ad.api.AdEventListener> k : list) {
                    // Cleared weak entries give null and fall through the type check below.
                    app.ad.api.AdEventListener eventListener = k.get();

                    if (!(eventListener instanceof AppDownloadListener)) {
                        continue;
                    }

                    // The status is read per listener, so handleEvent runs once for each live
                    // AppDownloadListener. Status 0 sends (1, 0); 1 (installed) sends (4, 100) and onInstalled;
                    // 2 sends (1, 0) alone; 4 sends (2, progress) and onDownloadProgress; 8
                    // (downloaded) sends (3, 100) and onDownloadFinished. Any other status is ignored.
                    int status = nativeAd.getAppStatus();

                    if (status == 0) {
                        AdStatusEvent event = new AdStatusEvent(1, 0);
                        handleEvent(event);
                        AppDownloadListener appDownloadListener = (AppDownloadListener) eventListener;
                    } else if (status == 1) {
                        AdStatusEvent event = new AdStatusEvent(4, 100);
                        handleEvent(event);
                        AppDownloadListener appDownloadListener = (AppDownloadListener) eventListener;
                        appDownloadListener.onInstalled();
                    } else if (status == 2) {
                        AdStatusEvent event = new AdStatusEvent(1, 0);
                        handleEvent(event);
                    } else if (status == 4) {
                        int progress = nativeAd.getProgress();
                        AdStatusEvent event = new AdStatusEvent(2, progress);
                        handleEvent(event);
                        AppDownloadListener appDownloadListener = (AppDownloadListener) eventListener;
                        appDownloadListener.onDownloadProgress(progress);
                    } else if (status == 8) {
                        AdStatusEvent event = new AdStatusEvent(3, 100);
                        handleEvent(event);
                        AppDownloadListener appDownloadListener = (AppDownloadListener) eventListener;
                        appDownloadListener.onDownloadFinished();
                    }
                }

            }
        });

    }


    @Override
    public String getDesc() {
        String title = nativeAd.getTitle();
        String desc = nativeAd.getDesc();
        // Combined by AdUtils.combineKey; getTitle feeds the same title and description to
        // AdUtils.joinPath instead.
        return AdUtils.combineKey(title, desc);
    }

    @Override
    public String getTitle() {
        String title = nativeAd.getTitle();
        String desc = nativeAd.getDesc();
        return AdUtils.joinPath(title, desc);
    }

    @Override
    public List<ImageInfo> getImageList() {
        // Returns null rather than an empty list, so callers must handle null.
        return null;
    }

    public int getTemplateType() {
        // Pattern 2 maps to 15, and every other pattern maps to -1.
        int templateType = nativeAd.getAdPatternType();
        if (templateType == 2) {
            return 15;
        }

        return -1;
    }

}
