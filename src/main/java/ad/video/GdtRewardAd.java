/*
 * Wraps one rewarded video from the ad SDK as an AdRecord with format 2. loadAd stores the
 * settings, and reloadInner creates a fresh SDK ad with this object as its listener and starts
 * loading. On load, the raw ad JSON is dug out of the SDK object by reflection, then parsed,
 * reported and handed to AdStateManager; an error reports a load failure instead. showAd plays
 * only a loaded, unshown, unexpired ad and reports a show failure otherwise, and the rewarded flag
 * set on completion is passed to AdStateManager on close.
 */
package ad.video;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.game.GameConfig;
import app.game.util.ConfigManager;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;

public class GdtRewardAd extends AdRecord implements RewardVideoADListener, AdapterView.OnItemSelectedListener {

    public RewardVideoAD rewardVideoAd;
    /**
     * Set to this in loadAd and passed to AdStateManager from every callback, so it is null until
     * loadAd runs.
     */
    public GdtRewardAd listenerRef;
    public int adIndex;
    /**
     * Set to false only in reloadInner and to true only in onADLoad.
     */
    public Boolean loaded = false;

    @Override
    public void loadAd(String unitId, int adIndex, boolean rewardAd, boolean autoPlay) {
        this.autoPlay = autoPlay;
        listenerRef = this;
        format = 2;
        this.adIndex = adIndex;
        this.unitId = unitId;
        reloadInner();
    }

    /**
     * Clears per-ad state so a reload never reuses the previous ad's payload, id or reward. It
     * needs unitId, which loadAd sets before calling it.
     */
    public void reloadInner() {
        rewarded = false;
        rawData = null;
        packageName = "";
        adId = "";
        loadTime = 0;

        rewardVideoAd = new RewardVideoAD(ConfigManager.getInstance().context, GameConfig.platform2AppId, unitId, this);
        loaded = false;
        rewardVideoAd.loadAD();
    }

    @Override
    public String getAdKey() {
        // For example, adId "123" with adIndex 2 gives "123_2".
        return adId + "_" + adIndex;
    }

    @Override
    public void showAd() {
        if (loaded && rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                // Compared against elapsedRealtime, the 1000 ms margin refuses to show an ad less
                // than one second before its expiry timestamp.
                if ((SystemClock.elapsedRealtime() < (rewardVideoAd.getExpireTimestamp() - 1000))) {
                    rewardVideoAd.showAD();
                } else {
                    AdStateManager.onShowFailed(listenerRef);
                }
            } else {
                AdStateManager.onShowFailed(listenerRef);
            }
        } else {
            AdStateManager.onShowFailed(listenerRef);
        }
    }

    @Override
    public void onADLoad() {
        loaded = true;

        // Must come before parseAdData, which reads rawData; a null result leaves a timestamp id.
        rawData = findAdJson(rewardVideoAd);

        Log.w("gdtadinfo", String.valueOf(rawData));

        parseAdData();
        AdStateManager.onAdLoaded(listenerRef, 2);
        Log.w("2019csjgdtback", unitId + packageName);
    }

    // Walks the SDK object's fields breadth-first to find its raw ad JSON.
    private static Object findAdJson(Object root) {
        // Searches breadth-first, scanning only the fields the runtime class itself declares, not
        // inherited ones.
        if (root == null) {
            return null;
        }
        long startTime = System.currentTimeMillis();
        ArrayList queue = new ArrayList<>();
        queue.add(root);
        Object found = null;
        int depth = 0;
        while (queue.size() > 0) {
            // Depth counts scanned objects that have fields. After more than 50, the search gives
            // up with null.
            if (depth > 50) {
                Log.w("2019gdtrun", "errmax");
                return null;
            }
            Object current = queue.remove(0);
            Field[] declaredFields = current.getClass().getDeclaredFields();
            if (declaredFields != null && declaredFields.length > 0) {
                try {
                    for (Field field : declaredFields) {
                        field.setAccessible(true);
                        String type = field.getGenericType().toString();
                        // Fields of these types, among them contexts, listeners, executors, maps,
                        // booleans, lists, weak references and strings, are never followed, which
                        // keeps the walk small.
                        if (!type.equals("class android.content.Context")
                                && !type.equals("interface com.qq.e.ads.rewardvideo.RewardVideoADListener")
                                && !type.equals("class java.util.concurrent.Executors$FinalizableDelegatedExecutorService")
                                && !type.equals("interface java.util.concurrent.ExecutorService")
                                && !type.contains("HashMap") && !type.contains("Boolean")
                                && !type.contains("boolean")
                                && !type.equals("class java.util.concurrent.atomic.AtomicBoolean")
                                && !type.contains("java.util.ArrayList")
                                && !type.equals("class java.lang.ref.WeakReference")
                                && !type.equals("class demo.GDTActionApplication")
                                && !type.equals("class java.lang.String")) {
                            Object value = field.get(current);
                            if (value != null) {
                                // A field of this interface type replaces the whole queue with its
                                // value, so the search continues only inside it.
                                if (type.equals("interface com.qq.e.comm.pi.RVADI")) {
                                    queue.clear();
                                    queue.add(value);
                                    break;
                                }
                                // The first JSONObject reached ends the search and is returned.
                                if (type.equals("class org.json.JSONObject")) {
                                    Log.w("2019gdtrun", "" + (System.currentTimeMillis() - startTime));
                                    queue.clear();
                                    found = value;
                                    break;
                                }
                                queue.add(value);
                            }
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                depth++;
            }
        }
        return found;
    }

    @Override
    public void onADShow() {
        Log.w("gdtvideo", "onADShow+++++++++++");
        // The reward event is sent when the ad is shown, independent of whether the video
        // completes.
        reportReward();
    }

    @Override
    public void onADExpose() {
        Log.v("idiom", "gdt onADExpose...");
    }

    @Override
    public void onReward() {
        Log.v("idiom", "gdt onReward...");
    }

    @Override
    public void onADClick() {
        Log.v("idiom", "gdt onADClick clickUrl: " + rewardVideoAd.getExts().get("clickUrl"));
        reportClick();
    }

    @Override
    public void onVideoComplete() {
        Log.v("idiom", "gdt onVideoComplete");
        // The only place rewarded becomes true; onReward leaves it unchanged.
        rewarded = true;
    }

    @Override
    public void onADClose() {
        reportClose();
        // Close reports the event, then passes the reward flag for format 2.
        AdStateManager.onAdClosed(listenerRef, 2, rewarded);
    }

    @Override
    public void onError(AdError adError) {
        Log.w("2019csjgdt", String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
        AdStateManager.onLoadFailed(listenerRef, 2);
    }

    @Override
    public void onVideoCached() {
        Log.w("gdtvideo", "cached+++++++++++");
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        Log.w("mtg", "_______");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Log.w("mtgxxx", "_______xxxx");
    }
}
