/*
 * Creates a fresh SplashAdLoader on every call, so loaders share no state.
 */
package ad.gdt.adapter;

import com.adkit.core.ads.api.SplashLoaderFactory;

public class SplashAdFactory implements SplashLoaderFactory {
    @Override
    public com.adkit.core.ads.api.SplashAdLoader create() {
        return new SplashAdLoader();
    }
}
