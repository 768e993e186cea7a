/*
 * Loads a native splash through the Rival SDK and, acting as its own listener, adds the rendered
 * view to the inherited container. A finished load counts as a show, clicks are reported, and
 * completion, skip or a missing default image each report a dismiss and remove the container; the
 * download and install callbacks only log.
 */
package ad.splash.impl;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import ad.splash.SplashAdBase;

import com.blast.rival.content.NativeSplash;
import com.blast.rival.listener.SplashListener;

public class RivalSplashAd extends SplashAdBase implements SplashListener {

    public NativeSplash nativeSplash;
    public String logTag = "Rival_Splash";

    public RivalSplashAd(int adType) {
        super(adType);
    }

    @Override
    public void loadSplashAd(String adId) {
        // Passing this registers the instance as the listener for every callback below.
        nativeSplash = new NativeSplash(adId, RivalSplashAd.this);
        nativeSplash.load();
    }

    //加载回调
    @Override
    public void onLoad() {
        // The show is reported when loading finishes, before onRender supplies the view.
        reportShow();
    }

    //渲染回调
    @Override
    public void onRender(View splashView) {
        setupView(splashView);
    }

    //点击回调
    @Override
    public void onClick() {
        Log.i(logTag, "splash clicked...");
        reportClick();
    }

    //完成回调
    @Override
    public void onComplete() {
        Log.i(logTag, "splash onComplete...");
        removeSplashView();
        reportDismiss();
    }

    //没有默认图时回调
    @Override
    public void onNoDefaultAd() {
        Log.i(logTag, "splash onNoDefaultAd...");
        reportDismiss();
        removeSplashView();
    }

    //开始下载回调
    @Override
    public void onDownloadStart() {
        Log.i(logTag, "splash onDownloadStart...");
    }

    //下载完成回调
    @Override
    public void onDownloadSuccess() {
        Log.i(logTag, "splash onDownloadSuccess...");
    }

    //安装开始回调
    @Override
    public void onInstallStart() {
        Log.i(logTag, "splash onInstallStart...");
    }

    //安装成功回调
    @Override
    public void onInstallSuccess() {
        Log.i(logTag, "splash onInstallSuccess...");
    }

    //跳过回调
    @Override
    public void onSkip() {
        Log.i(logTag, "splash onSkip...");
        removeSplashView();
        reportDismiss();
    }

    private void setupView(View splashView) {
        // Nothing removes an earlier splash view first, so each render adds another child to the
        // container.
        ViewGroup rootView = container;
        rootView.addView(splashView);
    }
}
