/*
 * Shows a GDT splash ad inside the inherited container, forwarding the SDK callbacks to the base
 * class's report and removal helpers.
 */
package ad.splash.impl;

import android.app.Activity;
import android.util.Log;

import app.game.core.SplashState;
import app.game.GameConfig;
import ad.splash.SplashAdBase;

import com.dortetix.h5game.MainActivity;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GdtSplashAd extends SplashAdBase {


    public SplashAD splashAd;
    public String logTag = "GDT_Splash";

    public GdtSplashAd(int type) {
        super(type);
    }

    @Override
    public void loadSplashAd(String posId) {
        // Set before the request so SplashState reads as active while the SDK fetches;
        // removeSplashView clears it again.
        SplashState.splashActive = true;
        splashAd = new SplashAD(
                (Activity) MainActivity.instance,
                GameConfig.platform2AppId,
                posId, new GdtSplashListener());
        splashAd.fetchAndShowIn(container);
        // Reported right after the request is issued, before onADPresent confirms anything is on
        // screen.
        reportShow();
    }

    public class GdtSplashListener implements SplashADListener {
        @Override
        public void onADDismissed() {
            Log.d(logTag, "开屏广告关闭");
            reportDismiss();
            removeSplashView();
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.e(logTag, adError.getErrorMsg());
            // A failed fetch is also reported as a dismiss, so both this and onADDismissed end
            // with the container removed and the flags reset.
            reportDismiss();
            removeSplashView();
        }

        @Override
        public void onADPresent() {
            Log.d(logTag, "广告成功展示时调用，成功展示不等于有效展示（比如广告容器高度不够）");
            // With adPresented at its default false this marks the splash shown; otherwise it
            // hides the overlay.
            if (adPresented == false)
                SplashState.setSplashShown(true);
            else
                SplashState.setOverlayShown(false);
        }

        @Override
        public void onADClicked() {
            reportClick();
        }

        @Override
        public void onADTick(long l) {
            Log.d(logTag, "倒计时回调" + l);
        }

        @Override
        public void onADExposure() {
        }
    }
}
