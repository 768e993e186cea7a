// Stand-in for the blast.rival splash listener (com.blast.rival.listener.SplashListener).
package com.blast.rival.listener;

import android.view.View;

public interface SplashListener {
    void onLoad();

    void onRender(View splashView);

    void onClick();

    void onComplete();

    void onNoDefaultAd();

    void onDownloadStart();

    void onDownloadSuccess();

    void onInstallStart();

    void onInstallSuccess();

    void onSkip();
}
