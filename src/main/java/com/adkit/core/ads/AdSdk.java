package com.adkit.core.ads;

import com.adkit.core.ads.service.AdService;

/**
 * The SDK service the host created (its AdSdkBridge), for the game's ad classes.
 */
public class AdSdk {
    public static AdService service;
}
