/*
 * Each create call builds a fresh SplashAdController that shares the same SDK holder, so every
 * load gets its own cancel and error flags.
 */
package ads.adapter;

import com.adkit.core.ads.api.SplashAdLoader;
import com.adkit.core.ads.api.SplashLoaderFactory;

/** 开屏广告创建工厂 */
public class SplashAdFactory implements SplashLoaderFactory {

	/** 供应商 */
	public final AdSdkHolder sdkProvider;

	public SplashAdFactory(AdSdkHolder sdkProvider) {
		this.sdkProvider = sdkProvider;
	}

	@Override
	public SplashAdLoader create() {
		return new SplashAdController(sdkProvider);
	}

}
