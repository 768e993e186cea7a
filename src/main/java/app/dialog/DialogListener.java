package app.dialog;

/**
 * Marker interface with no methods; it declares nothing to implement.
 */
public interface DialogListener {

}
