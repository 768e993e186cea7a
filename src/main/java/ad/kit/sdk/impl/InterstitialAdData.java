package ad.kit.sdk.impl;

import android.app.Activity;
import android.content.Intent;

import ad.kit.sdk.InterstitialAdObject;
import ad.kit.sdk.model.AdMaterial;
import ad.reward.player.EventDispatcher;

import com.fenvenex.xm.activity.XMRewardVideoActivity;

/**
 * An own reward video: its material, shown on the SDK's screen XMRewardVideoActivity, which plays
 * the ad that was shown last.
 */
public class InterstitialAdData implements InterstitialAdObject {
    public static InterstitialAdData showing;

    public final AdMaterial material;
    public EventDispatcher.DispatchListener listener;

    public InterstitialAdData(AdMaterial material) {
        this.material = material;
    }

    public void show(Activity activity, EventDispatcher.DispatchListener listener) {
        this.listener = listener;
        showing = this;
        activity.startActivity(new Intent(activity, XMRewardVideoActivity.class));
    }
}
