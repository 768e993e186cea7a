/*
 * Loads one splash ad per call through the SDK provider and keeps per-load state. load builds a
 * single-ad slot from the request and passes the provider a LoadCallback bound to this loader.
 * LoadCallback then reads cancelled and sets finished, and BannerAdWrapper sends listener
 * registration back through attachListener.
 */
package ad.nativeui;

import android.app.Activity;
import android.view.ViewGroup;

import ad.kit.mediation.api.base.AdEventCallback;
import com.adkit.core.ads.api.SplashAdLoader;
import app.ad.mediation.AdRequest;
import app.ad.mediation.JsonAdWrapper;
import ad.kit.sdk.AdContainer;
import ad.kit.sdk.AdProvider;
import ad.kit.sdk.AdSdk;
import ad.kit.sdk.AdSlot2;
import ad.kit.sdk.download.DownloadListener;
import ad.kit.sdk.impl.AdProviderImpl;
import ad.kit.sdk.impl.ContainerAdData;

public class AdLoader implements SplashAdLoader {
    /**
     * Set by cancel; once true, LoadCallback.onError skips its completion call.
     */
    public boolean cancelled;
    /**
     * Set by LoadCallback.onError so that completion is reported at most once per loader.
     */
    public boolean finished;
    /**
     * Every ad this loader produces shares this field, so only the first downloadable ad gets a
     * forwarder and later ones return early.
     */
    public DownloadListener listener;

    @Override
    public void load(Activity activity, AdRequest request, ViewGroup container, AdEventCallback listener) {
        AdProvider holder = AdSdk.getInstance(activity.getApplicationContext()).createProvider();
        AdSlot2.Builder builder = new AdSlot2.Builder();
        builder.adCount = 1;
        builder.codeId = request.codeId;
        builder.width = request.width;
        builder.height = request.height;
        builder.expressWidth = request.expressWidth;
        builder.expressHeight = request.expressHeight;
        builder.timeout = request.timeout;
        AdSlot2 slot = builder.build();

        LoadCallback callback = new LoadCallback(this, listener, container);
        ((AdProviderImpl) holder).loadSplashAd(slot, callback);
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    // Forwards download events of a downloadable ad, attached only once
    public final void attachListener(AdContainer container, JsonAdWrapper ad) {
        if (!ad.isDownloadable()) {
            return;
        }
        if (listener != null) {
            return;
        }
        listener = new AdEventForwarder(ad);
        ((ContainerAdData) container).material.setDownloadListener(listener);
    }
}
