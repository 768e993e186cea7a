// Stand-in for the blast.rival banner listener (com.blast.rival.listener.BannerListener).
package com.blast.rival.listener;

import android.view.View;

public interface BannerListener {
    void onLoad();

    void onRender(View view, int width, int height);

    void onClick();

    void onNoDefaultAd();

    void onDownloadStart();

    void onDownloadSuccess();

    void onInstallStart();

    void onInstallSuccess();
}
