package app.dialog;

import ad.kit.sdk.AdItem;

/**
 * What an end card tells its owner: a click on it (with the size of the view) and its close.
 */
public interface DialogListener {

    void onClick(AdItem item);

    void onClose();
}
