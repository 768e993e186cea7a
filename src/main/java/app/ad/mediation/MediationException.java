/*
 * Checked exception that pairs a message with an integer code.
 */
package app.ad.mediation;

public class MediationException extends Exception {
    public final int code;

    public MediationException(int code, String message) {
        super(message);
        this.code = code;
    }
}
