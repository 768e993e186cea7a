package com.adkit.core.ads.api;

/**
 * Makes a network's splash loader; registered by the network's sourceId.
 */
public interface SplashLoaderFactory {
    SplashAdLoader create();
}
