/*
 * Wraps a GDT NativeUnifiedADData as an image native ad, seeding the base class with the SDK item
 * as converted by UnifiedAdConverter. getImageList picks images by the SDK pattern type.
 * getTemplateType turns that pattern type, plus the image list, into this layer's template code,
 * where -1 means unusable; NativeImageAdLoader filters on it. registerViews binds the ad to a
 * NativeAdContainer, adds a MediaView for template 5 and drops a trailing ImageView. It then
 * installs a listener that routes clicks, exposures and app-download status changes to the tracker
 * and the registered listeners.
 */
package ad.gdt.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import app.ad.mediation.ImageInfo;
import ads.adapter.UnifiedAdConverter;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class NativeImageAd extends BaseAdWrapper {

    public NativeUnifiedADData nativeAd;
    /**
     * Created lazily by registerViews only for template 5, then kept, so a second registration
     * reuses the same view.
     */
    public MediaView mediaView;

    public NativeImageAd(NativeUnifiedADData nativeAd) {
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
        // The tracker's delegate is replaced on each registration, so events go to the latest
        // render callback; recordShow fires here, before the SDK reports exposure.
        BaseAdWrapper.AdEventListener listener = new BaseAdWrapper.AdEventListener(this, callback);
        this.tracker.delegate = listener;
        this.recordShow();
        // The caller must pass a NativeAdContainer; any other ViewGroup fails this cast with
        // ClassCastException.
        NativeAdContainer nativeAdContainer = (NativeAdContainer) container;
        nativeAd.bindAdToView(context, nativeAdContainer, null, clickViews);
        MediaView mediaGroup = this.mediaView;

        if (mediaGroup == null) {
            // Only template 5, which comes from pattern type 2, gets a MediaView; other templates
            // bind no media view.
            if (5 == getTemplateType()) {
                this.mediaView = new MediaView(context);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                this.mediaView.setLayoutParams(layoutParams);
                mediaGroup = this.mediaView;
            } else {
                mediaGroup = null;
            }
        }

        if (mediaGroup != null) {
            // Video autoplays muted under policy 1, with the detail page enabled and user controls
            // disabled.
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
            // Removal happens only when the last child is an ImageView; an empty container or a
            // different last child is left unchanged.
            View lastView = nativeAdContainer.getChildAt(viewCount - 1);
            if (lastView instanceof ImageView) {
                nativeAdContainer.removeView(lastView);
            }
        }

        nativeAd.setNativeAdEventListener(new NativeADEventListener() {

            @Override
            public void onADClicked() {
                // The tracker field is read into a local on each event; when it is null the click
                // is dropped.
                AdEventForwarder conversionTracker = tracker;
                if (null != conversionTracker) {
                    conversionTracker.onAdClick();
                }
            }

            // SDK errors reported after binding are ignored.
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
                // The listener set comes from the base class; a null set means there is no one to
                // notify.
                HashSet<WeakKey<app.ad.api.AdEventListener>> list = listeners;
                if (null == list) {
                    return;
                }

                for (WeakKey<app.ad.api.AdEventListener> k : list) {
                    // A cleared WeakKey yields null, which fails the instanceof check below and is
                    // skipped.
                    app.ad.api.AdEventListener eventListener = k.get();

                    if (!(eventListener instanceof AppDownloadListener)) {
                        continue;
                    }

                    // Same status-to-event mapping as in NativeVideoAd. Only live
                    // AppDownloadListeners are told, and handleEvent runs once per such listener.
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
                        // Progress is read fresh from the SDK and passed both in the event and to
                        // the listener.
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
        // Built by AdUtils.combineKey from the title and description, whereas getTitle passes the
        // same pair to AdUtils.joinPath.
        return AdUtils.combineKey(title, desc);
    }

    @Override
    public List<ImageInfo> getImageList() {
        int templateType = nativeAd.getAdPatternType();
        List<ImageInfo> infoList = new ArrayList<>();
        // Pattern 3: with three or more URLs, the first three are used; with one or two, only the
        // first is used. Each image is sized 1200x800, so two URLs give one ImageInfo.
        if (templateType == 3) {
            List<String> imgList = nativeAd.getImgList();

            if (imgList != null && imgList.size() >= 3) {
                for (int i = 0; i < imgList.size() && i < 3; i++) {
                    infoList.add(new ImageInfo(imgList.get(i), 1200, 800));
                }
            } else if (imgList != null && imgList.size() > 0) {
                infoList.add(new ImageInfo(imgList.get(0), 1200, 800));
            }

            return infoList;
        } else if (templateType == 4 || templateType == 1) {
            String url = nativeAd.getImgUrl();

            if (TextUtils.isEmpty(url)) {
                url = nativeAd.getIconUrl();
            }

            if (TextUtils.isEmpty(url)) {
                return infoList;
            }

            infoList.add(new ImageInfo(url, 1280, 720));
        }

        // Any other pattern, including 2, yields an empty list, never null.
        return infoList;
    }

    @Override
    public String getTitle() {
        String title = nativeAd.getTitle();
        String desc = nativeAd.getDesc();
        return AdUtils.joinPath(title, desc);
    }

    public int getTemplateType() {
        // Pattern 2 maps to 5; patterns 1 and 4 map to 3 when an image or icon URL exists, else
        // -1.
        int templateType = nativeAd.getAdPatternType();
        if (templateType == 2) {
            return 5;
        }

        if (templateType == 1 || templateType == 4) {
            List<ImageInfo> images = getImageList();
            return images.size() > 0 ? 3 : -1;
        }

        if (templateType == 3) {
            List<ImageInfo> images = getImageList();

            if (images.isEmpty()) {
                return -1;
            }

            // getImageList gives either one or three images for pattern 3, so one image maps to 2
            // and three map to 4.
            if (images.size() >= 3) {
                return 4;
            } else {
                return 2;
            }
        } else {
            // Any other pattern, e.g. 0, returns 2 without looking at images, so it passes the
            // loader's -1 filter.
            return 2;
        }

    }

}
