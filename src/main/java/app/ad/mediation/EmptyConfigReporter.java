package app.ad.mediation;

public class EmptyConfigReporter implements Runnable {
    public final app.ad.api.AdLoadListener callback;

    public EmptyConfigReporter(MediationLoader loader, app.ad.api.AdLoadListener callback) {
        this.callback = callback;
    }

    /**
     * Reports error code 3, "empty_config", to the stored callback when run.
     */
    public void run() {
        AdException e = new AdException(3, "empty_config");
        this.callback.onError(e);
    }
}
