package app.pay.ui;

/**
 * What PayManager calls back when the scan order is made or refused.
 */
public interface PayCallback {
    void closeActivity();

    void loadScanPage();
}
