package app.ad.api;

import app.ad.mediation.MediationException;
import app.ad.mediation.MediationStatus;

/**
 * The result of showing a full-screen (reward) ad: its status when it closes (MediationStatus.code
 * 1 rewarded, 2 not), or the error that stopped it.
 */
public interface AdShowCallback {
    void onStatus(MediationStatus status);

    void onError(MediationException error);
}
