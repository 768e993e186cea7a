package ad.nativeui;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.kit.sdk.impl.InterstitialAdData;
import ad.kit.sdk.model.AdMaterial;
import ad.reward.player.EventDispatcher;
import app.ad.api.AdInteractionListener;
import app.ad.api.AdLoadCallback;
import app.ad.api.AdLoader;
import app.ad.api.AdShowCallback;
import app.ad.mediation.AdException;
import app.ad.mediation.AdRequest;
import app.ad.mediation.FullScreenAd;
import app.core.DeviceInfoWrapper;
import app.report.ReportManager;

/**
 * Loads the SDK's own reward videos (source type 3): asks the material server (the appmaterial
 * link) for the code id's material, and answers one InterstitialAdWrapper for each, or error 6 when
 * there is none.
 */
public class RewardVideoLoader implements AdLoader<FullScreenAd> {
    /** The events of the ad being shown: its tracker. */
    public AdInteractionListener interactionListener;

    @Override
    public void load(Context context, final AdRequest request, final AdLoadCallback<FullScreenAd> callback) {
        ReportManager.execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> values = new HashMap<>(DeviceInfoWrapper.instance.getExtras());
                values.put("codeid", request.codeId);
                String body = ReportManager.request(DeviceInfoWrapper.instance.getProcessName(), values);
                final List<FullScreenAd> ads = new ArrayList<>();
                try {
                    JSONArray materials = new JSONObject(body).getJSONArray("data");
                    for (int i = 0; i < materials.length(); i++) {
                        InterstitialAdWrapper ad = new InterstitialAdWrapper(new InterstitialAdData(new AdMaterial(materials.getJSONObject(i))));
                        ad.loader = RewardVideoLoader.this;
                        ads.add(ad);
                    }
                } catch (Exception ignored) {
                }
                DeviceInfoWrapper.instance.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (ads.isEmpty()) {
                            callback.onError(new AdException(6, "no material"));
                        } else {
                            callback.onSuccess(ads);
                        }
                    }
                });
            }
        });
    }

    /**
     * What the player's events reach: the loader's interaction listener, and the game's callback,
     * which gets the status when the screen closes.
     */
    public static class PlayListener implements EventDispatcher.DispatchListener {
        public final RewardVideoLoader loader;
        public final AdShowCallback rewardCallback;
        public boolean rewarded;

        public PlayListener(RewardVideoLoader loader, AdShowCallback rewardCallback) {
            this.loader = loader;
            this.rewardCallback = rewardCallback;
        }

        public void onVideoComplete() {
            if (loader.interactionListener != null) {
                loader.interactionListener.onAdComplete();
            }
        }
    }
}
