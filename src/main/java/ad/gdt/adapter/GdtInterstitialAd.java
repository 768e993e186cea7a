/*
 * Wraps a loaded unified interstitial ad for the mediation layer and builds its report item from
 * the ad's raw JSON before the base constructor runs. showSplash stores the show callback and then
 * shows the ad. GdtInterstitialListener later reads that callback and the inherited tracker to
 * forward exposure, click and close events. The reflected Field objects are cached in static
 * fields of ReportHelper, so the first construction does the lookups and every later instance
 * reuses them.
 */
package ad.gdt.adapter;

import android.app.Activity;

import app.ad.api.AdCallback;
import app.ad.mediation.BaseNativeAdWrapper;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import org.json.JSONArray;
import org.json.JSONObject;

public class GdtInterstitialAd extends BaseNativeAdWrapper {
	public final Activity activity;
	public UnifiedInterstitialAD ad;
	/**
	 * Null until showSplash runs, and the listener skips it while null, so events that arrive
	 * before showing reach only the tracker.
	 */
	public AdCallback listener;

	public GdtInterstitialAd(Activity activity, UnifiedInterstitialAD ad) throws IllegalAccessException {
		super(buildItem(ad));
		this.activity = activity;
		this.ad = ad;
	}

	/**
	 * Any exception in the walk or the parsing is swallowed. Fields filled before the failure keep
	 * their values, the rest stay at their defaults, and construction still succeeds.
	 */
	private static ReportItem buildItem(UnifiedInterstitialAD ad) throws IllegalAccessException {
		ReportItem item = new ReportItem();
		try {
			// Walks the SDK's internal fields down to the ad's raw JSON data.
			if (ReportHelper.cachedFieldH == null) {
				// Each cached Field is tied to the class it was found on. If a later ad object has
				// a different class, get throws and the catch below leaves the item unfilled.
				ReportHelper.cachedFieldH = ReportHelper.findFieldInHierarchy(ad, "a");
				ReportHelper.cachedFieldH.setAccessible(true);
			}
			Object delegate = ReportHelper.cachedFieldH.get(ad);

			if (ReportHelper.cachedFieldI == null) {
				ReportHelper.cachedFieldI = ReportHelper.findFieldInHierarchy(delegate, "b");
				ReportHelper.cachedFieldI.setAccessible(true);
			}
			Object adapter = ReportHelper.cachedFieldI.get(delegate);

			if (ReportHelper.cachedFieldJ == null) {
				ReportHelper.cachedFieldJ = ReportHelper.findFieldInHierarchy(adapter, "e");
				ReportHelper.cachedFieldJ.setAccessible(true);
			}
			Object controller = ReportHelper.cachedFieldJ.get(adapter);

			if (ReportHelper.cachedFieldK == null) {
				ReportHelper.cachedFieldK = ReportHelper.findFieldInHierarchy(controller, "b");
				ReportHelper.cachedFieldK.setAccessible(true);
			}
			Object adModel = ReportHelper.cachedFieldK.get(controller);

			if (ReportHelper.cachedFieldL == null) {
				ReportHelper.cachedFieldL = ReportHelper.findFieldInHierarchy(adModel, "d");
				ReportHelper.cachedFieldL.setAccessible(true);
			}
			Object adData = ReportHelper.cachedFieldL.get(adModel);

			if (ReportHelper.cachedFieldM == null) {
				ReportHelper.cachedFieldM = ReportHelper.findFieldInHierarchy(adData, "a");
				ReportHelper.cachedFieldM.setAccessible(true);
			}
			Object adInfo = ReportHelper.cachedFieldM.get(adData);

			if (ReportHelper.cachedFieldN == null) {
				ReportHelper.cachedFieldN = ReportHelper.findFieldInHierarchy(adInfo, "o");
				ReportHelper.cachedFieldN.setAccessible(true);
			}
			Object jsonValue = ReportHelper.cachedFieldN.get(adInfo);
			JSONObject json = (JSONObject) jsonValue;

			String img = json.optString("img");
			if (img != null) {
				// The single image is stored as a JSON array string, so "a.jpg" becomes ["a.jpg"].
				// A missing key gives [""] because optString returns an empty string.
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

			item.imageMode = 1;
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

	@Override
	public void showSplash(Activity activity, AdCallback listener) {
		this.listener = listener;
		ad.show(activity);
	}

	/**
	 * Returns the activity the ad was loaded with, not the one passed to showSplash.
	 */
	@Override
	public Activity getActivity() {
		return activity;
	}

	@Override
	public boolean needsActivity() {
		return true;
	}

	@Override
	public boolean isDownloadable() {
		return false;
	}
}
