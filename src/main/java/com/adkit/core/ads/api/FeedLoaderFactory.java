package com.adkit.core.ads.api;

import app.ad.api.AdLoader;

/**
 * Makes a network's loader; registered with AdService.registerFeedLoaderFactory.
 */
public interface FeedLoaderFactory<T extends AdLoader<?>> {
    T create();
}
