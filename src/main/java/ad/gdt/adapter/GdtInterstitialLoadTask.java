/*
 * Runnable that starts one interstitial load on whichever activity is on top when it runs. It
 * creates a fresh holder and listener for each attempt, and results come back through
 * GdtInterstitialListener. If there is no live top activity, it reports error -1 instead.
 */
package ad.gdt.adapter;

import android.app.Activity;

import app.ad.api.AdLoadCallback;
import app.ad.mediation.AdException;
import app.ad.mediation.AdRequest;
import app.ad.mediation.MediationLoader;
import app.core.DeviceInfoWrapper;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class GdtInterstitialLoadTask implements Runnable {
	public final GdtInterstitialLoader loader;

	public final AdLoadCallback callback;

	public final AdRequest request;

	public GdtInterstitialLoadTask(GdtInterstitialLoader loader, AdLoadCallback callback, AdRequest request) {
		this.loader = loader;
		this.callback = callback;
		this.request = request;
	}

	@Override
	public void run() {
		Activity activity = DeviceInfoWrapper.instance.getTopActivity();
		if (activity != null && DeviceInfoWrapper.instance.isActivityAlive(activity)) {
			GdtInterstitialLoader.GdtInterstitialHolder holder = new GdtInterstitialLoader.GdtInterstitialHolder();
			// The holder is given to the listener before holder.ad is set here. onADReceive reads
			// it later to build the wrapper.
			holder.ad = new UnifiedInterstitialAD(activity, request.appId, request.posId, new GdtInterstitialListener(this, holder, activity));
			holder.ad.loadAD();
		}
		else {
			// callback must be a MediationLoader.LoadCallback. With a null callback the error
			// goes nowhere.
			if (callback != null) {
				AdException exception = new AdException(-1, "activity not alive");
				((MediationLoader.LoadCallback) callback).onError(exception);
			}
		}
	}
}
