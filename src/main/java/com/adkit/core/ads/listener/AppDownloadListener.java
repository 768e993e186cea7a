package com.adkit.core.ads.listener;

import app.ad.api.AdEventListener;
import app.ad.mediation.BaseAd;

/**
 * The download listener added to a downloadable ad, for its ad.
 */
public class AppDownloadListener implements AdEventListener {
    public final BaseAd ad;

    public AppDownloadListener(BaseAd ad) {
        this.ad = ad;
    }
}
