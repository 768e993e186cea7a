/*
 * Base for native ads that wrap an api AdInfo. Getters forward to the wrapped info and return
 * null, or -1 for image mode, when it is absent. The nested listener turns interaction callbacks
 * into render callback calls.
 */
package app.ad.mediation;


import java.util.HashMap;
import java.util.Map;

public abstract class BaseAdWrapper extends BaseAd implements NativeAd {

    /**
     * Forwards show and click events to the render callback.
     */
    public static class AdEventListener implements app.ad.api.AdInteractionListener {

        /**
         * When this is null, show and click events are dropped silently.
         */
        public app.ad.api.AdRenderCallback listener;

        public AdEventListener(app.ad.mediation.AdInfo ad, app.ad.api.AdRenderCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onAdShow() {
            if (listener != null) {
                listener.onShow();
            }
        }

        @Override
        public void onAdReady() {
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onAdClick() {
            if (listener != null) {
                listener.onClick();
            }
        }
    }

    /**
     * getExtras returns this same map each time, so entries a caller puts into it stay on the ad.
     */
    public final Map<String, String> extras = new HashMap<>();

    public app.ad.api.AdInfo adInfo;

    public BaseAdWrapper(app.ad.api.AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public String getPlacementId() {
        return adInfo != null ? adInfo.getPlacementId() : null;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public String getSourceName() {
        return adInfo != null ? adInfo.getSourceName() : null;
    }

    public String getAdId() {
        return adInfo != null ? adInfo.getId() : null;
    }

    public String getAppName() {
        return adInfo != null ? adInfo.getAppName() : null;
    }

    public String getDesc() {
        return adInfo != null ? adInfo.getDesc() : null;
    }

    public String getIconUrl() {
        return adInfo != null ? adInfo.getIconUrl() : null;
    }

    /**
     * -1 is the fallback when no info is wrapped; callers should treat it as an unknown mode.
     */
    public int getImageMode() {
        return adInfo != null ? adInfo.getImageMode() : -1;
    }

    public String getPackageName() {
        return adInfo != null ? adInfo.getPackageName() : null;
    }

    public String getTitle() {
        return adInfo != null ? adInfo.getTitle() : null;
    }

    public String getUrl() {
        return adInfo != null ? adInfo.getUrl() : null;
    }

    public String getVideoUrl() {
        return adInfo != null ? adInfo.getVideoUrl() : null;
    }
}
