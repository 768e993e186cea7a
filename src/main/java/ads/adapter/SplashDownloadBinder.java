/*
 * Wraps splash ad info so that adding any event listener also asks the controller to attach the
 * SDK download listener. The controller attaches it at most once, and only for download-type ads.
 */
package ads.adapter;

import app.ad.api.AdEventListener;
import app.ad.api.AdInfo;
import app.ad.mediation.JsonAdWrapper;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashDownloadBinder extends JsonAdWrapper {

	public final SplashLoadListener loadListener;
	public final TTSplashAd ad;

	public SplashDownloadBinder(SplashLoadListener loadListener, AdInfo info,
			TTSplashAd ad) {
		super(info);
		this.loadListener = loadListener;
		this.ad = ad;
	}

	@Override
	public void addListener(AdEventListener listener) {
		super.addListener(listener);

		// Passes this wrapper along so the controller can check isDownloadable and build its
		// download adapter from it.
		loadListener.controller.attachDownloadListener(ad, this);
	}

}
