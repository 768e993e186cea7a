package app.ad.api;

import java.util.List;

import app.ad.mediation.AdException;

/**
 * What a network loader answers for one plan item (MediationLoader.LoadCallback).
 */
public interface AdLoadCallback<T> {
    void onSuccess(List<T> ads);

    void onError(AdException error);
}
