package com.adkit.core.ads;

import android.app.Application;

import ad.ids.AdIdProvider;
import ads.splash.AdUrls;
import app.core.CallbackRegistry;
import app.core.Session;
import app.core.SyncToken;

/**
 * What the host gives the SDK (new AdSdkBridge(config)). Session, urls, registry and token may stay
 * null: the SDK then uses its own.
 */
public class AdSdkConfig {
    public Application application;
    public Session session;
    public AdIdProvider idProvider;
    public AdUrls urls;
    public boolean debugMode;
    public CallbackRegistry callbackRegistry;
    public SyncToken syncToken;

    public void validate() {
        if (application == null) {
            throw new IllegalArgumentException("application is null");
        }
        if (idProvider == null) {
            throw new IllegalArgumentException("idProvider is null");
        }
    }
}
