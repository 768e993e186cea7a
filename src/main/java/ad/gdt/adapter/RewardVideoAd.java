/*
 * Wraps a loaded reward video ad for the mediation layer and builds its report item from the ad's
 * raw JSON before the base constructor runs. The constructor puts the inherited tracker into the
 * shared RewardAdCallbacks. showFullScreen stores the show callback there before showing, so
 * RewardVideoListener can route show, click, close and error events. Reflected fields are cached
 * in static fields of UnifiedAdConverter and reused by later instances.
 */
package ad.gdt.adapter;

import android.app.Activity;
import android.os.SystemClock;

import ads.adapter.UnifiedAdConverter;
import app.ad.api.AdEventListener;
import app.ad.api.AdShowCallback;
import app.ad.mediation.BaseFeedAdWrapper;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardVideoAd extends BaseFeedAdWrapper {

	public RewardVideoAD videoAd;
	public RewardAdCallbacks holder;

	public RewardVideoAd(RewardVideoAD ad, RewardAdCallbacks holder) throws IllegalAccessException {
		super(buildItem(ad));
		this.videoAd = ad;
		this.holder = holder;
		this.holder.eventCallback = tracker;
	}

	/**
	 * Same walk as the interstitial wrapper, over a shorter chain of fields. Any failure is
	 * swallowed and leaves a partly filled item.
	 */
	private static ReportItem buildItem(RewardVideoAD videoAD) throws IllegalAccessException {
		ReportItem item = new ReportItem();
		try {
			// Walks the SDK's internal fields down to the ad's raw JSON data.
			if (UnifiedAdConverter.reservedFieldV == null) {
				UnifiedAdConverter.reservedFieldV = UnifiedAdConverter.findFieldFromSuperclass(videoAD, "c");
				UnifiedAdConverter.reservedFieldV.setAccessible(true);
			}
			Object sdkAdapter = UnifiedAdConverter.reservedFieldV.get(videoAD);

			if (UnifiedAdConverter.reservedFieldW == null) {
				UnifiedAdConverter.reservedFieldW = UnifiedAdConverter.findFieldFromSuperclass(sdkAdapter, "a");
				UnifiedAdConverter.reservedFieldW.setAccessible(true);
			}
			Object adModel = UnifiedAdConverter.reservedFieldW.get(sdkAdapter);

			if (UnifiedAdConverter.reservedFieldX == null) {
				UnifiedAdConverter.reservedFieldX = UnifiedAdConverter.findFieldFromSuperclass(adModel, "g");
				UnifiedAdConverter.reservedFieldX.setAccessible(true);
			}
			Object jsonValue = UnifiedAdConverter.reservedFieldX.get(adModel);
			JSONObject json = (JSONObject) jsonValue;

			String img = json.optString("img");
			if (img != null) {
				JSONArray images = new JSONArray();
				images.put(img);
				item.imageUrl = images.toString();
			}

			String img2 = json.optString("img2");
			item.videoUrl = json.optString("video");
			item.iconUrl = img2;

			item.title = json.optString("txt");
			item.desc = json.optString("desc");
			item.url = json.optString("rl"); //url
			item.id = json.optString("edid");

			// imageMode is 2 here, unlike the interstitial and splash items, and it stays unset if
			// the walk fails earlier.
			item.imageMode = 2;
			item.sourceUrl = json.optString("endcard");

			JSONObject ext = json.optJSONObject("ext");
			if (ext != null) {
				item.appName = ext.optString("appname");
				item.packageName = ext.optString("packagename");
				item.extraText = ext.optString("pkgurl");
			}
		} catch (Exception ignored) {
		}
		return item;
	}

	/**
	 * Listeners are not stored; events reach the tracker through the holder.
	 */
	@Override
	public void addListener(AdEventListener listener) {
	}

	@Override
	public void showFullScreen(Activity activity, AdShowCallback callback) {
		holder.adCallback = callback;
		videoAd.showAD();
	}

	@Override
	public boolean isDownloadable() {
		return false;
	}

	@Override
	public boolean isExpired() {
		// A positive SDK timestamp is compared with elapsedRealtime, so at 95000 against 90000 the
		// ad counts as expired. A timestamp of zero or below falls back to the base rule.
		long timestamp = videoAd.getExpireTimestamp();
		if (timestamp > 0) {
			long boot = SystemClock.elapsedRealtime();
			return boot > timestamp;
		}
		return super.isExpired();
	}
}
