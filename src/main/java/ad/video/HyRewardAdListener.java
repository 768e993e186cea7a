/*
 * Receives the SDK's callbacks for one HyRewardAd and forwards them to that record and to
 * AdStateManager under format 10. A fill with code 200 finds the response's ad list by reflection,
 * stores it as rawData, parses it and reports a load success; any other fill code, or onAdFailed,
 * reports a load failure. Each fill and failure code is also sent to ErrorReporter under "2001".
 * Show, click and close map onto the record's report methods, and play end sets rewarded, which
 * close passes on.
 */
package ad.video;

import android.util.Log;
import android.view.View;

import app.game.report.ErrorReporter;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenListener;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class HyRewardAdListener implements HyAdXOpenListener {

    public final HyRewardAd rewardAd;

    public HyRewardAdListener(HyRewardAd rewardAd) {
        this.rewardAd = rewardAd;
    }

    @Override
    public void onAdFill(int code, String s, View view) {
        //接口返回成功
        if (code == 200) {
            // The list found here is what parseAdData's format 10 branch reads its first element
            // from; a null result leaves a timestamp id.
            rewardAd.rawData = findAdList(rewardAd.motivateVideoAd);

            rewardAd.parseAdData();
            AdStateManager.onAdLoaded(rewardAd.listenerRef, 10);
        } else {
            AdStateManager.onLoadFailed(rewardAd.listenerRef, 10);
        }
        ErrorReporter.report("2001", "" + code);
    }

    // Walks the SDK object's fields breadth-first to find the response's ad list.
    private static Object findAdList(Object root) {
        // Narrows in stages. The first motivate-video field replaces the queue, a response-body
        // field replaces it again, and a field typed as the list of response-body ads is returned
        // at once. If the walk ends without reaching that list, the result is null.
        if (root == null) {
            return null;
        }
        ArrayList queue = new ArrayList<>();
        queue.add(root);
        int depth = 0;
        Object found = null;
        while (queue.size() > 0) {
            Object current = queue.remove(0);
            // The limit is checked after dequeuing, and more than 50 scanned objects stop the
            // search with null.
            if (depth > 50) {
                Log.w("2019hyrun", "errmax");
                break;
            }
            Field[] declaredFields = current.getClass().getDeclaredFields();
            if (declaredFields != null && declaredFields.length > 0) {
                try {
                    for (Field field : declaredFields) {
                        field.setAccessible(true);
                        String type = field.getGenericType().toString();
                        if (!type.equals("class android.content.Context")
                                && !type.equals("class demo.MainActivity")
                                && !type.equals("class android.app.Activity")
                                && !type.equals("class com.hytt.hyadxopensdk.b.c$a")
                                && !type.equals("class com.hytt.hyadxsdk.request.HyAdXRequest")
                                && !type.equals("interface com.hytt.hyadxsdk.interfoot.HyAdXListener")
                                && !type.equals("interface com.hytt.hyadxsdk.interfoot.HyAdXMultiThirdSdkCallback")
                                && !type.equals("class java.util.concurrent.Executors$FinalizableDelegatedExecutorService")
                                && !type.equals("interface com.hytt.hyadxsdk.interfoot.HyAdXThirdSdkCallback")
                                && !type.equals("interface java.util.concurrent.ExecutorService")
                                && !type.contains("HashMap")
                                && !type.contains("Boolean")
                                && !type.contains("boolean")
                                && !type.equals("class java.util.concurrent.atomic.AtomicBoolean")
                                && !type.equals("class java.lang.ref.WeakReference")
                                && !type.equals("class demo.GDTActionApplication")
                                && (found != null || !type.equals("class java.lang.String"))) {
                            Object value = field.get(current);
                            if (value != null) {
                                // Matched only while nothing has been found, so a later object of
                                // this type cannot restart the search.
                                if (type.equals("class com.hytt.hyadxsdk.ad.HyAdXMotivateVideoAd") && found == null) {
                                    queue.clear();
                                    queue.add(value);
                                    found = value;
                                    break;
                                }
                                if (type.equals("class com.hytt.hyadxsdk.request.HyAdXRespBody")) {
                                    queue.clear();
                                    queue.add(value);
                                    found = value;
                                    break;
                                }
                                if (type.equals("java.util.ArrayList<com.hytt.hyadxsdk.request.HyAdXRespBody$Ad>")) {
                                    return value;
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
        return null;
    }

    @Override
    public void onAdFailed(int code, String s) {
        AdStateManager.onLoadFailed(rewardAd.listenerRef, 10);
        ErrorReporter.report("2001", "" + code);
    }

    @Override
    public void onAdShow(int code, String s) {
        // As with the other SDK, the reward event is sent at show time.
        rewardAd.reportReward();
    }

    @Override
    public void onAdClick(int code, String s) {
        rewardAd.reportClick();
    }

    @Override
    public void onVideoDownloadSuccess(int code, String s) {
    }

    @Override
    public void onVideoDownloadFailed(int code, String s) {
    }

    @Override
    public void onVideoPlayStart(int code, String s) {
    }

    @Override
    public void onVideoPlayEnd(int code, String s) {
        // The only place this listener sets the reward flag that close passes on.
        rewardAd.rewarded = true;
    }

    @Override
    public void onAdClose(int code, String s) {
        rewardAd.reportClose();
        // The flag is read at close, so a close before play end reports no reward.
        AdStateManager.onAdClosed(rewardAd.listenerRef, 10, rewardAd.rewarded);
    }
}
