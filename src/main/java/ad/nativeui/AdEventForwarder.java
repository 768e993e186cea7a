package ad.nativeui;

import app.ad.api.AdEventListener;
import app.ad.api.AdStatusEvent;
import app.ad.api.AppDownloadListener;
import app.ad.mediation.BaseAd;
import app.core.WeakKey;
import ad.kit.sdk.download.DownloadListener;

/**
 * Turns download callbacks into AdStatusEvent codes on the host, then notifies the download
 * listeners that are still alive. Codes: 1 idle, 2 active, 3 finished, 4 installed, 5 paused.
 */
public final class AdEventForwarder implements DownloadListener {

    public final BaseAd host;

    public AdEventForwarder(BaseAd host) {
        this.host = host;
    }

    @Override
    public void onDownloadPaused(int percent) {
        AdStatusEvent event = new AdStatusEvent(5, percent);
        // The host always hears the event first, even when its listener list is null.
        host.handleEvent(event);

        if (host.listeners == null) {
            return;
        }
        // Entries whose listener was collected, or that are no download listener, are skipped. The
        // list is not pruned here.
        for (WeakKey<AdEventListener> item : host.listeners) {
            AdEventListener listener = item.get();
            if (!(listener instanceof AppDownloadListener)) {
                continue;
            }
            // Only the listener type is checked here; no callback is made
            AppDownloadListener downloadListener = (AppDownloadListener) listener;
        }
    }

    @Override
    public void onDownloadActive(int percent) {
        AdStatusEvent event = new AdStatusEvent(2, percent);
        host.handleEvent(event);

        if (host.listeners == null) {
            return;
        }
        for (WeakKey<AdEventListener> item : host.listeners) {
            AdEventListener listener = item.get();
            if (!(listener instanceof AppDownloadListener)) {
                continue;
            }
            ((AppDownloadListener) listener).onDownloadProgress(percent);
        }
    }

    @Override
    public void onIdle() {
        AdStatusEvent event = new AdStatusEvent(1, 0);
        host.handleEvent(event);

        if (host.listeners == null) {
            return;
        }
        for (WeakKey<AdEventListener> item : host.listeners) {
            AdEventListener listener = item.get();
            if (!(listener instanceof AppDownloadListener)) {
                continue;
            }
            // Only the listener type is checked here; no callback is made
            AppDownloadListener downloadListener = (AppDownloadListener) listener;
        }
    }

    @Override
    public void onInstalled() {
        // Installed and finished report progress 100. Idle reports 0.
        AdStatusEvent event = new AdStatusEvent(4, 100);
        host.handleEvent(event);

        if (host.listeners == null) {
            return;
        }
        for (WeakKey<AdEventListener> item : host.listeners) {
            AdEventListener listener = item.get();
            if (!(listener instanceof AppDownloadListener)) {
                continue;
            }
            ((AppDownloadListener) listener).onInstalled();
        }
    }

    @Override
    public void onDownloadFinished() {
        AdStatusEvent event = new AdStatusEvent(3, 100);
        host.handleEvent(event);

        if (host.listeners == null) {
            return;
        }
        for (WeakKey<AdEventListener> item : host.listeners) {
            AdEventListener listener = item.get();
            if (!(listener instanceof AppDownloadListener)) {
                continue;
            }
            ((AppDownloadListener) listener).onDownloadFinished();
        }
    }
}
