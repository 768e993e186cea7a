package app.ad.api;

import android.content.Context;

import app.ad.mediation.AdRequest;

/**
 * A network's loader of one ad format, registered under clampValue(sourceType, adType, level).
 */
public interface AdLoader<T> {
    void load(Context context, AdRequest request, AdLoadCallback<T> callback);
}
