/*
 * Relays click and impression events from a rendered ad back to the dialog's event holder. Each
 * callback casts the holder to AdLoadHolder. It then notifies the owner's forwarder, if one is
 * set, and after that the holder's callback, so both get the same event in that order. Nothing
 * happens when the dialog has no holder.
 */
package app.dialog;

import android.view.View;

import sdk.ad.base.api.callback.AdCallback;
import app.ad.mediation.AdEventForwarder;
import sdk.ad.base.source.direct.nativeui.NativeAdHolder.AdLoadHolder;
import sdk.ad.render.AdObject;
import ad.interaction.sdk.InteractionCallbackForwarder;

public class AdInteractionListener implements AdObject.AdListener {

    public final InterstitialDialog dialog;
    public AdInteractionListener(InterstitialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdClick(View view, AdObject ad) {
        if (dialog.adListener != null) {
            // The cast assumes the holder is an AdLoadHolder; any other AdEventHolder type throws
            // ClassCastException here.
            AdLoadHolder holder = (AdLoadHolder) dialog.adListener;
            AdEventForwarder forwarder = holder.owner.forwarder;
            if (forwarder != null) {
                forwarder.onAdClick();
            }
            AdCallback callback = holder.callback;
            if (callback != null) {
                ((InteractionCallbackForwarder) callback).onClick();
            }
        }
    }

    @Override
    public void onAdShow(AdObject ad) {
        if (dialog.adListener != null) {
            AdLoadHolder holder = (AdLoadHolder) dialog.adListener;
            AdEventForwarder forwarder = holder.owner.forwarder;
            if (forwarder != null) {
                forwarder.onAdShow();
            }
            AdCallback callback = holder.callback;
            if (callback != null) {
                ((InteractionCallbackForwarder) callback).onShow();
            }
        }
    }
}
