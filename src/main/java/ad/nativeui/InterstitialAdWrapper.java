/*
 * Adapts an SDK interstitial ad to the mediation feed-ad contract. The constructor copies the
 * material into a NativeAdInfo, and showFullScreen plays the ad through RewardVideoLoader's play
 * listener. The first event listener added attaches an AdEventForwarder to the material, so
 * download events reach the base listener list.
 */
package ad.nativeui;

import android.app.Activity;

import app.ad.api.AdEventListener;
import app.ad.api.AdShowCallback;
import app.ad.mediation.BaseFeedAdWrapper;
import ad.kit.sdk.AdImage;
import ad.kit.sdk.InterstitialAdObject;
import ad.kit.sdk.download.DownloadListener;
import ad.kit.sdk.impl.InterstitialAdData;
import ad.kit.sdk.model.AdMaterial;
import ad.reward.player.EventDispatcher;

import java.util.List;

import org.json.JSONArray;

public class InterstitialAdWrapper extends BaseFeedAdWrapper {

    public InterstitialAdObject ad;
    public DownloadListener listener;
    /**
     * Must be assigned before showFullScreen, which dereferences it without a null check.
     */
    public RewardVideoLoader loader;

    public InterstitialAdWrapper(InterstitialAdObject ad) {
        super(createInfo(ad));
        this.ad = ad;
    }

    private static NativeAdInfo createInfo(InterstitialAdObject ad) {
        NativeAdInfo info = new NativeAdInfo();
        try {
            AdMaterial material = ((InterstitialAdData) ad).material;
            // Unlike the other wrappers, this sets image mode 2 whatever the item type. If the
            // cast above fails, the mode stays 0.
            info.imageMode = 2;

            info.title = material.getTitle();
            info.desc = material.getDescription();
            List<AdImage> images = material.getImages();
            if (images != null && !images.isEmpty()) {
                JSONArray array = new JSONArray();
                for (AdImage image : images) {
                    array.put(image.url);
                }
                info.imageUrl = array.toString();
            }
            info.iconUrl = material.getIconUrl();
            info.summary = material.getSummary();
            info.adId = material.getId();
            info.extraInfo = material.isDownloadAd() ? material.getExtraInfo() : null;
            info.appName = material.getAppName();
            info.packageName = material.getPackageName();
        } catch (Exception ignored) {
        }
        return info;
    }

    @Override
    public void showFullScreen(Activity activity, AdShowCallback callback) {
        loader.interactionListener = tracker;
        EventDispatcher.DispatchListener listener = new RewardVideoLoader.PlayListener(loader, callback);
        ((InterstitialAdData) ad).show(activity, listener);
    }

    @Override
    public boolean isDownloadable() {
        return ((InterstitialAdData) ad).material.isDownloadAd();
    }

    @Override
    public void addListener(AdEventListener listener) {
        super.addListener(listener);
        // The forwarder reads the host's listener list on every event, so creating it once still
        // serves listeners added later. It is attached whether or not the ad is downloadable.
        if (this.listener == null) {
            this.listener = new AdEventForwarder(this);
            ((InterstitialAdData) ad).material.setDownloadListener(this.listener);
        }
    }
}
