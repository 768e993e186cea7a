package app.ad.api;

/**
 * A download status of an ad's app: its code and progress (percent).
 */
public class AdStatusEvent {
    public final int code;
    public final int progress;

    public AdStatusEvent(int code, int progress) {
        this.code = code;
        this.progress = progress;
    }
}
