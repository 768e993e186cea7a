/*
 * Wraps the Bytedance express interstitial API with a per-slot cache of loaded ads. showAd takes a
 * cached ad, attaches a TtInteractionListener, renders it and then requests a replacement. With
 * nothing cached, it sets showPending and loads instead. The ad is displayed only after rendering
 * succeeds, in onRenderSuccess. onNativeExpressAdLoad calls showAd again when a show is pending.
 * Loads are not gated, so every loadAd call sends a new request.
 */
package ad.interaction.sdk;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import app.game.ad.AdHost;

import ad.interaction.AbstractInteraction;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dortetix.h5game.MainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TtInteraction extends AbstractInteraction {
    public String logTag = "TT_Interaction";
    public Map<String, TTNativeExpressAd> readyAds = new HashMap<>();        //已就绪的插屏广告

    public TtInteraction(int channel) {
        super(channel);
    }

    @Override
    public void showAd(String slot) {
        TTNativeExpressAd ad = readyAds.get(slot);
        if (ad == null) {
            showPending = true;
            loadAd(slot);
        } else {
            // The ad is removed before rendering, so a second showAd for this slot waits for the
            // new load instead of reusing this ad.
            ad = readyAds.remove(slot);
            ad.setExpressInteractionListener(new TtInteractionListener(ad));
            ad.render();
            showPending = false;
            loadAd(slot);                           //在展示后尝试加载一条新广告
        }
    }

    public void loadAd(String slot) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slot)                             //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)                               //请求1条广告
                .setExpressViewAcceptedSize(350, 500)
                .setImageAcceptedSize(640, 320)
                .build();
        AdHost.ttAdNative.loadInteractionExpressAd(adSlot, new TtLoadListener(slot));
    }

    public class TtLoadListener implements TTAdNative.NativeExpressAdListener {
        public String slotId;

        public TtLoadListener(String slotId) {
            this.slotId = slotId;
        }

        @Override
        public void onError(int i, String s) {
            Log.e(logTag, "onError: " + i + " | " + s);
            // Only the message text goes to JavaScript; the numeric code is only logged.
            notifyError(s);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            // An empty result sends nothing to JavaScript, so a pending show stays pending.
            if (list == null || list.size() == 0) {
                return;
            }
            // A newer ad replaces any ad already cached for this slot.
            readyAds.put(slotId, list.get(0));                            //加载成功一条插屏广告
            if (showPending) {                                            //如果需要展示当前广告
                showAd(slotId);
            }
        }
    }

    public class TtInteractionListener implements TTNativeExpressAd.AdInteractionListener {
        public TTNativeExpressAd ad;

        public TtInteractionListener(TTNativeExpressAd ad) {
            this.ad = ad;
        }

        @Override
        public void onAdClicked(View view, int i) {
            notifyClicked();
            // A click is reported to JavaScript as both a click and a close.
            notifyClose();
        }

        @Override
        public void onAdShow(View view, int i) {

        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            // The ad is displayed here, after rendering, so notifyShow follows the actual display
            // rather than the showAd call.
            ad.showInteractionExpressAd((Activity) MainActivity.instance);
            notifyShow();
        }

        @Override
        public void onAdDismiss() {
            // The ad was already removed from readyAds in showAd, so destroying it here leaves no
            // cached reference behind.
            ad.destroy();
            notifyClose();
        }

        @Override
        public void onRenderFail(View view, String s, int i) {

        }
    }
}
