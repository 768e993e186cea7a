/*
 * Builds a flat string-to-string map of device, network, location, app and advertising-id fields.
 * Most values come from the session returned by DeviceInfoWrapper.getSession, cast to
 * DefaultConfigProvider, and pass through DeviceInfoWrapper.normalizeKey. A few values are fixed
 * literals, and a few go through String.valueOf or PrefsUtil instead. Screen size appears twice:
 * once as "pixel", taken from DeviceInfo's cached real metrics, and once as separate width and
 * height values taken from the session.
 */
package app.device;

import app.core.DeviceInfoWrapper;
import app.data.DefaultConfigProvider;

import java.util.HashMap;
import java.util.Map;

public class DeviceParams {


    /**
     * Builds a new flat map on each call. Every getSession result is cast to DefaultConfigProvider, so a
     * session of another type throws ClassCastException. Most values pass through normalizeKey.
     */
    public static Map<String,String> collectParams(){
        Map<String,String> params = new HashMap<>();
        // The "imei" key takes the session's serial-number getter, not DeviceInfo.getImei.
        params.put("imei", DeviceInfoWrapper.instance.normalizeKey(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getSerialNumber()));
        params.put("aaid", DeviceInfoWrapper.instance.normalizeKey(DeviceInfoWrapper.instance.getAdIdProvider().getAaid()));
        params.put("oaid", DeviceInfoWrapper.instance.normalizeKey(DeviceInfoWrapper.instance.getAdIdProvider().getOaid()));
        ((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getOsName();
        // The os value is always the literal "Android".
        params.put("os", DeviceInfoWrapper.instance.normalizeKey("Android"));
        params.put("osversion", DeviceInfoWrapper.instance.normalizeKey(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getOsVersion()));
        // The network code is turned into decimal text by String.valueOf and does not pass through
        // normalizeKey. The same holds for coordtime, screenwidth and screenheight.
        params.put("network", String.valueOf(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getNetworkTypeCode()));
        DeviceInfoWrapper.instance.getAdIdProvider().getReservedId1();
        // The istourist value comes from PrefsUtil.formatValue called with null.
        params.put("istourist", PrefsUtil.formatValue(null));
        params.put("operatortype", DeviceInfoWrapper.instance.normalizeKey(String.valueOf(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getOperatorType())));
        // The devicetype value is always "1".
        params.put("devicetype", DeviceInfoWrapper.instance.normalizeKey("1"));
        params.put("device", DeviceInfoWrapper.instance.normalizeKey(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getModel()));
        params.put("devicebrand", DeviceInfoWrapper.instance.normalizeKey(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getBrand()));
        DefaultConfigProvider session = (DefaultConfigProvider) DeviceInfoWrapper.instance.getSession();
        // Uses DeviceInfo's cached metrics, giving e.g. "1080*2340". Both come from getRealMetrics.
        params.put("pixel", DeviceInfoWrapper.instance.normalizeKey(DeviceInfo.getScreenWidth(session.appContext) + "*" + DeviceInfo.getScreenHeight(session.appContext)));
        params.put("deviceid", DeviceInfoWrapper.instance.normalizeKey(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getAndroidId()));
        // Coordinates are formatted by PrefsUtil.formatCoordinate before they are normalized.
        params.put("lat", DeviceInfoWrapper.instance.normalizeKey(PrefsUtil.formatCoordinate(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getLatitude())));
        params.put("lng", DeviceInfoWrapper.instance.normalizeKey(PrefsUtil.formatCoordinate(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getLongitude())));
        params.put("coordtime", String.valueOf(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getSystemTime()));
        params.put("packagename", DeviceInfoWrapper.instance.normalizeKey(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getPackageName2()));
        // These come from the session's own getters and do not depend on the "pixel" value above,
        // which uses DeviceInfo's cache.
        params.put("screenwidth", String.valueOf(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getScreenWidth()));
        params.put("screenheight", String.valueOf(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getScreenHeight()));
        params.put("mac", DeviceInfoWrapper.instance.normalizeKey(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getMacAddress()));
        params.put("imsi", DeviceInfoWrapper.instance.normalizeKey(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getSubscriberId2()));
        params.put("useragent", DeviceInfoWrapper.instance.normalizeKey(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getUserAgent()));
        params.put("basestation", DeviceInfoWrapper.instance.normalizeKey(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getCarrierId()));
        DeviceInfoWrapper.instance.getAdIdProvider().getReservedId2();
        params.put("accid", DeviceInfoWrapper.instance.normalizeKey(null));
        // The install time is stored exactly as the session returns it, with neither normalizeKey
        // nor String.valueOf.
        params.put("installtime", ((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getInstallTime());
        DeviceInfoWrapper.instance.getAdIdProvider().getReservedId3();
        params.put("appcqid", DeviceInfoWrapper.instance.normalizeKey(null));
        DeviceInfoWrapper.instance.getAdIdProvider().getReservedId4();
        params.put("appqid", DeviceInfoWrapper.instance.normalizeKey(null));
        // The apptypeid value is the fixed "300002" that b() returns.
        params.put("apptypeid", DeviceInfoWrapper.instance.normalizeKey(b()));
        // The appver and appverint values come from the session's udid and device-hash getters.
        params.put("appver", DeviceInfoWrapper.instance.normalizeKey(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getUdid()));
        params.put("appverint", DeviceInfoWrapper.instance.normalizeKey(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).getDeviceHash()));
        DeviceInfoWrapper.instance.getAdIdProvider().getReservedId5();
        params.put("appvers", DeviceInfoWrapper.instance.normalizeKey(null));
        DeviceInfoWrapper.instance.getAdIdProvider().getReservedId6();
        params.put("appversint", DeviceInfoWrapper.instance.normalizeKey(null));
        // The session's isRooted result is stored as "1" or "0".
        params.put("isyueyu", DeviceInfoWrapper.instance.normalizeKey(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).isRooted() ? "1" : "0"));
        DeviceInfoWrapper.instance.getAdIdProvider().getReservedId7();
        // The muid and adsdkver values are fixed literals. The obatchid value comes from the
        // session's generateUuid on each call.
        params.put("muid", DeviceInfoWrapper.instance.normalizeKey("47z9fm01"));
        params.put("obatchid", DeviceInfoWrapper.instance.normalizeKey(((DefaultConfigProvider) DeviceInfoWrapper.instance.getSession()).generateUuid()));
        params.put("adsdkver", DeviceInfoWrapper.instance.normalizeKey("1.0.606"));
        return params;
    }

    /**
     * Always returns "300002". Its only use here is the apptypeid entry.
     */
    public static String b() {
        DeviceInfoWrapper.instance.getAdIdProvider().getReservedId8();
        return "300002";
    }
}
