/*
 * Wraps an SDK reward video ad and reports the outcome of a full-screen showing to the caller's
 * AdShowCallback as a MediationStatus. createAdInfo fills a NativeAdInfo at construction by
 * walking nested SDK objects by reflection, caching each Field statically in ExpressAdConverter.
 * showFullScreen records the callback in a static slot and installs a listener. That listener
 * reports status 1 on close, or 2 if a skip was seen, and then clears the slot. One static destroy
 * listener, registered once by the first constructed instance, reports a status when one of two
 * SDK reward activities is destroyed while the slot is still set.
 */
package ads.adapter;

import android.app.Activity;

import app.activity.ActivityTracker;
import app.activity.DestroyCallback;
import app.ad.mediation.BaseFeedAdWrapper;
import app.ad.mediation.MediationStatus;
import app.core.ActivityDestroyListener;
import app.core.DeviceInfoWrapper;


import app.ad.api.AdEventListener;
import app.ad.api.AdShowCallback;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.reflect.Field;

public class RewardVideoAd extends BaseFeedAdWrapper {
    public TTRewardVideoAd rewardVideoAd;
    public TTAppDownloadListener downloadListener;
    /**
     * Process-wide flag that makes only the first constructor register the destroy listener.
     */
    public static boolean listenerRegistered;
    /**
     * Holds the callback of the most recent showFullScreen call. It is shared by all instances, so
     * a later show replaces an earlier one.
     */
    public static AdShowCallback rewardCallback;
    // Reports the reward result when the SDK's reward activity is destroyed without a close callback
    public static final ActivityDestroyListener activityLifecycleCallback = new DestroyCallback() {
        @Override
        public void onActivityDestroyed(Activity activity) {
            // Matches on the simple class name only, so any activity with one of these two names
            // qualifies, and only while ActivityTracker reports the app in the foreground.
            String className = activity.getClass().getSimpleName();
            if (ActivityTracker.isForeground() && ("TTRewardVideoActivity".equals(className) || "TTRewardExpressVideoActivity".equals(className))) {
                AdShowCallback callback = rewardCallback;
                if (rewardCallback != null && callback != null) {
                    // The status is 1 when DeviceInfoWrapper.instance.isRooted() returns true,
                    // otherwise 2.
                    int status = DeviceInfoWrapper.instance.isRooted() ? 1 : 2;
                    MediationStatus info = new MediationStatus(status);
                    callback.onStatus(info);
                }

                // Cleared whenever a matching activity is destroyed in the foreground, even if
                // nothing was reported. If onAdClose already cleared the slot, the destroy path
                // reports nothing.
                rewardCallback = null;
            }

        }
    };

    public RewardVideoAd(TTRewardVideoAd ad) throws IllegalAccessException {
        super(createAdInfo(ad));
        rewardVideoAd = ad;
        // The check and the set are not atomic, so this relies on instances being built on one
        // thread.
        if (!listenerRegistered) {
            listenerRegistered = true;
            ActivityTracker.addDestroyListener(activityLifecycleCallback);
        }

    }

