/*
 * Forwards splash ad clicks, skips and countdown end to the show callback. Each event is dropped
 * once the controller is cancelled or when no callback was given. Show events are ignored.
 */
package ads.adapter;

import ads.splash.SplashAd;

import android.view.View;



import com.bytedance.sdk.openadsdk.TTSplashAd;

/** 开屏广告交互监听器 */
public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {

	public final SplashLoadListener loadListener;

	public SplashInteractionListener(SplashLoadListener loadListener) {
		this.loadListener = loadListener;
	}

	/** 广告显示 */
	@Override
	public void onAdShow(View view, int type) {
	}

	/** 广告点击 */
	@Override
	public void onAdClicked(View view, int type) {
		if (loadListener.controller.cancelled) {
			return;
		}
		if (loadListener.callback != null) {
			loadListener.callback.onAdClicked();
		}
	}

	/** 广告跳过 */
	@Override
	public void onAdSkip() {
		if (loadListener.controller.cancelled) {
			return;
		}
		if (loadListener.callback != null) {
			SplashAd.SplashShowListener callback = loadListener.callback;
			// A skip is reported to the splash ad's own listener and stops its handler thread,
			// rather than going through onAdClosed.
			callback.splashAd.adListener
					.onSkip();
			callback.splashAd.stopHandlerThread();
		}
	}

	/** 广告倒计时结束 */
	@Override
	public void onAdTimeOver() {
		if (loadListener.controller.cancelled) {
			return;
		}
		if (loadListener.callback != null) {
			// The end of the countdown is reported as a close.
			loadListener.callback.onAdClosed();
		}
	}
}
