/*
 * Routes the SDK's reward video callbacks for one load. The load result goes to the callback in
 * RewardLoadState, which is cleared after onVideoCached or a load error, so at most one outcome is
 * delivered. Success waits for onVideoCached rather than onADLoad. Later events use the shared
 * RewardAdCallbacks: show and click go to the tracker, onReward sets a flag, and close reports
 * status 1 if rewarded, otherwise 2.
 */
package ad.gdt.adapter;

import app.ad.api.AdLoadCallback;
import app.ad.api.AdInteractionListener;
import app.ad.mediation.AdException;
import app.ad.mediation.MediationException;
import app.ad.mediation.MediationLoader;
import app.ad.mediation.MediationStatus;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class RewardVideoListener implements RewardVideoADListener {
	public final RewardVideoLoader.RewardLoadState loader;
	public final RewardAdCallbacks                 holder;

	public RewardVideoListener(RewardVideoLoader videoLoader, RewardVideoLoader.RewardLoadState state, RewardAdCallbacks callbacks) {
		this.loader = state;
		this.holder = callbacks;
	}

	@Override
	public void onADLoad() {

	}

	@Override
	public void onVideoCached() {
		try {
			RewardVideoAD ad = loader.ad;
			AdLoadCallback<RewardVideoAd> callback = loader.callback;
			// With a null ad or callback nothing is delivered, but the callback is still cleared,
			// so a later error goes to the show callback instead.
			if (ad != null && callback != null) {
				RewardVideoAd adWrapper = new RewardVideoAd(ad, holder);
				List<RewardVideoAd> ads = new ArrayList<>();
				ads.add(adWrapper);
				((MediationLoader.LoadCallback) callback).onSuccess(ads);
			}
			loader.callback = null;
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public void onADShow() {
		AdInteractionListener callback = holder.eventCallback;
		if (callback != null) {
			callback.onAdShow();
		}
	}

	@Override
	public void onADExpose() {

	}

	@Override
	public void onReward() {
		holder.rewarded = true;
	}

	@Override
	public void onADClick() {
		AdInteractionListener callback = holder.eventCallback;
		if (callback != null) {
			callback.onAdClick();
		}
	}

	@Override
	public void onVideoComplete() {

	}

	@Override
	public void onADClose() {
		if (holder.adCallback != null) {
			MediationStatus status = new MediationStatus(holder.rewarded ? 1 : 2);
			holder.adCallback.onStatus(status);
		}
	}

	@Override
	public void onError(AdError adError) {
		int code = adError == null ? -1 : adError.getErrorCode();
		String message = adError == null ? "unknown" : adError.getErrorMsg();
		// Errors before a load result go to the load callback. Afterwards they go to the show
		// callback as a MediationException, and with neither callback set they are dropped.
		if (loader.callback != null) {
			AdException exception = new AdException(code, message);
			((MediationLoader.LoadCallback) loader.callback).onError(exception);
			loader.callback = null;
		}
		else if (holder.adCallback != null) {
			MediationException exception = new MediationException(code, message);
			holder.adCallback.onError(exception);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
