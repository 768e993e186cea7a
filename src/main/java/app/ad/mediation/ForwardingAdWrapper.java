/*
 * Abstract native ad that adds nothing to BaseAdWrapper; subclasses still supply registerViews and
 * getImageList.
 */
package app.ad.mediation;

public abstract class ForwardingAdWrapper extends BaseAdWrapper implements NativeAd {
    public ForwardingAdWrapper(app.ad.api.AdInfo adInfo) {
        super(adInfo);
    }
}
