/*
 * Mediation wrapper for a container ad. Each time a listener is registered, it asks the loader
 * that produced it to attach a download forwarder, and the loader decides whether to attach one.
 */
package ad.nativeui;

import app.ad.api.AdEventListener;
import app.ad.api.AdInfo;
import app.ad.mediation.JsonAdWrapper;
import ad.kit.sdk.AdContainer;

public class BannerAdWrapper extends JsonAdWrapper {

    public final LoadCallback loadCallback;
    public final AdContainer container;

    public BannerAdWrapper(LoadCallback loadCallback, AdInfo info, AdContainer container) {
        super(info);
        this.loadCallback = loadCallback;
        this.container = container;
    }

    @Override
    public void addListener(AdEventListener listener) {
        super.addListener(listener);
        loadCallback.adLoader.attachListener(container, this);
    }
}
