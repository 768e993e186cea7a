/*
 * When run, passes an AdException with code 1 and message frequency_limit to the stored callback,
 * which must be non-null.
 */
package app.ad.mediation;

public class FrequencyLimitReporter implements Runnable {
    public final com.adkit.core.ads.api.AdLoadCallback2 callback;

    public FrequencyLimitReporter(MediationLoader loader,com.adkit.core.ads.api.AdLoadCallback2 callback) {
        this.callback = callback;
    }

    public void run() {
        AdException e = new AdException(1, "frequency_limit");
        this.callback.onError(e);
    }
}
