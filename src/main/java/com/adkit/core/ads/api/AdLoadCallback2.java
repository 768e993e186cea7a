package com.adkit.core.ads.api;

import app.ad.mediation.AdException;

/**
 * The caller's callback of a load: the ad (true when it keeps it, so it is not pooled), or the
 * error (1 frequency limit, 2 config off, 3 empty config, 4 timeout, 8 slot-type mismatch).
 */
public interface AdLoadCallback2<T> {
    boolean onLoaded(T ad);

    void onError(AdException error);
}
