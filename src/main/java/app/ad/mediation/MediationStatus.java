package app.ad.mediation;

public class MediationStatus {

    /**
     * The code argument is not stored, so instances carry no state.
     */
    public MediationStatus(int code) {
    }

}
