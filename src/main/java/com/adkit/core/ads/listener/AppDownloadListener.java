package com.adkit.core.ads.listener;

import app.ad.mediation.BaseAd;

/**
 * The SDK's download listener added to a downloadable ad, for its ad: one of the ad's
 * app.ad.api.AppDownloadListener listeners, beside the game's. The ad's handleEvent already has
 * each status, so it takes the events and does nothing more.
 */
public class AppDownloadListener implements app.ad.api.AppDownloadListener {
    public final BaseAd ad;

    public AppDownloadListener(BaseAd ad) {
        this.ad = ad;
    }

    @Override
    public void onDownloadProgress(int progress) {
    }

    @Override
    public void onDownloadFinished() {
    }

    @Override
    public void onInstalled() {
    }
}
