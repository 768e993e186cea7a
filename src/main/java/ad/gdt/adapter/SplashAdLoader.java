/*
 * Loads one splash ad into a container and maps the SDK's splash callbacks onto a
 * SplashShowListener. load creates the SDK object with an anonymous listener and a fixed 5000
 * argument, then fetchAndShowIn starts fetching and showing. Two flags gate forwarding: presented,
 * set in onADPresent, suppresses onLoadEnd after a later error, and cancelled, set by cancel,
 * stops most later callbacks. On present, the ad's raw JSON is read by reflection into a report
 * item, which is wrapped in a JsonAdWrapper and passed with the container to onAdReady.
 */
package ad.gdt.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import ads.adapter.UnifiedAdConverter;
import ads.splash.SplashAd;
import app.ad.api.AdEventListener;
import app.ad.mediation.AdRequest;
import app.ad.mediation.JsonAdWrapper;

import androidx.annotation.MainThread;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashAdLoader implements com.adkit.core.ads.api.SplashAdLoader {

	/**
	 * present event was called before any end event
	 */
	public boolean presented = false;
	/**
	 * set by cancel(); suppresses the later callbacks
	 */
	public boolean cancelled;
	/**
	 * Assigned before fetchAndShowIn runs, so onADPresent can read it. Each load call replaces it.
	 */
	public SplashAD splashAd;

	@Override
	public void load(Activity context, AdRequest request, ViewGroup container, SplashAd.SplashShowListener callback) {
		//创建开屏广告对象
		splashAd = new SplashAD(context,
			request.appId, request.posId,
			new SplashADListener() {
				@Override
				public void onADDismissed() {
					// Dismissal goes to the splash ad's own close listener and then stops its
					// handler thread. callback.onAdClosed is only reached from onADTick.
					if (cancelled) return;
					if (callback != null) {
						SplashAd.SplashShowListener listener = callback;
												listener.splashAd.adListener.onAdClosed();
						listener.splashAd.stopHandlerThread();
					}
				}

				@Override
				public void onNoAD(AdError adError) {
					int code = adError == null ? -1 : adError.getErrorCode();
					String message = adError == null ? "unknown" : adError.getErrorMsg();
					// onLoadFailed fires even after cancel. onLoadEnd fires only when the load is
					// neither cancelled nor presented, so an error after present reports the
					// failure alone.
					if (callback != null) {
						callback.onLoadFailed(code, message);
					}
					if (cancelled) return;
					if (presented) return;
					if (callback != null) {
						callback.onLoadEnd();
					}
				}

				@Override
				public void onADPresent() {
					// onLoadSuccess comes before the cancelled check, so a cancelled load still
					// reports success but gets no onAdReady.
					if (callback != null) {
						callback.onLoadSuccess();
					}
					presented = true;
					if (cancelled) return;
					if (callback != null) {
						SplashAD ad = splashAd;
						ReportItem item = new ReportItem();
						try {
							// Set before the walk so the item keeps 1 even if the first lookup
							// fails.
							item.imageMode = 1;
							// Walks the SDK's internal fields down to the ad's raw JSON data.
							if (UnifiedAdConverter.splashDelegateField == null) {
								UnifiedAdConverter.splashDelegateField = UnifiedAdConverter.findSplashField(ad, "a");
								UnifiedAdConverter.splashDelegateField.setAccessible(true);
							}
							Object delegate = UnifiedAdConverter.splashDelegateField.get(ad);

							if (UnifiedAdConverter.splashAdapterField == null) {
								UnifiedAdConverter.splashAdapterField = UnifiedAdConverter.findSplashField(delegate, "a");
								UnifiedAdConverter.splashAdapterField.setAccessible(true);
							}
							Object adapter = UnifiedAdConverter.splashAdapterField.get(delegate);

							if (UnifiedAdConverter.splashModelField == null) {
								UnifiedAdConverter.splashModelField = UnifiedAdConverter.findSplashField(adapter, "d");
								UnifiedAdConverter.splashModelField.setAccessible(true);
							}
							Object adModel = UnifiedAdConverter.splashModelField.get(adapter);

							if (UnifiedAdConverter.splashDataField == null) {
								UnifiedAdConverter.splashDataField = UnifiedAdConverter.findSplashField(adModel, "f");
								UnifiedAdConverter.splashDataField.setAccessible(true);
							}
							Object adData = UnifiedAdConverter.splashDataField.get(adModel);

							if (UnifiedAdConverter.splashJsonField == null) {
								UnifiedAdConverter.splashJsonField = UnifiedAdConverter.findSplashField(adData, "F");
								UnifiedAdConverter.splashJsonField.setAccessible(true);
							}
							JSONObject json = (JSONObject) UnifiedAdConverter.splashJsonField.get(adData);

							String img = json.optString("img");
							if (img != null) {
								JSONArray images = new JSONArray();
								images.put(img);
								item.imageUrl = images.toString();
							}
							item.iconUrl = json.optString("img2");
							item.videoUrl = json.optString("video");
							item.title = json.optString("txt");
							item.desc = json.optString("desc");
							item.url = json.optString("rl");
							// The keys differ from the other wrappers: id comes from "cl" and the
							// package name from "pkg_name", and no sourceUrl is read.
							item.id = json.optString("cl");
							item.imageMode = 1;

							JSONObject ext = json.optJSONObject("ext");
							if (ext != null) {
								item.appName = ext.optString("appname");
								item.packageName = ext.optString("pkg_name");
								item.extraText = ext.optString("pkgurl");
							}
						} catch (Exception ignored) {
						}

						JsonAdWrapper adWrapper = new JsonAdWrapper(item) {
							@Override
							public void addListener(AdEventListener listener) {
							}
						};
						// The wrapper is handed over even when the walk failed, carrying whatever
						// fields were set.
						callback.onAdReady(container, adWrapper);
					}
				}

				@Override
				public void onADExposure() {
					if (cancelled) return;
				}

				@Override
				public void onADClicked() {
					if (cancelled)
						return;
					if (callback != null) {
						callback.onAdClicked();
					}
				}

				@Override
				public void onADTick(long millisUntilFinished) {
					if (cancelled)
						return;

					if (callback != null) {
						callback.onTick(millisUntilFinished);
					}
					// A tick that reaches 0 also reports onAdClosed to the callback.
					if (millisUntilFinished == 0) {
						if (callback != null) {
							callback.onAdClosed();
						}
					}
				}
			}, 5000);
		splashAd.fetchAndShowIn(container);
	}

	@Override
	@MainThread
	public void cancel() {
		// Only sets the flag. The SDK ad keeps running, and load failure and success still reach
		// the callback.
		cancelled = true;
	}
}
