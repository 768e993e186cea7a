package ad.gdt.adapter;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import ads.splash.AdManager;
import app.ad.mediation.AdInfo;
import app.ad.mediation.AdRequest;
import app.ad.mediation.BaseAd;
import app.core.DeviceInfoWrapper;
import app.report.ReportManager;
import com.adkit.core.ads.plan.AdPlan;

/**
 * The SDK's plan look-up and its reports to the report server: a request (sdknewrequest), its
 * return (sdkreturn), an impression (sdkshow) and a click (sdkclick).
 */
public class ReportHelper {
    /** Fields of GDT's interstitial found once by reflection, kept for later ads. */
    public static Field cachedFieldH;
    public static Field cachedFieldI;
    public static Field cachedFieldJ;
    public static Field cachedFieldK;
    public static Field cachedFieldL;
    public static Field cachedFieldM;
    public static Field cachedFieldN;

    /** The install date (yyMMdd), once read. */
    public static String cachedText;

    public static AdPlan resolvePlan(String slotId, int adType, AdPlan prev) {
        return AdManager.instance.eventTracker.getPlan(slotId, adType, prev);
    }

    public static void reportBasicEvent(AdRequest request) {
        send(DeviceInfoWrapper.instance.getCountry(), requestValues(request));
    }

    public static void reportDetailedEvent(AdRequest request) {
        Map<String, String> values = requestValues(request);
        values.put("endtime", String.valueOf(request.loadEndTime));
        values.put("count", String.valueOf(request.itemCount));
        values.put("status", String.valueOf(request.status));
        values.put("errorcode", String.valueOf(request.errorCode));
        values.put("errormsg", request.errorMessage);
        send(DeviceInfoWrapper.instance.getNetworkOperator(), values);
    }

    public static void reportImageEvent(AdInfo ad) {
        send(DeviceInfoWrapper.instance.getUniqueId(), adValues(ad));
    }

    public static void reportImageEventWithCount(AdInfo ad) {
        Map<String, String> values = adValues(ad);
        if (ad instanceof BaseAd) {
            values.put("clickcount", String.valueOf(++((BaseAd) ad).clickCount));
        }
        send(DeviceInfoWrapper.instance.getDisplayName(), values);
    }

    public static void reportAdShown(BaseAd ad) {
        reportImageEvent(ad);
    }

    public static void reportAdClicked(BaseAd ad) {
        reportImageEventWithCount(ad);
    }

    /** The field of that name in the object's class or a superclass, or null. */
    public static Field findFieldInHierarchy(Object object, String name) {
        return ads.adapter.UnifiedAdConverter.findFieldFromSuperclass(object, name);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }

    private static Map<String, String> requestValues(AdRequest request) {
        Map<String, String> values = new HashMap<>();
        values.put("batch", request.osVersion);
        values.put("adid", request.adId);
        values.put("placementid", request.placementId);
        values.put("sourceid", String.valueOf(request.sourceId));
        values.put("sourcename", request.sourceName);
        values.put("slotid", request.slotId);
        values.put("mediationslotid", request.mediationSlotId);
        values.put("index", String.valueOf(request.index));
        values.put("adtype", String.valueOf(request.adType));
        values.put("codeid", request.codeId);
        values.put("requesttime", String.valueOf(request.requestTime));
        values.put("gametype", request.gameType);
        values.put("visible", request.visibleFlag);
        return values;
    }

    private static Map<String, String> adValues(AdInfo ad) {
        Map<String, String> values = new HashMap<>();
        AdRequest request = ad instanceof BaseAd ? ((BaseAd) ad).source : null;
        if (request != null) {
            values.putAll(requestValues(request));
        }
        values.put("creativeid", ad.getAdId());
        values.put("title", ad.getTitle());
        return values;
    }

    private static void send(final String url, final Map<String, String> values) {
        final Map<String, String> all = new HashMap<>(DeviceInfoWrapper.instance.getExtras());
        all.putAll(values);
        ReportManager.execute(new Runnable() {
            @Override
            public void run() {
                ReportManager.request(url, all);
            }
        });
    }
}
