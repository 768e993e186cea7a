/*
 * Loads and shows a full-screen video ad at most once every ten seconds, then reports it. showAd
 * builds a MediationRequest carrying the screen width and height and asks AdLoader.factory to load
 * the "videosign" slot. On load it records a stat, reports the ad through reportAdEvent and
 * reportShow, and shows it over MainActivity. Load failures and show failures are recorded the
 * same way in AdStatsManager. lastShowTime is static, so the ten-second gap holds across all
 * instances.
 */
package ad.video;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import app.ad.sdk.core.AdLoader;
import app.ad.sdk.core.callback.AdLoadCallback;
import app.ad.mediation.AdException;
import app.ad.mediation.BaseFeedAdWrapper;
import app.ad.mediation.FullScreenAd;
import app.ad.mediation.MediationRequest;
import app.ad.sdk.platform.adapter.alt.AltFullScreenAd;
import ad.nativeui.InterstitialAdWrapper;
import app.ad.sdk.platform.adapter.tt.RewardVideoAd;
import app.game.AdStatsManager;
import app.main.game.report.EventReporter;
import app.main.util.Md5Utils;

import com.dortetix.h5game.MainActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayInputStream;

/**视频广告*/
public class VideoAdLauncher extends AdRecord {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Time of the last accepted showAd call in milliseconds; it starts at 0, so the first call
     * passes the gap check.
     */
    public static long lastShowTime;
    public static String videoSign = "videosign";

    @Override
    public String getAdKey() {
        return null;
    }

    @Override
    public void showAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1335, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        // Calls within 10 s of the last accepted one are dropped silently: last at 100000 ms and
        // now at 108000 ms gives 8000, and nothing loads. The stamp is set before loading, so a
        // failed load still blocks retries for 10 s.
        if (currentTimeMillis2 - lastShowTime >= 10000L) {
            lastShowTime = currentTimeMillis2;
            DisplayMetrics displayMetrics = MainActivity.instance.getResources().getDisplayMetrics();
            MediationRequest mediationRequest = new MediationRequest();
            mediationRequest.slotId = videoSign;
            // The screen size in pixels travels in the packageType and packageVersion fields of
            // the request.
            mediationRequest.packageType = displayMetrics.widthPixels;
            mediationRequest.packageVersion = displayMetrics.heightPixels;
            AdLoader.factory.loadAd(videoSign, false, mediationRequest, new AdLoadCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onLoad(Object result) {
                    FullScreenAd fullScreenAd = (FullScreenAd) result;
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fullScreenAd}, this, changeQuickRedirect, false, 1337, new Class[]{FullScreenAd.class}, Boolean.TYPE);
                    if (proxyResult.isSupported) {
                        return (Boolean) proxyResult.result;
                    }
                    // record(0, 1, 1) runs on every successful load before showing; record(0, 2,
                    // 0) is used both when showing throws and when loading fails.
                    AdStatsManager.getInstance().record(0, 1, 1);
                    reportAdEvent(fullScreenAd);
                    VideoAdLauncher.this.reportShow();
                    try {
                        // A throw from showFullScreen is caught and counted, and onLoad still
                        // returns true.
                        fullScreenAd.showFullScreen((Activity) MainActivity.instance, new VideoShowListener(this));
                    } catch (Exception e) {
                        AdStatsManager.getInstance().record(0, 2, 0);
                    }
                    return true;
                }

                @Override
                public void onError(AdException adException) {
                    if (PatchProxy.proxy(new Object[]{adException}, this, changeQuickRedirect, false, 1338, new Class[]{AdException.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Log.w("XYZSdk", adException.getMessage());
                    AdStatsManager.getInstance().record(0, 2, 0);
                }
            });
        }
    }

    public final void reportAdEvent(FullScreenAd ad) {
        // Only BaseFeedAdWrapper ads carry the details reported below; any other ad returns
        // without a report.
        if (PatchProxy.proxy(new Object[]{ad}, this, changeQuickRedirect, false, 1336, new Class[]{FullScreenAd.class}, Void.TYPE).isSupported || !(ad instanceof BaseFeedAdWrapper)) {
            return;
        }
        // adType is left unchanged for any ad that is neither a RewardVideoAd nor an
        // AltFullScreenAd.
        if (ad instanceof RewardVideoAd) {
            adType = 1;
        } else if (ad instanceof AltFullScreenAd) {
            adType = 2;
        } else {
            boolean interstitial = ad instanceof InterstitialAdWrapper;
        }
        BaseFeedAdWrapper wrapper = (BaseFeedAdWrapper) ad;
        packageName = wrapper.getPackageName();
        // Without a package name nothing is reported, although packageName has already been
        // overwritten with null.
        if (packageName != null) {
            adId = wrapper.getAdId();
            // Missing fields become empty strings, so the report never receives null.
            if (adId == null) {
                adId = "";
            }
            String desc = wrapper.getDescription();
            if (desc == null) {
                desc = "";
            }
            String appName = wrapper.getAppName();
            if (appName == null) {
                appName = "";
            }
            String iconUrl = wrapper.getIconUrl();
            if (iconUrl == null) {
                iconUrl = "";
            }
            String videoUrl = wrapper.getVideoUrl();
            if (videoUrl == null) {
                videoUrl = "";
            }
            String ts = System.currentTimeMillis() + "";
            // The sign is the MD5 of the decimal text of the current time in milliseconds.
            String sign = Md5Utils.md5(new ByteArrayInputStream(ts.getBytes()));
            EventReporter.report(adType, adId, packageName, "0", appName, iconUrl, desc, videoUrl, sign);
        }
    }
}
