package ads.adapter;

import android.app.Activity;

import app.activity.ActivityTracker;
import app.activity.DestroyCallback;
import app.ad.mediation.BaseFeedAdWrapper;
import app.ad.mediation.MediationStatus;
import app.core.ActivityDestroyListener;
import app.core.DeviceInfoWrapper;

import ad.video.RewardResultListener;

import app.ad.callback.AdEventListener;
import app.ad.callback.RewardCallback;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.reflect.Field;

public class RewardVideoAd extends BaseFeedAdWrapper {
    public TTRewardVideoAd rewardVideoAd;
    public TTAppDownloadListener downloadListener;
    public static boolean listenerRegistered;
    public static RewardCallback rewardCallback;
    // Reports the reward result when the SDK's reward activity is destroyed without a close callback
    public static final ActivityDestroyListener activityLifecycleCallback = new DestroyCallback() {
        @Override
        public void onActivityDestroyed(Activity activity) {
            String className = activity.getClass().getSimpleName();
            if (ActivityTracker.isForeground() && ("TTRewardVideoActivity".equals(className) || "TTRewardExpressVideoActivity".equals(className))) {
                RewardCallback callback = rewardCallback;
                if (rewardCallback != null && callback != null) {
                    int status = DeviceInfoWrapper.isRooted() ? 1 : 2;
                    MediationStatus info = new MediationStatus(status);
                    ((RewardResultListener) callback).onRewardResult(info);
                }

                rewardCallback = null;
            }

        }
    };

    public RewardVideoAd(TTRewardVideoAd ad) throws IllegalAccessException {
        super(createAdInfo(ad));
        rewardVideoAd = ad;
        if (!listenerRegistered) {
            listenerRegistered = true;
            ActivityTracker.addDestroyListener(activityLifecycleCallback);
        }

    }

