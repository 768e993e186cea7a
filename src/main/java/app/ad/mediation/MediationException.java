package app.ad.mediation;

public class MediationException extends Exception {
    /**
     * Only the message is kept; the code argument is not stored.
     */
    public MediationException(int code, String message) {
        super(message);
    }
}
