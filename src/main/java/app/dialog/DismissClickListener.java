/*
 * Handles a tap on the interstitial's close button: it tells the holder's callback, if any, that
 * the ad was dismissed, then closes the dialog.
 */
package app.dialog;

import android.view.View;

import sdk.ad.base.api.callback.AdCallback;
import sdk.ad.base.source.direct.nativeui.NativeAdHolder.AdLoadHolder;
import ad.interaction.sdk.InteractionCallbackForwarder;

public class DismissClickListener implements View.OnClickListener {

    public final InterstitialDialog dialog;

    public DismissClickListener(InterstitialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.adListener != null) {
            AdCallback callback = ((AdLoadHolder) dialog.adListener).callback;
            if (callback != null) {
                ((InteractionCallbackForwarder) callback).onDismiss();
            }
        }
        // This runs even with no holder or callback, so the close button always dismisses the
        // dialog.
        dialog.dismiss();
    }
}
