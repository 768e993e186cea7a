package app.device;

import app.core.DeviceInfoWrapper;
import app.data.DeviceSession;

import java.util.HashMap;
import java.util.Map;

public class DeviceParams {


    /**
     * Builds a new flat map on each call. Every getSession result is cast to DeviceSession, so a
     * session of another type throws ClassCastException. Most values pass through normalizeKey.
     */
    public static Map<String,String> collectParams(){
        Map<String,String> params = new HashMap<>();
        params.put("imei", DeviceInfoWrapper.INSTANCE.normalizeKey(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getSerialNumber()));
        params.put("aaid", DeviceInfoWrapper.INSTANCE.normalizeKey(DeviceInfoWrapper.INSTANCE.getInstallReferrer().getAaid()));
        params.put("oaid", DeviceInfoWrapper.INSTANCE.normalizeKey(DeviceInfoWrapper.INSTANCE.getInstallReferrer().getOaid()));
        ((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getOsName();
        params.put("os", DeviceInfoWrapper.INSTANCE.normalizeKey("Android"));
        params.put("osversion", DeviceInfoWrapper.INSTANCE.normalizeKey(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getOsVersion()));
        // network, coordtime, screenwidth and screenheight are plain String.valueOf results and
        // skip normalizeKey.
        params.put("network", String.valueOf(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getNetworkTypeCode()));
        DeviceInfoWrapper.INSTANCE.getInstallReferrer().isTourist();
        params.put("istourist", PrefsUtil.formatValue((String) null));
        params.put("operatortype", DeviceInfoWrapper.INSTANCE.normalizeKey(String.valueOf(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getOperatorType())));
        params.put("devicetype", DeviceInfoWrapper.INSTANCE.normalizeKey("1"));
        params.put("device", DeviceInfoWrapper.INSTANCE.normalizeKey(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getModel()));
        params.put("devicebrand", DeviceInfoWrapper.INSTANCE.normalizeKey(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getBrand()));
        DeviceSession session = (DeviceSession) DeviceInfoWrapper.INSTANCE.getSession();
        // Uses DeviceInfo's cached metrics, giving e.g. "1080*2340". The first getScreenWidth call
        // fills both values, so the height then comes from getMetrics, not getRealMetrics.
        params.put("pixel", DeviceInfoWrapper.INSTANCE.normalizeKey(DeviceInfo.getScreenWidth(session.context) + "*" + DeviceInfo.getScreenHeight(session.context)));
        params.put("deviceid", DeviceInfoWrapper.INSTANCE.normalizeKey(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getAndroidId()));
        params.put("lat", DeviceInfoWrapper.INSTANCE.normalizeKey(PrefsUtil.formatCoordinate(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getLatitude())));
        params.put("lng", DeviceInfoWrapper.INSTANCE.normalizeKey(PrefsUtil.formatCoordinate(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getLongitude())));
        params.put("coordtime", String.valueOf(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getSystemTime()));
        params.put("packagename", DeviceInfoWrapper.INSTANCE.normalizeKey(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getPackageName2()));
        params.put("screenwidth", String.valueOf(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getScreenWidth()));
        params.put("screenheight", String.valueOf(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getScreenHeight()));
        params.put("mac", DeviceInfoWrapper.INSTANCE.normalizeKey(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getMacAddress()));
        params.put("imsi", DeviceInfoWrapper.INSTANCE.normalizeKey(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getSubscriberId2()));
        params.put("useragent", DeviceInfoWrapper.INSTANCE.normalizeKey(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getUserAgent()));
        params.put("basestation", DeviceInfoWrapper.INSTANCE.normalizeKey(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getCarrierId()));
        DeviceInfoWrapper.INSTANCE.getInstallReferrer().getAccid();
        // accid, appcqid, appqid, appvers and appversint are always built from null.
        params.put("accid", DeviceInfoWrapper.INSTANCE.normalizeKey(null));
        // Holds isExpired of the install time as a boolean string, not the install time itself.
        params.put("installtime", DeviceInfoWrapper.INSTANCE.booleanToString(DeviceInfoWrapper.INSTANCE.isExpired(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getInstallTime())));
        DeviceInfoWrapper.INSTANCE.getInstallReferrer().getAppCqid();
        params.put("appcqid", DeviceInfoWrapper.INSTANCE.normalizeKey(null));
        DeviceInfoWrapper.INSTANCE.getInstallReferrer().getAppQid();
        params.put("appqid", DeviceInfoWrapper.INSTANCE.normalizeKey(null));
        params.put("apptypeid", DeviceInfoWrapper.INSTANCE.normalizeKey(b()));
        params.put("appver", DeviceInfoWrapper.INSTANCE.normalizeKey(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getUdid()));
        params.put("appverint", DeviceInfoWrapper.INSTANCE.normalizeKey(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).getDeviceHash()));
        DeviceInfoWrapper.INSTANCE.getInstallReferrer().getAppVers();
        params.put("appvers", DeviceInfoWrapper.INSTANCE.normalizeKey(null));
        DeviceInfoWrapper.INSTANCE.getInstallReferrer().getAppVersInt();
        params.put("appversint", DeviceInfoWrapper.INSTANCE.normalizeKey(null));
        // "1" when isRooted is true, otherwise "0".
        params.put("isyueyu", DeviceInfoWrapper.INSTANCE.normalizeKey(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).isRooted() ? "1" : "0"));
        DeviceInfoWrapper.INSTANCE.getInstallReferrer().getMuid();
        // muid, adsdkver, devicetype and os are always fixed values.
        params.put("muid", DeviceInfoWrapper.INSTANCE.normalizeKey("47z9fm01"));
        params.put("obatchid", DeviceInfoWrapper.INSTANCE.normalizeKey(((DeviceSession) DeviceInfoWrapper.INSTANCE.getSession()).generateUuid()));
        params.put("adsdkver", DeviceInfoWrapper.INSTANCE.normalizeKey("1.0.606"));
        return params;
    }

    /**
     * Always returns the same constant; the value from getAppTypeId is not used.
     */
    public static String b() {
        DeviceInfoWrapper.INSTANCE.getInstallReferrer().getAppTypeId();
        return "300002";
    }
}