    // Reads the ad's metadata from the SDK object via reflection; failures leave the remaining fields empty
    private static NativeAdInfo createAdInfo(TTRewardVideoAd ad) throws IllegalAccessException {
        NativeAdInfo adInfo = new NativeAdInfo();

        try {
            Field fieldN = ExpressAdConverter.unusedFieldN;
            if (fieldN == null) {
                fieldN = ExpressAdConverter.findFieldUpward(ad, "");
                fieldN.setAccessible(true);
                ExpressAdConverter.unusedFieldN = fieldN;
            }

            Object tupleN = fieldN.get(ad);
            Field fieldO = ExpressAdConverter.unusedFieldO;
            if (fieldO == null) {
                fieldO = ExpressAdConverter.findFieldUpward(tupleN, "");
                fieldO.setAccessible(true);
                ExpressAdConverter.unusedFieldO = fieldO;
            }

            adInfo.source = (String) fieldO.get(tupleN);
            Field fieldP = ExpressAdConverter.unusedFieldP;
            if (fieldP == null) {
                fieldP = ExpressAdConverter.findFieldUpward(tupleN, "");
                fieldP.setAccessible(true);
                ExpressAdConverter.unusedFieldP = fieldP;
            }

            adInfo.title = (String) fieldP.get(tupleN);
            Field fieldQ = ExpressAdConverter.unusedFieldQ;
            if (fieldQ == null) {
                fieldQ = ExpressAdConverter.findFieldUpward(tupleN, "");
                fieldQ.setAccessible(true);
                ExpressAdConverter.unusedFieldQ = fieldQ;
            }

            adInfo.description = (String) fieldQ.get(tupleN);
            Field fieldR = ExpressAdConverter.unusedFieldR;
            if (fieldR == null) {
                fieldR = ExpressAdConverter.findFieldUpward(tupleN, "");
                fieldR.setAccessible(true);
                ExpressAdConverter.unusedFieldR = fieldR;
            }

            adInfo.adId = (String) fieldR.get(tupleN);
            Field fieldS = ExpressAdConverter.unusedFieldS;
            if (fieldS == null) {
                fieldS = ExpressAdConverter.findFieldUpward(tupleN, "");
                fieldS.setAccessible(true);
                ExpressAdConverter.unusedFieldS = fieldS;
            }

            Object typeS = fieldS.get(tupleN);
            Field fieldT = ExpressAdConverter.unusedFieldT;
            if (fieldT == null) {
                fieldT = ExpressAdConverter.findFieldUpward(typeS, "");
                fieldT.setAccessible(true);
                ExpressAdConverter.unusedFieldT = fieldT;
            }

            adInfo.iconUrl = (String) fieldT.get(typeS);
            Field fieldU = ExpressAdConverter.unusedFieldU;
            if (fieldU == null) {
                fieldU = ExpressAdConverter.findFieldUpward(tupleN, "");
                fieldU.setAccessible(true);
                ExpressAdConverter.unusedFieldU = fieldU;
            }

            Object typeU = fieldU.get(tupleN);
            if (typeU != null) {
                Field fieldV = ExpressAdConverter.unusedFieldV;
                if (fieldV == null) {
                    fieldV = ExpressAdConverter.findFieldUpward(typeU, "");
                    fieldV.setAccessible(true);
                    ExpressAdConverter.unusedFieldV = fieldV;
                }

                adInfo.tag = (String) fieldV.get(typeU);
                Field fieldW = ExpressAdConverter.unusedFieldW;
                if (fieldW == null) {
                    fieldW = ExpressAdConverter.findFieldUpward(typeU, "");
                    fieldW.setAccessible(true);
                    ExpressAdConverter.unusedFieldW = fieldW;
                }

                adInfo.appName = (String) fieldW.get(typeU);
                Field fieldX = ExpressAdConverter.unusedFieldX;
                if (fieldX == null) {
                    fieldX = ExpressAdConverter.findFieldUpward(typeU, "");
                    fieldX.setAccessible(true);
                    ExpressAdConverter.unusedFieldX = fieldX;
                }

                adInfo.packageName = (String) fieldX.get(typeU);
            }

            Field fieldY = ExpressAdConverter.unusedFieldY;
            if (fieldY == null) {
                fieldY = ExpressAdConverter.findFieldUpward(tupleN, "");
                fieldY.setAccessible(true);
                ExpressAdConverter.unusedFieldY = fieldY;
            }

            Object typeY = fieldY.get(tupleN);
            if (typeY != null) {
                Field fieldZ = ExpressAdConverter.unusedFieldZ;
                if (fieldZ == null) {
                    fieldZ = ExpressAdConverter.findFieldUpward(typeY, "");
                    fieldZ.setAccessible(true);
                    ExpressAdConverter.unusedFieldZ = fieldZ;
                }

                adInfo.imageUrl = (String) fieldZ.get(typeY);
                Field fieldA = ExpressAdConverter.unusedFieldA;
                if (fieldA == null) {
                    fieldA = ExpressAdConverter.findFieldUpward(typeY, "");
                    fieldA.setAccessible(true);
                    ExpressAdConverter.unusedFieldA = fieldA;
                }

                adInfo.videoUrl = (String) fieldA.get(typeY);
                Field fieldB = ExpressAdConverter.unusedFieldB;
                if (fieldB == null) {
                    fieldB = ExpressAdConverter.findFieldUpward(typeY, "");
                    fieldB.setAccessible(true);
                    ExpressAdConverter.unusedFieldB = fieldB;
                }

                adInfo.extra = (String) fieldB.get(typeY);
            }

            adInfo.imageMode = 2;
        } catch (Exception e) {
        }

        return adInfo;
    }

    @Override
    public void show(Activity activity, RewardCallback callback) {
        rewardCallback = callback;
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            public boolean notSkipped = true;

            @Override
            public void onAdShow() {
                if (forwarder != null) {
                    forwarder.onAdShow();
                }

            }

            @Override
            public void onAdVideoBarClick() {
                if (forwarder != null) {
                    forwarder.onAdClick();
                }

            }

            @Override
            public void onAdClose() {
                if (forwarder != null) {
                    forwarder.onAdClose();
                }

                RewardCallback cb = callback;
                if (cb != null) {
                    int status = this.notSkipped ? 1 : 2;
                    MediationStatus info = new MediationStatus(status);
                    ((RewardResultListener) cb).onRewardResult(info);
                }

                rewardCallback = null;
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                if (forwarder != null) {
                    forwarder.onAdComplete();
                }

            }

            @Override
            public void onRewardVerify(boolean verified, int amount, String rewardName) {
            }

            @Override
            public void onSkippedVideo() {
                this.notSkipped = false;
            }
        });
        rewardVideoAd.showRewardVideoAd(activity);
    }

    @Override
    public boolean isDownloadable() {
        return rewardVideoAd.getInteractionType() == 4;
    }

    @Override
    public void addListener(AdEventListener listener) {
        super.addListener(listener);
        if (downloadListener == null) {
            downloadListener = new DownloadListenerAdapter(this);
            rewardVideoAd.setDownloadListener(downloadListener);
        }

    }
}
