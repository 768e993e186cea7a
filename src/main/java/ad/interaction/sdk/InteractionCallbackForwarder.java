/*
 * Relays the mediation SDK's click, close and show callbacks to a PlatformInteraction's notify
 * methods, which pass them on to JavaScript.
 */
package ad.interaction.sdk;

import app.ad.api.AdCallback;

public class InteractionCallbackForwarder implements AdCallback {
    public final PlatformInteraction host;

    public InteractionCallbackForwarder(PlatformInteraction host) {
        this.host = host;
    }

    @Override
    public void onClicked() {
        host.notifyClicked();
    }

    @Override
    public void onClosed() {
        host.notifyClose();
    }

    @Override
    public void onShown() {
        host.notifyShow();
    }
}
