/*
 * Handles the SDK's splash load outcome for one SplashAdController. Errors and timeouts share one
 * path: errorReported lets only the first failure of either kind be reported. Then, unless the
 * load is cancelled, fallbackInvoked lets onLoadEnd run only once. On success it reports the load
 * and, unless cancelled, copies ad metadata into a NativeAdInfo by reflection. It then hands a
 * SplashDownloadBinder to onAdReady and adds the SDK's splash view to the container.
 */
package ads.adapter;

import ads.splash.SplashAd;

import android.view.ViewGroup;


import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.ArrayList;

/** 开屏广告加载监听器 */
public class SplashLoadListener implements TTAdNative.SplashAdListener {

	public final SplashAdController controller;
	public final SplashAd.SplashShowListener callback;
	public final ViewGroup container;

	public SplashLoadListener(SplashAdController controller,
			SplashAd.SplashShowListener callback, ViewGroup container) {
		this.controller = controller;
		this.callback = callback;
		this.container = container;
	}

	@Override
	public void onError(int code, String message) {
		// errorReported is shared with onTimeout, so a timeout followed by an error, or the
		// reverse, is reported only once.
		if (!controller.errorReported) {
			controller.errorReported = true;
			if (callback != null) {
				callback.onLoadFailed(code, message);
			}
		}
		// Cancellation is checked after reporting, so a failure is still reported for a cancelled
		// load, but no fallback follows.
		if (controller.cancelled) {
			return; // 如果已经被取消了，不再调用等级替补
		}
		// 调用级别替补广告
		if (controller.fallbackInvoked) {
			return;
		}
		// The flag is set before the callback, so the fallback runs once even if both onError and
		// onTimeout fire.
		controller.fallbackInvoked = true;
		if (callback != null) {
			callback.onLoadEnd();
		}

	}

