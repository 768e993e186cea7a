/*
 * Loads one splash ad per instance and holds the state its listeners share. load sizes the image
 * request to the screen and passes in a SplashLoadListener that reads and updates cancelled,
 * errorReported and fallbackInvoked. cancel only sets a flag that the listeners check before
 * acting. attachDownloadListener is reached through SplashDownloadBinder.addListener.
 */
package ads.adapter;

import ads.splash.SplashAd;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.MainThread;

import ad.ids.TTAdManagerProvider;

import com.adkit.core.ads.api.SplashAdLoader;
import app.ad.mediation.AdRequest;
import app.ad.mediation.JsonAdWrapper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/** 开屏广告视图控制器 */
public class SplashAdController implements SplashAdLoader {

	/** 是否已取消 */
	public boolean cancelled;
	/** 供应SDK */
	public AdSdkHolder sdkProvider;
	/** 已经调用等级替补 */
	public boolean fallbackInvoked = false;
	/** 已经触发过错误 */
	public boolean errorReported = false;

	/** 下载监听器 */
	public TTAppDownloadListener downloadListener;

	public SplashAdController(AdSdkHolder sdkProvider) {
		this.sdkProvider = sdkProvider;
	}

	@Override
	public void load(Activity context, AdRequest request,
			ViewGroup container, SplashAd.SplashShowListener callback) {
		TTAdNative adNative = ((TTAdManagerProvider) sdkProvider)
				.getAdManager().createAdNative(context.getApplicationContext()); // 创建广告实例

		// 按屏幕宽度请求图片, 高度为宽度的1.5倍
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) context.getSystemService("window"))
				.getDefaultDisplay().getMetrics(metrics);
		// Example: a screen 1080 pixels wide requests a 1080x1620 image; the int cast drops any
		// fractional height.
		int widthPixels = metrics.widthPixels;
		AdSlot slot = new AdSlot.Builder().setCodeId(request.codeId)
				.setSupportDeepLink(true)
				.setAdCount(1)
				.setImageAcceptedSize(widthPixels, (int) (widthPixels * 1.5F))
				.build();

		// The load listener keeps this controller, so its flags carry the load's state.
		adNative.loadSplashAd(slot, new SplashLoadListener(this, callback,
				container)); // 加载广告
	}

	/** 取消广告加载 */
	@MainThread
	@Override
	public void cancel() {
		// Only sets the flag; the SDK load keeps running. From then on the listeners skip
		// fallback, display and interaction callbacks, but a load success or a first failure is
		// still reported.
		cancelled = true;
	}

	/** 绑定监听器 */
	public final void attachDownloadListener(TTSplashAd ad, JsonAdWrapper adinfo) {
		// Ads that are not download-type never get a download listener.
		if (!adinfo.isDownloadable()) {
			return;
		}
		// addListener can run many times, so this check keeps one SDK download listener per
		// controller.
		if (downloadListener != null) {
			return; // 重复调用
		}
		downloadListener = new DownloadListenerAdapter(adinfo);

		// 注册监听器
		ad.setDownloadListener(downloadListener);
	}

}
