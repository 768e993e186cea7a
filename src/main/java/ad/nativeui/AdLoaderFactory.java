/*
 * Creates a new AdLoader per call, so separate loads never share cancel or finished state.
 */
package ad.nativeui;

import com.adkit.core.ads.api.SplashAdLoader;
import com.adkit.core.ads.api.SplashLoaderFactory;

public class AdLoaderFactory implements SplashLoaderFactory {
    @Override
    public SplashAdLoader create() {
        return new AdLoader();
    }
}