	@Override
	public void onSplashAdLoad(TTSplashAd ad) {
		SplashDownloadBinder media;
		if (callback != null) {
			// Load success is reported even when the controller was already cancelled.
			callback.onLoadSuccess();
		}
		if (controller.cancelled) {
			return; // 如果已经被取消了，不再展示广告
		}
		if (callback != null) {
			NativeAdInfo info = new NativeAdInfo();
			// 通过反射读取SDK内部的广告素材字段
			try {
				// Each Field is looked up once and cached in AdFieldCache's static fields, then
				// reused on later loads. The strings passed to findField are the field names read
				// from each object.
				if (AdFieldCache.metaField == null) {
					AdFieldCache.metaField = AdFieldCache.findField(ad, "d");
					AdFieldCache.metaField.setAccessible(true);
				}
				// Every later read starts from this object or from objects nested inside it.
				Object meta = AdFieldCache.metaField.get(ad);
				if (AdFieldCache.sourceField == null) {
					AdFieldCache.sourceField = AdFieldCache.findField(meta, "d");
					AdFieldCache.sourceField.setAccessible(true);
				}
				info.source = (String) AdFieldCache.sourceField.get(meta);
				if (AdFieldCache.titleField == null) {
					AdFieldCache.titleField = AdFieldCache.findField(meta, "i");
					AdFieldCache.titleField.setAccessible(true);
				}
				info.title = (String) AdFieldCache.titleField.get(meta);
				if (AdFieldCache.descField == null) {
					AdFieldCache.descField = AdFieldCache.findField(meta, "j");
					AdFieldCache.descField.setAccessible(true);
				}
				info.description = (String) AdFieldCache.descField.get(meta);
				if (AdFieldCache.idField == null) {
					AdFieldCache.idField = AdFieldCache.findField(meta, "l");
					AdFieldCache.idField.setAccessible(true);
				}
				info.adId = (String) AdFieldCache.idField.get(meta);
				if (AdFieldCache.iconField == null) {
					AdFieldCache.iconField = AdFieldCache.findField(meta, "b");
					AdFieldCache.iconField.setAccessible(true);
				}
				// Any exception in this chain stops all the remaining reads, so later info fields
				// stay unset.
				Object icon = AdFieldCache.iconField.get(meta);
				if (AdFieldCache.iconUrlField == null) {
					AdFieldCache.iconUrlField = AdFieldCache.findField(icon, "a");
					AdFieldCache.iconUrlField.setAccessible(true);
				}
				info.iconUrl = (String) AdFieldCache.iconUrlField.get(icon);
				if (AdFieldCache.appInfoField == null) {
					AdFieldCache.appInfoField = AdFieldCache.findField(meta, "m");
					AdFieldCache.appInfoField.setAccessible(true);
				}
				Object appInfo = AdFieldCache.appInfoField.get(meta);
				// Tag, app name and package name are filled only when the app object is present.
				if (appInfo != null) {
					if (AdFieldCache.tagField == null) {
						AdFieldCache.tagField = AdFieldCache.findField(appInfo, "a");
						AdFieldCache.tagField.setAccessible(true);
					}
					info.tag = (String) AdFieldCache.tagField.get(appInfo);
					if (AdFieldCache.appNameField == null) {
						AdFieldCache.appNameField = AdFieldCache.findField(appInfo, "b");
						AdFieldCache.appNameField.setAccessible(true);
					}
					info.appName = (String) AdFieldCache.appNameField.get(appInfo);
					if (AdFieldCache.packageNameField == null) {
						AdFieldCache.packageNameField = AdFieldCache.findField(appInfo, "c");
						AdFieldCache.packageNameField.setAccessible(true);
					}
					info.packageName = (String) AdFieldCache.packageNameField.get(appInfo);
				}
				if (AdFieldCache.imageListField == null) {
					AdFieldCache.imageListField = AdFieldCache.findField(meta, "e");
					AdFieldCache.imageListField.setAccessible(true);
				}
				ArrayList images = (ArrayList) AdFieldCache.imageListField.get(meta);
				// Only the first image's URL is copied; a null or empty list leaves imageUrl
				// unset.
				if (images != null && images.size() > 0) {
					Object image = images.get(0);
					if (AdFieldCache.imageUrlField == null) {
						AdFieldCache.imageUrlField = AdFieldCache.findField(image, "a");
						AdFieldCache.imageUrlField.setAccessible(true);
					}
					info.imageUrl = (String) AdFieldCache.imageUrlField.get(image);
				}
				if (AdFieldCache.imageModeField == null) {
					AdFieldCache.imageModeField = AdFieldCache.findField(meta, "o");
					AdFieldCache.imageModeField.setAccessible(true);
				}
				info.imageMode = 1;
				if (AdFieldCache.videoField == null) {
					AdFieldCache.videoField = AdFieldCache.findField(meta, "v");
					AdFieldCache.videoField.setAccessible(true);
				}
				Object video = AdFieldCache.videoField.get(meta);
				if (video != null) {
					if (AdFieldCache.videoUrlField == null) {
						AdFieldCache.videoUrlField = AdFieldCache.findField(video, "g");
						AdFieldCache.videoUrlField.setAccessible(true);
					}
					info.videoUrl = (String) AdFieldCache.videoUrlField.get(video);
					if (AdFieldCache.videoSourceField == null) {
						AdFieldCache.videoSourceField = AdFieldCache.findField(video, "h");
						AdFieldCache.videoSourceField.setAccessible(true);
					}
					// When a video object exists, its value replaces the source read earlier.
					info.source = (String) AdFieldCache.videoSourceField.get(video);
				}
			} catch (Exception e) {
				// A reflection failure is only printed, and the ad is still delivered with
				// whatever fields were filled before it.
				e.printStackTrace();
			}
			// The binder ties the info to this listener and to the SDK ad, so adding event
			// listeners later can hook download events.
			media = new SplashDownloadBinder(this, info, ad);

			callback.onAdReady(container,
					media);
		}
		// The interaction listener and the splash view are attached even when callback is null, so
		// container must be non-null here.
		ad.setSplashInteractionListener(new SplashInteractionListener(this));
		container.addView(ad.getSplashView());// 视图
	}

	@Override
	public void onTimeout() {
		// Timeouts follow the error path's rules: reported once, and reported as code -3.
		if (!controller.errorReported) {
			controller.errorReported = true;
			if (callback != null) {
				// 超时
				callback.onLoadFailed(
						-3, "timeout");
			}
		}
		if (controller.cancelled) {
			return; // 如果已经被取消了，不再调用等级替补
		}
		// 调用级别替补广告
		if (controller.fallbackInvoked) {
			return;
		}
		// Shares fallbackInvoked with onError, so onLoadEnd runs once no matter which failure
		// arrives first.
		controller.fallbackInvoked = true;
		if (callback != null) {
			callback.onLoadEnd();
		}
	}

}
