package ad.gdt.adapter;

import android.content.Context;

import app.ad.api.AdLoadCallback;
import app.ad.api.AdLoader;
import app.ad.mediation.AdRequest;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class RewardVideoLoader implements AdLoader<RewardVideoAd> {
	/**
	 * Holds the requested ad and its load callback while the ad is loading.
	 */
	public static class RewardLoadState {
		/** requested ad instance, may be null */
		public RewardVideoAD ad;
		/** load callback, cleared once the load result has been delivered */
		public AdLoadCallback<RewardVideoAd> callback;
	}

	@Override
	public void load(Context context, AdRequest request, AdLoadCallback<RewardVideoAd> callback) {
		RewardLoadState state = new RewardLoadState();
		state.callback = callback;
		// One RewardAdCallbacks per load, shared by the listener and the wrapper built from it.
		RewardAdCallbacks holder = new RewardAdCallbacks();
		// The listener is built before the ad exists. The ad is stored in state after construction
		// and before loadAD, so load callbacks can read it.
		RewardVideoAD ad = new RewardVideoAD(context, request.appId, request.posId, new RewardVideoListener(this, state, holder));
		state.ad = ad;
		state.ad.loadAD();
	}
}
