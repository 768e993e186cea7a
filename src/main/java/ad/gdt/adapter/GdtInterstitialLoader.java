/*
 * Posts each load as a GdtInterstitialLoadTask to the front of the main handler queue, so the SDK
 * object is created on the main thread ahead of pending messages. The context argument is not
 * used. createAd builds the wrapper for the listener.
 */
package ad.gdt.adapter;

import android.app.Activity;
import android.content.Context;

import app.ad.api.AdLoadCallback;
import app.ad.api.AdLoader;
import app.ad.mediation.AdRequest;
import app.ad.mediation.SplashAd;
import app.core.DeviceInfoWrapper;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class GdtInterstitialLoader implements AdLoader<SplashAd> {

	@Override
	public void load(Context context, AdRequest request, AdLoadCallback<SplashAd> callback) {
		Runnable command = new GdtInterstitialLoadTask(this, callback, request);
		DeviceInfoWrapper.instance.getMainHandler().postAtFrontOfQueue(command);
	}

	public final GdtInterstitialAd createAd(Activity activity, UnifiedInterstitialAD interstitial) {
		try {
			return new GdtInterstitialAd(activity, interstitial);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * T is inferred as unchecked at the call site and the cast is erased, so checked exceptions
	 * such as IllegalAccessException escape unwrapped.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public static class GdtInterstitialHolder {
		public UnifiedInterstitialAD ad;

		public GdtInterstitialAd interstitial;
	}
}
