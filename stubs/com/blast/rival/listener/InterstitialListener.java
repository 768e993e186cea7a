// Stand-in for the blast.rival interstitial listener (com.blast.rival.listener.InterstitialListener).
package com.blast.rival.listener;

public interface InterstitialListener {
    void onLoad();

    void onNoDefaultAd();

    void onClick();

    void onClose();

    void onDownloadStart();

    void onDownloadSuccess();

    void onInstallStart();

    void onInstallSuccess();
}
