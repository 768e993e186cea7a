/*
 * Checked exception that carries a numeric error code with its message. The reporters in this
 * package use codes 1, 3, 7 and 8.
 */
package app.ad.mediation;

public class AdException extends Exception {
    public final int errorCode;

    public AdException(int errorCode, String msg, Throwable throwable) {
        super(msg, throwable);
        this.errorCode = errorCode;
    }

    public AdException(int errorCode, String errormsg) {
        super(errormsg);
        this.errorCode = errorCode;
    }
}
