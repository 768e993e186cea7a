package com.adkit.core.ads.api;

/**
 * The app's splash callback.
 */
public interface AdCallback2 {
    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onSkip();

    void onNoAd();

    void onTimeout();
}
