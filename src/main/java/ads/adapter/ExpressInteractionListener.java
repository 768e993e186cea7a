/*
 * Receives render results for the first ad of a template-ad load and reports them through the load
 * listener's callback. A render failure becomes an AdException wrapping an AdLoadException. A
 * render success passes the whole loaded list, wrapped with the rendered view, to onSuccess. Click
 * and show events are ignored here.
 */
package ads.adapter;

import android.view.View;

import app.ad.mediation.AdException;
import app.ad.mediation.MediationLoader;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/** 广告交互监听器 */
public class ExpressInteractionListener implements
		TTNativeExpressAd.ExpressAdInteractionListener {

	public final NativeExpressLoadListener loadListener;
	public final List ads;

	public ExpressInteractionListener(NativeExpressLoadListener loadListener,
			List ads) {
		this.loadListener = loadListener;
		this.ads = ads;
	}

	@Override
	public void onRenderFail(View view, String msg, int code) {
		AdLoadException cause = new AdLoadException(code, msg);
		AdException error = new AdException(code, msg, cause);
		((MediationLoader.LoadCallback) loadListener.callback).onError(error);
	}

	@Override
	public void onRenderSuccess(View view, float width, float height) {
		// Every ad in the list is wrapped together with the one view that was rendered.
		List wrappedAds = loadListener.loader.wrapAds(ads, view);
		((MediationLoader.LoadCallback) loadListener.callback).onSuccess(wrappedAds);
	}

	@Override
	public void onAdClicked(View view, int type) {
	}

	@Override
	public void onAdShow(View view, int type) {
	}

}
