/*
 * When run, passes an AdException with code 3 and message empty_config to the stored callback,
 * which must be non-null.
 */
package app.ad.mediation;

public class EmptyConfigReporter implements Runnable {
    public final com.adkit.core.ads.api.AdLoadCallback2 callback;

    public EmptyConfigReporter(MediationLoader loader, com.adkit.core.ads.api.AdLoadCallback2 callback) {
        this.callback = callback;
    }

    public void run() {
        AdException e = new AdException(3, "empty_config");
        this.callback.onError(e);
    }
}
