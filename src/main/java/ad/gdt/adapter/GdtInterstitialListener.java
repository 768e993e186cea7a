/*
 * Turns the SDK's interstitial callbacks for one load into mediation results and events. A
 * received ad becomes a one-element list sent to the task's load callback, and a no-ad error
 * becomes an AdException with code -1. The holder is shared with the load task: the task sets
 * holder.ad, and onADReceive stores the created wrapper in holder.interstitial. Exposure, click
 * and close read that wrapper to reach its tracker and show listener, and they drop events while
 * it is null.
 */
package ad.gdt.adapter;

import android.app.Activity;

import app.ad.mediation.AdException;
import app.ad.mediation.MediationLoader;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class GdtInterstitialListener implements UnifiedInterstitialADListener {

	public final GdtInterstitialLoadTask task;

	public final GdtInterstitialLoader .GdtInterstitialHolder holder;

	public final Activity activity;

	public GdtInterstitialListener(GdtInterstitialLoadTask task, GdtInterstitialLoader .GdtInterstitialHolder holder, Activity activity) {
		this.task = task;
		this.holder = holder;
		this.activity = activity;
	}

	@Override
	public void onADReceive() {
		if (holder.ad != null) {
			List ads = new ArrayList<GdtInterstitialAd>(1);
			// createAd rethrows any construction failure unchecked, so the failure propagates out
			// of this SDK callback.
			GdtInterstitialAd ad = task.loader.createAd(activity, holder.ad);
			holder.interstitial = ad;
			ads.add(ad);
			((MediationLoader.LoadCallback) task.callback).onSuccess(ads);
		}
		else {
			AdException exception = new AdException(-1, "unknown");
			((MediationLoader.LoadCallback) task.callback).onError(exception);
		}
	}

	@Override
	public void onVideoCached() {

	}

	@Override
	public void onNoAD(AdError adError) {
		// The SDK's error code is not passed on, only its message, or "unknown" for a null error.
		String message = adError == null ? "unknown" : adError.getErrorMsg();
		AdException exception = new AdException(-1, message);
		((MediationLoader.LoadCallback) task.callback).onError(exception);
	}

	@Override
	public void onADOpened() {

	}

	@Override
	public void onADExposure() {
		GdtInterstitialAd adWrapper = holder.interstitial;
		if (adWrapper != null) {
			if (adWrapper.tracker != null)
				adWrapper.tracker.onAdShow();
			if (adWrapper.listener != null)
				adWrapper.listener.onShown();
		}
	}

	@Override
	public void onADClicked() {
		GdtInterstitialAd adWrapper = holder.interstitial;
		if (adWrapper != null) {
			if (adWrapper.tracker != null)
				adWrapper.tracker.onAdClick();
			if (adWrapper.listener != null)
				adWrapper.listener.onClicked();
		}
	}

	@Override
	public void onADLeftApplication() {

	}

	@Override
	public void onADClosed() {
		GdtInterstitialAd adWrapper = holder.interstitial;
		if (adWrapper != null) {
			if (adWrapper.tracker != null)
				adWrapper.tracker.onAdClose();
			if (adWrapper.listener != null)
				adWrapper.listener.onClosed();
		}
	}
}
