/*
 * Wraps the GDT unified interstitial SDK with one load in flight at a time and a per-slot cache of
 * loaded ads. showAd either shows a cached ad and starts loading a replacement, or sets
 * showPending and loads. When a load arrives, the listener's onADReceive moves the ad from
 * loadingAd into readyAds and, if showPending is set, calls showAd again so the ad is shown as
 * soon as it arrives. Each load gets its own GdtAdListener bound to its slot.
 */
package ad.interaction.sdk;

import android.app.Activity;
import android.util.Log;

import app.game.GameConfig;

import ad.interaction.AbstractInteraction;

import com.dortetix.h5game.MainActivity;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class GdtInteraction extends AbstractInteraction {
    public String logTag = "GDT_Interaction";
    /**
     * Non-null while a request is running. loadAd checks it so that only one request runs at a
     * time across all slots.
     */
    public UnifiedInterstitialAD loadingAd;                                                      //正在加载中的插屏广告
    public Map<String, UnifiedInterstitialAD> readyAds = new HashMap<>();                        //已就绪的插屏广告

    public GdtInteraction(int channel) {
        super(channel);
    }

    @Override
    public void showAd(String slot) {
        UnifiedInterstitialAD ad = readyAds.get(slot);
        if (ad == null) {
            showPending = true;
            loadAd(slot);
        } else {
            ad.show();
            // The ad is removed after it is shown, so the next showAd for this slot waits for the
            // fresh load started below.
            readyAds.remove(slot);
            notifyShow();
            showPending = false;
            loadAd(slot);                                                                //在展示后尝试加载一条新广告
        }
    }

    /**
     * If a load is already running for any slot, this returns without starting another request.
     */
    public void loadAd(String slot) {
        if (loadingAd == null) {
            loadingAd = new UnifiedInterstitialAD((Activity) MainActivity.instance, GameConfig.platform2AppId, slot, new GdtAdListener(slot));
            loadingAd.loadAD();
        }
    }

    public class GdtAdListener implements UnifiedInterstitialADListener {
        /**
         * Holds the ad this listener's load produced, so that the close and no-ad callbacks can
         * destroy it.
         */
        public UnifiedInterstitialAD shownAd;
        public String slotId;

        public GdtAdListener(String slotId) {
            this.slotId = slotId;
        }

        @Override
        public void onADReceive() {
            // Order matters: the ad is cached and loadingAd is cleared before showAd runs, so the
            // loadAd call inside showAd can start the replacement request.
            readyAds.put(slotId, loadingAd);
            shownAd = loadingAd;
            loadingAd = null;
            if (showPending) {                                                               //如果需要展示当前广告
                showAd(slotId);
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            String msg = adError.getErrorMsg();
            Log.e(logTag, msg);
            notifyError(msg);
            // Destroys any ad this listener already received. It also clears loadingAd so that
            // later loadAd calls are not blocked.
            if (shownAd != null) {
                shownAd.destroy();
            }
            if (loadingAd != null) {
                loadingAd.destroy();
                loadingAd = null;
            }
        }

        @Override
        public void onADOpened() {

        }

        @Override
        public void onVideoCached() {

        }

        @Override
        public void onADExposure() {

        }

        @Override
        public void onADClicked() {
            // A click is reported to JavaScript as both a click and a close.
            notifyClicked();
            notifyClose();
        }

        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADClosed() {
            notifyClose();
            if (shownAd != null) {
                shownAd.destroy();
            }
        }
    }
}
