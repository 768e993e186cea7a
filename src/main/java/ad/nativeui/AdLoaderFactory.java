package ad.nativeui;

import ad.kit.mediation.api.base.SplashAdLoader;
import ad.kit.mediation.api.base.SplashLoaderFactory;

/**
 * Each call returns a new loader, so cancel and finish state is never shared.
 */
public class AdLoaderFactory implements SplashLoaderFactory {
    @Override
    public SplashAdLoader create() {
        return new AdLoader();
    }
}
