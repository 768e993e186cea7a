/*
 * Bridges the SDK's template-ad load callbacks to the mediation callback. A load error becomes an
 * AdException wrapping an AdLoadException. A non-empty result is not reported yet. Instead it is
 * rendered, and ExpressInteractionListener reports success or failure once rendering finishes.
 */
package ads.adapter;

import app.ad.api.AdLoadCallback;
import app.ad.mediation.AdException;
import app.ad.mediation.AdRequest;
import app.ad.mediation.MediationLoader;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/** 信息流模板广告加载监听器 */
public class NativeExpressLoadListener implements
		TTAdNative.NativeExpressAdListener {

	public final NativeExpressAdLoader loader;
	/**
	 * Cast to MediationLoader.LoadCallback at every use, so it must implement that type.
	 */
	public final AdLoadCallback callback;
	public final AdRequest request;

	public NativeExpressLoadListener(NativeExpressAdLoader loader,
			AdLoadCallback callback, AdRequest request) {
		this.loader = loader;
		this.callback = callback;
		this.request = request;
	}

	@Override
	public void onError(int code, String message) {
		AdLoadException cause = new AdLoadException(code, message);
		AdException error = new AdException(code, message, cause);
		((MediationLoader.LoadCallback) callback).onError(error);
	}

	@Override
	public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
		// A null or empty result is answered as an empty load (code 6).
		if (ads == null || ads.isEmpty()) {
			((MediationLoader.LoadCallback) callback).onSuccess(ads);
			return;
		}
		// Only the first ad is rendered and observed, yet on success the full list is wrapped.
		TTNativeExpressAd expressAd = ads.get(0);
		expressAd.setExpressInteractionListener(new ExpressInteractionListener(
				this, ads));
		expressAd.render();
	}

}
