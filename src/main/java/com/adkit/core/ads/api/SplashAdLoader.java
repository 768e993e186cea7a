package com.adkit.core.ads.api;

import android.app.Activity;
import android.view.ViewGroup;

import ads.splash.SplashAd;
import app.ad.mediation.AdRequest;

/**
 * A network's splash loader for one plan item: shows into the container and reports to the listener.
 */
public interface SplashAdLoader {
    void load(Activity activity, AdRequest request, ViewGroup container, SplashAd.SplashShowListener listener);

    void cancel();
}
