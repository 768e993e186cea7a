/*
 * Adapts an SDK native ad to the mediation BaseAdWrapper. The constructor copies the material into
 * a NativeAdInfo, and registerViews connects the SDK's show and click callbacks to the base
 * interaction handler. Several getters read live from the underlying AdData rather than from that
 * copy. The first listener added attaches an AdEventForwarder to the material, so download
 * progress reaches the base listener list. Every accessor casts ad to AdData, so any other
 * AdObject throws ClassCastException there.
 */
package ad.nativeui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ad.api.AdEventListener;
import app.ad.api.AdRenderCallback;
import app.ad.mediation.BaseAdWrapper;
import app.ad.mediation.ImageInfo;
import app.core.DeviceInfoWrapper;
import ad.kit.sdk.AdImage;
import ad.kit.sdk.AdObject;
import ad.kit.sdk.AdTypes;
import ad.kit.sdk.download.DownloadListener;
import ad.kit.sdk.impl.AdData;
import ad.kit.sdk.model.AdMaterial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class NativeAdWrapper extends BaseAdWrapper {

    public AdObject ad;
    public DownloadListener listener;

    public NativeAdWrapper(AdObject ad) {
        super(createInfo(ad));
        this.ad = ad;
    }

    /**
     * Any exception is swallowed and whatever was already filled in is returned. If the cast
     * fails, every field stays null and imageMode stays 0.
     */
    private static NativeAdInfo createInfo(AdObject ad) {
        NativeAdInfo info = new NativeAdInfo();
        try {
            AdMaterial material = ((AdData) ad).material;
            int itemType = material.getItemType();
            // Item type 3 gives image mode 2; every other type gives 1.
            if (itemType == 3) {
                info.imageMode = 2;
            } else {
                info.imageMode = 1;
            }

            info.title = material.getTitle();
            info.desc = material.getDescription();
            List<AdImage> images = ((AdData) ad).getImages();
            // URLs keep list order in a JSON array string; null or empty images leave imageUrl
            // null.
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
    public void registerViews(Context context, ViewGroup container, List<View> clickables, List<View> creatives,
                  AdRenderCallback callback) {
        // The adapter is stored on the interaction handler before the SDK registration below, so
        // it is in place when the first show or click is reported.
        BaseAdWrapper.AdEventListener adapter = new BaseAdWrapper.AdEventListener(this, callback);
        interactionHandler.callbackAdapter = adapter;
        this.onViewsRegistered();

        ((AdData) ad).registerViews(container, clickables, creatives, new AdObject.AdListener() {
            @Override
            public void onAdClicked(View view, AdObject ad) {
                // The handler is read when the callback fires rather than captured at
                // registration, so it is checked for null each time.
                if (interactionHandler != null) {
                    interactionHandler.onAdClick();
                }
            }

            @Override
            public void onAdShown(AdObject ad) {
                if (interactionHandler != null) {
                    interactionHandler.onAdShow();
                }
            }
        });
    }

    @Override
    public boolean isDownloadable() {
        return ((AdData) ad).material.isDownloadAd();
    }

    @Override
    public String getDesc() {
        // Built from the ad's content and extra through combineKey, not taken from the copied
        // desc.
        String content = ((AdData) ad).getContent();
        String extra = ((AdData) ad).getExtra();
        return DeviceInfoWrapper.instance.combineKey(content, extra);
    }

    @Override
    public List<ImageInfo> getImageList() {
        List<AdImage> images = ((AdData) ad).getImages();
        // With no images this returns an immutable empty list rather than null.
        if (images == null || images.isEmpty()) {
            return Collections.emptyList();
        }
        List<ImageInfo> result = new ArrayList<>(images.size());
        for (AdImage image : images) {
            result.add(new ImageInfo(image.url, image.width, image.height));
        }
        return result;
    }

    @Override
    public String getTitle() {
        // Uses the same inputs as getDesc but combines them with joinPath.
        String content = ((AdData) ad).getContent();
        String extra = ((AdData) ad).getExtra();
        return DeviceInfoWrapper.instance.joinPath(content, extra);
    }

    @Override
    public String getVideoUrl() {
        return ((AdData) ad).material.getVideoUrl();
    }

    @Override
    public boolean isExpired() {
        return ((AdData) ad).material.isExpired();
    }

    // Maps the material type to the mediation ad type, -1 when unknown
    public int getAdType() {
        int type = ((AdData) ad).material.getItemType();
        // VIDEO is tested first, so if it equals one of the literal codes below, it wins. For
        // example, item type 3 maps to 9 unless VIDEO is also 3.
        if (type == AdTypes.VIDEO) {
            return 3;
        } else if (type == 2) {
            return 4;
        } else if (type == 1) {
            return 2;
        } else if (type == 3) {
            return 9;
        }
        return -1;
    }

    @Override
    public void addListener(AdEventListener listener) {
        super.addListener(listener);
        if (this.listener == null) {
            this.listener = new AdEventForwarder(this);
            ((AdData) ad).material.setDownloadListener(this.listener);
        }
    }
}
