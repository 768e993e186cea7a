/*
 * Requests a splash through the shared TTAdNative held by AdHost; once it loads, the SDK's splash
 * view goes into the inherited container and an interaction listener is attached. Errors and
 * timeouts only remove the container, while skip and time-over also report a dismiss.
 */
package ad.splash.impl;

import android.util.Log;
import android.view.View;

import app.game.core.SplashState;
import app.game.ad.AdHost;
import ad.splash.SplashAdBase;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class TtSplashAd extends SplashAdBase {


    public String logTag = "TT_Splash";

    public TtSplashAd(int type) {
        super(type);
    }

    @Override
    public void loadSplashAd(String id) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // 3000 is the load timeout in milliseconds; when it passes the SDK calls onTimeout below.
        AdHost.ttAdNative.loadSplashAd(adSlot, new TtSplashLoadListener(), 3000);
    }

    public class TtSplashLoadListener implements TTAdNative.SplashAdListener {
        @Override
        public void onError(int i, String s) {
            Log.e(logTag, "onError: " + i + " | " + s);
            // No dismiss is reported on error or timeout, unlike the skip and time-over paths.
            removeSplashView();
        }

        @Override
        public void onTimeout() {
            removeSplashView();
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ttSplashAd) {
            // A null ad is treated as a failure and ends the splash without adding a view.
            if (ttSplashAd == null) {
                removeSplashView();
                return;
            }
            if (adPresented == false)
                SplashState.setSplashShown(true);
            else
                SplashState.setOverlayShown(false);
            //获取SplashView
            View view = ttSplashAd.getSplashView();
            container.addView(view);
            //设置SplashView的交互监听器
            ttSplashAd.setSplashInteractionListener(new TtSplashInteractionListener());
        }
    }

    public class TtSplashInteractionListener implements TTSplashAd.AdInteractionListener {

        @Override
        public void onAdClicked(View view, int i) {
            reportClick();
        }

        @Override
        public void onAdShow(View view, int i) {
            // The show is reported only when the SDK says the ad is displayed, not when it loads.
            reportShow();
        }

        @Override
        public void onAdSkip() {
            removeSplashView();
            reportDismiss();
        }

        @Override
        public void onAdTimeOver() {
            removeSplashView();
            reportDismiss();
        }
    }
}
