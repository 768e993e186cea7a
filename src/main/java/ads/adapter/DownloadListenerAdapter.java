/*
 * Passes download callbacks from the ad SDK's TTAppDownloadListener on to the owning BaseAd. Each
 * callback first hands owner.handleEvent an AdStatusEvent that carries a numeric status code and a
 * progress percentage. It then walks owner.listeners and picks out the entries whose referent is
 * an AppDownloadListener. The active, finished and installed callbacks call a matching
 * AppDownloadListener method. The adapter keeps no state besides the owner, so all listener
 * registration lives on the BaseAd.
 */
package ads.adapter;

import app.ad.mediation.BaseAd;
import app.ad.api.AppDownloadListener;
import app.ad.api.AdEventListener;
import app.ad.api.AdStatusEvent;
import app.core.WeakKey;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import java.util.HashSet;
import java.util.Iterator;

/**
 * [com.bytedance.sdk.openadsdk.TTAppDownloadListener] のイベントを AppDownloadListener へ転送するアダプタ
 */
public final class DownloadListenerAdapter implements TTAppDownloadListener {

    /**
     * Every callback reads this ad's handleEvent and listeners set; the constructor sets it once
     * and no callback checks it for null, so a null owner fails on the first callback.
     */
    public final BaseAd owner;

    public DownloadListenerAdapter(BaseAd owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currLength, String fileName, String appName) {
        // totalBytes が 0 の場合のゼロ除算を避けつつダウンロード済み割合を計算
        int progress = totalBytes <= 0 ? 0 : (int) (currLength * 100 / totalBytes);
        // The clamp covers currLength running past totalBytes: 120 of 100 bytes computes 120 and
        // is cut to 100. The product is computed in long, so currLength * 100 stays out of int
        // overflow for large files.
        if (progress > 100) {
            progress = 100;
        }
        int finalProgress = progress;
        // Status code 2 goes with active progress. The event is raised before any listener is
        // told, so the owner's handling sees the new state first.
        owner.handleEvent(new AdStatusEvent(2, finalProgress));

        // A null set ends the call here, but the status event above has already been raised.
        HashSet<WeakKey<AdEventListener>> listeners = owner.listeners;
        if (listeners == null) {
            return;
        }

        Iterator<WeakKey<AdEventListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakKey<AdEventListener> ref = iterator.next();
            // If get returns null, the instanceof test is false and the entry is skipped just like
            // a listener that does not handle downloads.
            AdEventListener l = ref.get();
            if (!(l instanceof AppDownloadListener)) {
                // ignore
            } else {
                ((AppDownloadListener) l).onDownloadProgress(finalProgress);
            }
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currLength, String fileName, String appName) {
        // totalBytes が 0 の場合のゼロ除算を避けつつダウンロード済み割合を計算
        int progress = totalBytes <= 0 ? 0 : (int) (currLength * 100 / totalBytes);
        if (progress > 100) {
            progress = 100;
        }
        int finalProgress = progress;
        // A pause raises status code 6 with the same clamped percentage.
        owner.handleEvent(new AdStatusEvent(6, finalProgress));

        HashSet<WeakKey<AdEventListener>> listeners = owner.listeners;
        if (listeners == null) {
            return;
        }

        Iterator<WeakKey<AdEventListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakKey<AdEventListener> ref = iterator.next();
            AdEventListener l = ref.get();
            if (!(l instanceof AppDownloadListener)) {
                // ignore
            } else {
                AppDownloadListener listener = (AppDownloadListener) l;
            }
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currLength, String fileName, String appName) {
        // totalBytes が 0 の場合のゼロ除算を避けつつダウンロード済み割合を計算
        int progress = totalBytes <= 0 ? 0 : (int) (currLength * 100 / totalBytes);
        if (progress > 100) {
            progress = 100;
        }
        int finalProgress = progress;
        // A failure raises status code 5 with the percentage reached before it failed.
        owner.handleEvent(new AdStatusEvent(5, finalProgress));

        HashSet<WeakKey<AdEventListener>> listeners = owner.listeners;
        if (listeners == null) {
            return;
        }

        Iterator<WeakKey<AdEventListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakKey<AdEventListener> ref = iterator.next();
            AdEventListener l = ref.get();
            if (!(l instanceof AppDownloadListener)) {
                // ignore
            } else {
                AppDownloadListener listener = (AppDownloadListener) l;
            }
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // Finishing raises code 3 with progress fixed at 100, whatever totalBytes holds.
        owner.handleEvent(new AdStatusEvent(3, 100));
        HashSet<WeakKey<AdEventListener>> listeners = owner.listeners;
        if (listeners == null) {
            return;
        }

        Iterator<WeakKey<AdEventListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakKey<AdEventListener> ref = iterator.next();
            AdEventListener l = ref.get();
            if (!(l instanceof AppDownloadListener)) {
                // ignore
            } else {
                AppDownloadListener listener = (AppDownloadListener) l;
                listener.onDownloadFinished();
            }
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        // Installation raises code 4, also at 100.
        owner.handleEvent(new AdStatusEvent(4, 100));
        HashSet<WeakKey<AdEventListener>> listeners = owner.listeners;
        if (listeners == null) {
            return;
        }

        Iterator<WeakKey<AdEventListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakKey<AdEventListener> ref = iterator.next();
            AdEventListener l = ref.get();
            if (!(l instanceof AppDownloadListener)) {
                // ignore
            } else {
                AppDownloadListener listener = (AppDownloadListener) l;
                listener.onInstalled();
            }
        }
    }

    @Override
    public void onIdle() {
        // Idle raises code 1 with progress 0, since no bytes have been counted yet.
        owner.handleEvent(new AdStatusEvent(1, 0));
        HashSet<WeakKey<AdEventListener>> listeners = owner.listeners;
        if (listeners == null) {
            return;
        }

        Iterator<WeakKey<AdEventListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakKey<AdEventListener> ref = iterator.next();
            AdEventListener l = ref.get();
            if (!(l instanceof AppDownloadListener)) {
                // ignore
            } else {
                AppDownloadListener listener = (AppDownloadListener) l;
            }
        }
    }
}