    // Reads the ad's metadata from the SDK object via reflection; failures leave the remaining fields empty
    private static NativeAdInfo createAdInfo(TTRewardVideoAd ad) throws IllegalAccessException {
        // Each Field is found with findFieldUpward on the object it is read from and then cached
        // statically. Later ads reuse it, which assumes their nested objects have the same classes
        // as the first ad's. The first read yields the object from which source, title,
        // description, ad id and three nested objects are taken.
        NativeAdInfo adInfo = new NativeAdInfo();

        try {
            Field fieldN = ExpressAdConverter.reservedFieldN;
            if (fieldN == null) {
                fieldN = ExpressAdConverter.findFieldUpward(ad, "");
                fieldN.setAccessible(true);
                ExpressAdConverter.reservedFieldN = fieldN;
            }

            // The reads run in a fixed order. The first exception stops the walk, so every field
            // after the failing step stays unset and the image mode is not changed.
            Object tupleN = fieldN.get(ad);
            Field fieldO = ExpressAdConverter.reservedFieldO;
            if (fieldO == null) {
                fieldO = ExpressAdConverter.findFieldUpward(tupleN, "");
                fieldO.setAccessible(true);
                ExpressAdConverter.reservedFieldO = fieldO;
            }

            adInfo.source = (String) fieldO.get(tupleN);
            Field fieldP = ExpressAdConverter.reservedFieldP;
            if (fieldP == null) {
                fieldP = ExpressAdConverter.findFieldUpward(tupleN, "");
                fieldP.setAccessible(true);
                ExpressAdConverter.reservedFieldP = fieldP;
            }

            adInfo.title = (String) fieldP.get(tupleN);
            Field fieldQ = ExpressAdConverter.reservedFieldQ;
            if (fieldQ == null) {
                fieldQ = ExpressAdConverter.findFieldUpward(tupleN, "");
                fieldQ.setAccessible(true);
                ExpressAdConverter.reservedFieldQ = fieldQ;
            }

            adInfo.description = (String) fieldQ.get(tupleN);
            Field fieldR = ExpressAdConverter.reservedFieldR;
            if (fieldR == null) {
                fieldR = ExpressAdConverter.findFieldUpward(tupleN, "");
                fieldR.setAccessible(true);
                ExpressAdConverter.reservedFieldR = fieldR;
            }

            adInfo.adId = (String) fieldR.get(tupleN);
            Field fieldS = ExpressAdConverter.reservedFieldS;
            if (fieldS == null) {
                fieldS = ExpressAdConverter.findFieldUpward(tupleN, "");
                fieldS.setAccessible(true);
                ExpressAdConverter.reservedFieldS = fieldS;
            }

            // Unlike the two nested objects read below, this one has no null check; a null here
            // ends the walk in the catch block before iconUrl.
            Object typeS = fieldS.get(tupleN);
            Field fieldT = ExpressAdConverter.reservedFieldT;
            if (fieldT == null) {
                fieldT = ExpressAdConverter.findFieldUpward(typeS, "");
                fieldT.setAccessible(true);
                ExpressAdConverter.reservedFieldT = fieldT;
            }

            adInfo.iconUrl = (String) fieldT.get(typeS);
            Field fieldU = ExpressAdConverter.reservedFieldU;
            if (fieldU == null) {
                fieldU = ExpressAdConverter.findFieldUpward(tupleN, "");
                fieldU.setAccessible(true);
                ExpressAdConverter.reservedFieldU = fieldU;
            }

            Object typeU = fieldU.get(tupleN);
            // When this nested object is null, tag, appName and packageName stay unset, but the
            // walk continues.
            if (typeU != null) {
                Field fieldV = ExpressAdConverter.reservedFieldV;
                if (fieldV == null) {
                    fieldV = ExpressAdConverter.findFieldUpward(typeU, "");
                    fieldV.setAccessible(true);
                    ExpressAdConverter.reservedFieldV = fieldV;
                }

                adInfo.tag = (String) fieldV.get(typeU);
                Field fieldW = ExpressAdConverter.reservedFieldW;
                if (fieldW == null) {
                    fieldW = ExpressAdConverter.findFieldUpward(typeU, "");
                    fieldW.setAccessible(true);
                    ExpressAdConverter.reservedFieldW = fieldW;
                }

                adInfo.appName = (String) fieldW.get(typeU);
                Field fieldX = ExpressAdConverter.reservedFieldX;
                if (fieldX == null) {
                    fieldX = ExpressAdConverter.findFieldUpward(typeU, "");
                    fieldX.setAccessible(true);
                    ExpressAdConverter.reservedFieldX = fieldX;
                }

                adInfo.packageName = (String) fieldX.get(typeU);
            }

            Field fieldY = ExpressAdConverter.reservedFieldY;
            if (fieldY == null) {
                fieldY = ExpressAdConverter.findFieldUpward(tupleN, "");
                fieldY.setAccessible(true);
                ExpressAdConverter.reservedFieldY = fieldY;
            }

            Object typeY = fieldY.get(tupleN);
            // When this nested object is null, imageUrl, videoUrl and extra stay unset, and the
            // image mode is still set to 2.
            if (typeY != null) {
                Field fieldZ = ExpressAdConverter.reservedFieldZ;
                if (fieldZ == null) {
                    fieldZ = ExpressAdConverter.findFieldUpward(typeY, "");
                    fieldZ.setAccessible(true);
                    ExpressAdConverter.reservedFieldZ = fieldZ;
                }

                adInfo.imageUrl = (String) fieldZ.get(typeY);
                Field fieldA = ExpressAdConverter.spareField;
                if (fieldA == null) {
                    fieldA = ExpressAdConverter.findFieldUpward(typeY, "");
                    fieldA.setAccessible(true);
                    ExpressAdConverter.spareField = fieldA;
                }

                adInfo.videoUrl = (String) fieldA.get(typeY);
                Field fieldB = ExpressAdConverter.secondSpareField;
                if (fieldB == null) {
                    fieldB = ExpressAdConverter.findFieldUpward(typeY, "");
                    fieldB.setAccessible(true);
                    ExpressAdConverter.secondSpareField = fieldB;
                }

                adInfo.extra = (String) fieldB.get(typeY);
            }

            // Set only when the whole walk completes without an exception.
            adInfo.imageMode = 2;
        } catch (Exception e) {
        }

        return adInfo;
    }

    @Override
    public void showFullScreen(Activity activity, AdShowCallback callback) {
        // Stored statically so the destroy listener can still report if the SDK activity goes away
        // without onAdClose.
        rewardCallback = callback;
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            // Starts true per showing and is cleared by onSkippedVideo. For example, a skipped
            // video closes with status 2 and a watched one with status 1.
            public boolean notSkipped = true;

            @Override
            public void onAdShow() {
                if (tracker != null) {
                    tracker.onAdShow();
                }

            }

            @Override
            public void onAdVideoBarClick() {
                if (tracker != null) {
                    tracker.onAdClick();
                }

            }

            // Uses the captured callback, not the static slot, so the report happens even if the
            // destroy path already cleared the slot.
            @Override
            public void onAdClose() {
                if (tracker != null) {
                    tracker.onAdClose();
                }

                if (callback != null) {
                    int status = this.notSkipped ? 1 : 2;
                    MediationStatus info = new MediationStatus(status);
                    callback.onStatus(info);
                }

                rewardCallback = null;
            }

            @Override
            public void onVideoComplete() {
                if (tracker != null) {
                    tracker.onAdComplete();
                }

            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onRewardVerify(boolean verified, int amount, String rewardName) {
            }

            @Override
            public void onSkippedVideo() {
                this.notSkipped = false;
            }
        });
        // The listener is installed before showing so that show and skip events are captured.
        rewardVideoAd.showRewardVideoAd(activity);
    }

    @Override
    public boolean isDownloadable() {
        // As in FeedAd, only SDK interaction type 4 counts as downloadable.
        return rewardVideoAd.getInteractionType() == 4;
    }

    @Override
    public void addListener(AdEventListener listener) {
        // Unlike FeedAd, the listener is always passed on, whether or not the ad is downloadable.
        // The SDK download listener is attached only on the first call.
        super.addListener(listener);
        if (downloadListener == null) {
            downloadListener = new DownloadListenerAdapter(this);
            rewardVideoAd.setDownloadListener(downloadListener);
        }

    }
}
