package com.adkit.core.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.adkit.core.ads.api.AdCallback2;

import app.ad.mediation.MediationRequest;

/**
 * A splash ad of one placement (AdService.createSplashAd): loads into the container and reports to
 * the app's callback.
 */
public interface AdLoader {
    void loadAd(Activity activity, ViewGroup container, MediationRequest request, AdCallback2 callback);
}
