package app.ad.mediation;

public class MediationStatus {

    /**
     * 1 when the reward was earned, 2 when it was not.
     */
    public final int code;

    public MediationStatus(int code) {
        this.code = code;
    }

}
