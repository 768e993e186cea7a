/*
 * Wraps the Rival native interstitial SDK, with this object acting as the listener for every ad it
 * creates. loadAd puts a new ad into readyAds and marks its slot as loading before calling load().
 * When the load completes, onLoad clears the mark and, if showPending is set, shows and removes
 * the ad. The callbacks carry no slot, so they act on currentSlot, which is the slot most recently
 * passed to showAd or loadAd.
 */
package ad.interaction.sdk;

import android.util.Log;

import com.blast.rival.content.NativeIntersTitial;
import com.blast.rival.listener.InterstitialListener;

import ad.interaction.AbstractInteraction;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RivalInteraction extends AbstractInteraction implements InterstitialListener {

    public String logTag = "Rival_Interaction";

    public Map<String, NativeIntersTitial> readyAds = new HashMap<>();              //已就绪的插屏广告

    /**
     * Slots whose ad is already in readyAds but still loading. A slot in this set must not be
     * shown yet.
     */
    private final Set<String> loadingSlots = new HashSet<>();

    public String currentSlot;

    public RivalInteraction(int channel) {
        super(channel);
    }

    @Override
    public void showAd(String slot) {
        currentSlot = slot;
        NativeIntersTitial iad = readyAds.get(slot);
        // Having an entry in readyAds is not enough, because the entry exists from the start of
        // loading. The loading set decides whether the ad is ready.
        if (iad == null || loadingSlots.contains(slot)) {
            showPending = true;
            loadAd(slot);
        } else {
            readyAds.remove(slot).show();
            notifyShow();
            showPending = false;
        }
    }

    private void loadAd(String slot) {
        currentSlot = slot;
        // Skips the request when the slot already has an entry, loaded or loading, so repeated
        // showAd calls during a load do not start duplicate loads.
        if (readyAds.get(slot) == null) {
            NativeIntersTitial iad = new NativeIntersTitial(slot, this, 1);
            readyAds.put(slot, iad);
            loadingSlots.add(slot);
            iad.load();
        }
    }

    @Override
    public void onLoad() {
        loadingSlots.remove(currentSlot);
        // showPending stays true after this show. Only the ready branch of showAd clears it.
        if (showPending) {
            NativeIntersTitial ad = readyAds.remove(currentSlot);
            ad.show();
            notifyShow();
        }
    }

    @Override
    public void onNoDefaultAd() {
        String msg = "interstitial onNoDefaultAd...";
        Log.i(logTag, msg);
        notifyError(msg);
        loadingSlots.remove(currentSlot);
        // Dropping the entry lets the next loadAd for this slot try again.
        readyAds.remove(currentSlot);
    }

    @Override
    public void onDownloadStart() {
        Log.i(logTag, "interstitial onDownloadStart...");
    }

    @Override
    public void onDownloadSuccess() {
        Log.i(logTag, "interstitial onDownloadSuccess...");
    }

    @Override
    public void onInstallStart() {
        Log.i(logTag, "interstitial onInstallStart...");
    }

    @Override
    public void onInstallSuccess() {
        Log.i(logTag, "interstitial onInstallSuccess...");
    }

    @Override
    public void onClick() {
        Log.i(logTag, "interstitial onClick...");
        notifyClicked();
    }

    @Override
    public void onClose() {
        Log.i(logTag, "interstitial onClose...");
        notifyClose();
    }
}
