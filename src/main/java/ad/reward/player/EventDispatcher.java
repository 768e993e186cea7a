/*
 * Routes each DispatchEvent by its type string: most types call one matching report method on the
 * ad material, and a few also notify the loader's play listener and its interaction listener.
 * Types "1", "17" and "12" reach onAdShow, onAdClick and onAdClose. Type "10" marks the play
 * listener rewarded, and a later "12" turns that flag and the close reason into a MediationStatus
 * for the reward callback. Types with no branch go to the material's generic report, and null
 * events or empty types are dropped before any routing.
 */
package ad.reward.player;

import android.text.TextUtils;

import app.ad.api.AdInteractionListener;
import app.ad.mediation.MediationStatus;
import ad.nativeui.RewardVideoLoader;
import ad.kit.sdk.AdItem;
import ad.kit.sdk.model.AdMaterial;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class EventDispatcher {
    public static Set<String> reportTypes = new HashSet<>();

    public AdMaterial adData;

    /**
     * Must be a RewardVideoLoader.PlayListener whenever it is non-null, because every branch that
     * uses it casts without checking; any other implementation would throw ClassCastException.
     */
    public DispatchListener listener;

    static {
        reportTypes.add("1");
        reportTypes.add("2");
        reportTypes.add("3");
        reportTypes.add("4");
        reportTypes.add("5");
        reportTypes.add("6");
        reportTypes.add("7");
        reportTypes.add("12");
        reportTypes.add("32");
        reportTypes.add("33");
        reportTypes.add("landing_page_close");
    }

    public interface DispatchListener {
    }

    public EventDispatcher(AdMaterial material, DispatchListener listener) {
        new HashMap<>();
        adData = material;
        this.listener = listener;
    }

    public void dispatch(DispatchEvent event) {
        if (event == null) {
            return;
        }
        String type = event.type;
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if ("1".equals(type)) {
            DispatchListener listener = this.listener;
            if (listener != null) {
                AdInteractionListener interactionListener = ((RewardVideoLoader.PlayListener) listener).loader.interactionListener;
                if (interactionListener != null) {
                    interactionListener.onAdShow();
                }
            }
            AdItem payload = event.payload;
            // Type "1" needs a payload, which RewardVideoView fills with the root view's measured
            // width and height; a null payload would throw here.
            adData.reportShow(payload.width, payload.height);
        } else if ("7".equals(type)) {
            DispatchListener listener = this.listener;
            if (listener != null) {
                ((RewardVideoLoader.PlayListener) listener).onVideoComplete();
            }
            adData.reportVideoComplete(event.stats);
        } else if ("33".equals(type)) {
            adData.reportError(event.stats);
        } else if ("17".equals(type)) {
            DispatchListener listener = this.listener;
            if (listener != null) {
                AdInteractionListener interactionListener = ((RewardVideoLoader.PlayListener) listener).loader.interactionListener;
                if (interactionListener != null) {
                    interactionListener.onAdClick();
                }
            }
            AdItem payload = event.payload;
            // Type "17" likewise needs the clicked item as its payload, and setClicked then
            // records on the material that a click happened.
            adData.reportClick(payload);
            adData.setClicked(true);
        } else if ("12".equals(type)) {
            DispatchListener listener = this.listener;
            if (listener != null) {
                int closeReason = event.closeReason;
                RewardVideoLoader.PlayListener playListener = (RewardVideoLoader.PlayListener) listener;
                AdInteractionListener interactionListener = playListener.loader.interactionListener;
                if (interactionListener != null) {
                    interactionListener.onAdClose();
                }
                // The status is built only when a reward callback is set. Example: reason 0 after
                // a "10" event gives 2, and reason 0 with no "10" event gives 1.
                if (playListener.rewardCallback != null) {
                    // 2 when the video was given up or the close reason is 1 (errors), otherwise 1
                    MediationStatus result = new MediationStatus(playListener.rewarded || closeReason == 1 ? 2 : 1);
                    playListener.rewardCallback.onStatus(result);
                }
            }
            adData.reportClose(event.stats);
        } else if ("10".equals(type)) {
            // A later "12" close reads this flag, so without a "10" event the close status rests
            // on the close reason alone.
            DispatchListener listener = this.listener;
            if (listener != null) {
                ((RewardVideoLoader.PlayListener) listener).rewarded = true;
            }
            adData.reportReward(event.stats);
        } else if ("3".equals(type)) {
            adData.reportStart(event.stats);
        } else if ("tick".equals(type)) {
            adData.reportProgress(event.stats);
        } else if ("8".equals(type)) {
            adData.reportSkip(event.stats);
        } else if ("9".equals(type)) {
            adData.reportPlayEnd(event.stats);
        } else {
            // Types with no branch, such as "2", "4", "5", "6" and "32", hand the whole event to
            // the generic report.
            adData.report(event);
        }
    }
}
