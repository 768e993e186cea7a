/*
 * Wraps a TTDrawFeedAd for the mediation layer. The constructor turns it into AdInfo through
 * FeedAdConverter for the superclass and keeps the raw ad for interaction, text and download
 * state. registerViews sends the SDK's click and show callbacks into tracker. addListener attaches
 * a single DownloadListenerAdapter on first use so that download events reach the registered
 * listeners.
 */
package ads.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ad.mediation.ForwardingAdWrapper;
import app.ad.mediation.ImageInfo;
import app.ad.mediation.BaseAdWrapper;
import app.ad.api.AdRenderCallback;
import app.core.AdUtils;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

public class DrawFeedAd extends ForwardingAdWrapper {

    public TTDrawFeedAd drawAd;
    /**
     * Created on the first addListener call for a downloadable ad and reused after that, so the
     * SDK is given only one download listener per wrapper.
     */
    public TTAppDownloadListener downloadListener;

    public DrawFeedAd(TTDrawFeedAd drawFeedAd) {
        super(FeedAdConverter.convertFeedAd(drawFeedAd));
        this.drawAd = drawFeedAd;
    }

    @Override
    public List<ImageInfo> getImageList() {
        // Returns null rather than an empty list, so callers must check the result.
        return null;
    }

    @Override
    public boolean isDownloadable() {
        // Only interaction type 4 counts as downloadable, and addListener depends on this test.
        return drawAd.getInteractionType() == 4;
    }

    @Override
    public void registerViews(Context context, ViewGroup panel, List<View> clickViews,
            List<View> otherViews, final AdRenderCallback callback) {
        BaseAdWrapper.AdEventListener callbackWrapper =
                new BaseAdWrapper.AdEventListener(this, callback);
        // The wrapped callback is installed as tracker's delegate before recordShow and before the
        // SDK can fire any interaction, so those events reach callback.
        tracker.delegate = callbackWrapper;
        recordShow();

        drawAd.registerViewForInteraction(panel, clickViews, otherViews,
                new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        // tracker is checked on each callback because the callbacks can arrive
                        // later than this registration.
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
    public String getTitle() {
        // The title joins the SDK title and description with AdUtils.joinPath, while getDesc joins
        // the same pair with combineKey.
        String title = drawAd.getTitle();
        String description = drawAd.getDescription();
        return AdUtils.joinPath(title, description);
    }

    @Override
    public String getDesc() {
        String title = drawAd.getTitle();
        String description = drawAd.getDescription();
        return AdUtils.combineKey(title, description);
    }

    @Override
    public void addListener(app.ad.api.AdEventListener listener) {
        // On an ad that is not downloadable, the listener is dropped entirely and never reaches
        // super.
        if (isDownloadable()) {
            super.addListener(listener);
            if (downloadListener == null) {
                downloadListener = new DownloadListenerAdapter(this);
                drawAd.setDownloadListener(downloadListener);
            }
        }
    }
}
