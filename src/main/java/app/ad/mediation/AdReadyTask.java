package app.ad.mediation;

import app.sdk.lib.ad.api.AdItem;
import app.sdk.lib.ad.api.AdLoadCallback2;

/**
 * Delivers one pooled ad. The caller checks listener for null before posting.
 */
public class AdReadyTask implements Runnable {

    public final AdLoadCallback2 listener;
    public final AdItem ad;

    public AdReadyTask(MediationLoader owner, AdLoadCallback2 listener, AdItem ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void run() {
        listener.onReady(ad);
    }
}
