/*
 * Gathers device, app and network attributes for the Session interface, reading them from Android
 * system services, Build constants, preferences and shared holders such as Holder.instance and
 * Constants.instance. Most string getters pass their value through
 * DeviceInfoWrapper.instance.normalizeKey before returning it. Several getters cache their first
 * result in static fields on app.device.DeviceInfo, ReportHelper or this class, so all instances
 * in the process share it. Some also persist the value through PrefsUtil, and those check the
 * in-memory cache first, then the stored preference, then the live system source.
 */
package app.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import ad.gdt.adapter.ReportHelper;
import app.core.DeviceInfo;
import app.core.DeviceInfoWrapper;
import app.core.Session;
import app.device.GeoPoint;
import app.device.LocationProvider;
import app.device.PrefsUtil;
import app.report.config.Constants;
import app.report.Holder;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.TimeZone;

public class DefaultConfigProvider implements Session {
    /**
     * Static, so it is shared by every instance; it holds the 16-character id built by
     * generateUuid, and null or empty means it has not been computed yet.
     */
    public static String cachedDeviceId;
    /**
     * Only the application context is kept, so this provider never holds on to a shorter-lived
     * context such as an Activity.
     */
    public Context appContext;


    public DefaultConfigProvider(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Raw numeric code from PrefsUtil; getNetworkType turns the same code into a name.
     */
    public int getNetworkTypeCode() {
        return PrefsUtil.getNetworkType(this.appContext);
    }


    // MD5 of time, serial number and Android id; keeps the middle 16 hex characters.
    @Override
    public String generateUuid() {
        String uniqueId;
        if (TextUtils.isEmpty(cachedDeviceId)) {
            // Because the current time is part of the input, two uncached calls give different
            // ids; the static cache is what keeps the id fixed for the rest of the process.
            String uuidHash = System.currentTimeMillis() + getSerialNumber() + getAndroidId();
            String md5Text = null;
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                byte[] digest = md5.digest(uuidHash.getBytes());
                StringBuffer sb = new StringBuffer();
                for (byte b : digest) {
                    // Masking gives 0..255, and values under 16 get a leading zero, so 0x0A
                    // becomes "0a" and the 16-byte digest always gives 32 hex characters.
                    int i = b & 0xFF;
                    if (i < 16) {
                        sb.append(0);
                    }
                    sb.append(Integer.toHexString(i));
                }
                md5Text = sb.toString();
            } catch (Exception digestError) {
                digestError.printStackTrace();
            }

            try {
                if (md5Text != null) {
                    // Keeps characters 8 through 23 of the 32-character hex string, which is 16
                    // characters.
                    md5Text = md5Text.substring(8, 24);
                }
            } catch (Exception substringError) {
                substringError.printStackTrace();
            }

            // If hashing failed, null is stored, and because TextUtils.isEmpty(null) is true the
            // next call tries again.
            cachedDeviceId = md5Text;
            uniqueId = md5Text;
        } else {
            uniqueId = cachedDeviceId;
        }

        return uniqueId;
    }

    // Maps the SIM operator code to a carrier code; 99 for any other operator, 0 if unknown.
    public int getOperatorType() {
        // Stays 0 when the operator string is empty or the telephony lookup throws.
        byte code = 0;

        try {
            TelephonyManager tm = (TelephonyManager) this.appContext.getSystemService("phone");
            String op = tm.getSimOperator();
            if (!TextUtils.isEmpty(op)) {
                // The nested negative tests pick the first matching group: codes in this first
                // list give 1, the next list gives 3, the third list gives 2, and any other
                // non-empty code gives 99.
                if (!op.equals("46000") && !op.equals("46002") && !op.equals("46004") && !op.equals("46007")) {
                    if (!op.equals("46001") && !op.equals("46006") && !op.equals("46009")) {
                        if (!op.equals("46003") && !op.equals("46005") && !op.equals("46011")) {
                            code = 99;
                        } else {
                            code = 2;
                        }
                    } else {
                        code = 3;
                    }
                } else {
                    code = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getPackageName2() {
        // Uses the package name from DeviceInfoWrapper's own context, not appContext.
        DeviceInfo info = DeviceInfoWrapper.instance;
        return info.normalizeKey(info.getContext().getPackageName());
    }

    public String getAppKey() {
        return DeviceInfoWrapper.instance.normalizeKey(Holder.instance.position);
    }

    public String getAppSecret() {
        return DeviceInfoWrapper.instance.normalizeKey(Holder.instance.positionName);
    }

    public String getChannelId() {
        return DeviceInfoWrapper.instance.normalizeKey(Holder.instance.province);
    }

    public String getSdkVersion() {
        return DeviceInfoWrapper.instance.normalizeKey(Holder.instance.provinceName);
    }

    public String getSdkBuild() {
        return DeviceInfoWrapper.instance.normalizeKey(Constants.instance.sdkBuild);
    }

    public String getDeviceBrandCode() {
        return DeviceInfoWrapper.instance.normalizeKey(Constants.instance.brandCode);
    }

    public String getTimeZone() {
        return DeviceInfoWrapper.instance.normalizeKey(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
    }

    public String getUserAgent() {
        DeviceInfo info = DeviceInfoWrapper.instance;
        Context ctx = this.appContext;
        // The user agent is cached in app.device.DeviceInfo.cachedDeviceId, a different field from
        // this class's cachedDeviceId.
        if (!TextUtils.isEmpty(app.device.DeviceInfo.cachedDeviceId)) {
            return info.normalizeKey(app.device.DeviceInfo.cachedDeviceId);
        } else {
            // When memory is empty, the saved preference is tried next; only if it is blank is the
            // http.agent system property read and saved.
            app.device.DeviceInfo.cachedDeviceId = PrefsUtil.getString(ctx, "xm" + "_userAgent", null);
            if (DeviceInfoWrapper.instance.isBlank(app.device.DeviceInfo.cachedDeviceId)) {
                try {
                    app.device.DeviceInfo.cachedDeviceId = System.getProperty("http.agent");
                    PrefsUtil.putString(ctx, "xm" + "_userAgent", app.device.DeviceInfo.cachedDeviceId);
                } catch (Exception e) {
                    // On failure the literal text "null" is cached in memory but not written to
                    // preferences.
                    app.device.DeviceInfo.cachedDeviceId = "null";
                }

                return info.normalizeKey(app.device.DeviceInfo.cachedDeviceId);
            } else {
                return info.normalizeKey(app.device.DeviceInfo.cachedDeviceId);
            }
        }
    }

    @Override
    public String getUdid() {
        // Returns the normalized version name from ReportHelper.
        return DeviceInfoWrapper.instance.normalizeKey(ReportHelper.getVersionName(this.appContext));
    }

    @Override
    public String getAndroidId() {
        DeviceInfo info = DeviceInfoWrapper.instance;
        Context ctx = this.appContext;
        if (!TextUtils.isEmpty(app.device.DeviceInfo.cachedToken)) {
            return info.normalizeKey(app.device.DeviceInfo.cachedToken);
        } else {
            app.device.DeviceInfo.cachedToken = PrefsUtil.getString(ctx, "xm" + "_androidId", null);
            // A stored id is used only if it is not blank and not in knownIds; otherwise it is
            // read again from Settings.Secure and the preference is overwritten.
            if (!DeviceInfoWrapper.instance.isBlank(app.device.DeviceInfo.cachedToken) && !app.device.DeviceInfo.knownIds.contains(app.device.DeviceInfo.cachedToken)) {
                return info.normalizeKey(app.device.DeviceInfo.cachedToken);
            } else {
                try {
                    // If this read throws, the value loaded from preferences stays in the cache
                    // and is returned.
                    app.device.DeviceInfo.cachedToken = Settings.Secure.getString(ctx.getContentResolver(), "android_id");
                    PrefsUtil.putString(ctx, "xm" + "_androidId", app.device.DeviceInfo.cachedToken);
                } catch (Exception e) {
                }
                return info.normalizeKey(app.device.DeviceInfo.cachedToken);
            }
        }
    }

    @Override
    public String getDeviceHash() {
        String versionName = ReportHelper.getVersionName(this.appContext);
        // Prefixing a dot and turning every dot into '0' gives, for version "1.2.3", ".1.2.3" and
        // then "010203".
        String d = "." + versionName;
        return d.replace(".", "0");
    }

    public String getCarrierId() {
        // Carrier id comes from the text produced by app.device.DeviceInfo.getJsonArray.
        return DeviceInfoWrapper.instance.normalizeKey(app.device.DeviceInfo.getJsonArray(this.appContext));
    }

    @Override
    public String getBrand() {
        return Build.BRAND;
    }

    @Override
    public String getAppName() {
        return DeviceInfoWrapper.instance.normalizeKey(Holder.instance.city);
    }

    @Override
    public String getAppChannel() {
        return DeviceInfoWrapper.instance.normalizeKey(Holder.instance.cityName);
    }

    @Override
    public long getSystemTime() {
        // Returns the timestamp stored by LocationProvider, not the current clock.
        return LocationProvider.timestamp;
    }

    @Override
    public String getAppToken() {
        return DeviceInfoWrapper.instance.normalizeKey(Holder.instance.country);
    }

    @Override
    public String getAppVersionName() {
        return DeviceInfoWrapper.instance.normalizeKey(Holder.instance.countryName);
    }

    @Override
    public int getScreenDensityDpi() {
        Context ctx = this.appContext;
        // The density is cached in app.device.DeviceInfo.cachedCount and read again whenever that
        // value is zero or negative.
        if (app.device.DeviceInfo.cachedCount <= 0) {
            app.device.DeviceInfo.cachedCount = ctx.getResources().getDisplayMetrics().densityDpi;
        }
        return app.device.DeviceInfo.cachedCount;
    }

    @Override
    public int getScreenWidth() {
        return app.device.DeviceInfo.getScreenWidth(this.appContext);
    }

    @Override
    public int getScreenHeight() {
        return app.device.DeviceInfo.getScreenHeight(this.appContext);
    }

    @Override
    public float getScreenDensity() {
        Context ctx = this.appContext;
        // Negating the comparison also catches NaN, so an unset or NaN scale is recomputed.
        if (!(app.device.DeviceInfo.screenScale > 0.0F)) {
            app.device.DeviceInfo.screenScale = ctx.getResources().getDisplayMetrics().density;
        }

        return app.device.DeviceInfo.screenScale;
    }

    @Override
    public String getBuildNumber() {
        return DeviceInfoWrapper.instance.normalizeKey(Holder.instance.hiscid);
    }

    @Override
    public String getRegion() {
        return DeviceInfoWrapper.instance.normalizeKey(Holder.instance.hiscidc);
    }

    @Override
    public String getLanguage() {
        return DeviceInfoWrapper.instance.normalizeKey(Holder.instance.hispid);
    }

    @Override
    public String getCountry() {
        return DeviceInfoWrapper.instance.normalizeKey(Holder.instance.hispidc);
    }

    @Override
    public String getSerialNumber() {
        return DeviceInfoWrapper.instance.normalizeKey(app.device.DeviceInfo.getImei(this.appContext));
    }

    @Override
    public String getSubscriberId2() {
        DeviceInfo info = DeviceInfoWrapper.instance;
        Context ctx = this.appContext;
        // The subscriber id is cached only in memory; if the lookup throws, the cache stays empty
        // and the next call tries again.
        if (!TextUtils.isEmpty(app.device.DeviceInfo.cachedName)) {
            return info.normalizeKey(app.device.DeviceInfo.cachedName);
        } else {
            try {
                app.device.DeviceInfo.cachedName = ((TelephonyManager) ctx.getApplicationContext().getSystemService("phone")).getSubscriberId();
            } catch (Exception e) {
            }

            return info.normalizeKey(app.device.DeviceInfo.cachedName);
        }
    }

    // First install date as yyMMdd, cached in preferences.
    @Override
    public String getInstallTime() {
        DeviceInfo info = DeviceInfoWrapper.instance;
        Context ctx = this.appContext;
        String key = "xn" + "_installTime";
        // ReportHelper.cachedText serves as the in-memory cache for the install date.
        if (!TextUtils.isEmpty(ReportHelper.cachedText)) {
            return info.normalizeKey(ReportHelper.cachedText);
        } else {
            ReportHelper.cachedText = PrefsUtil.getString(ctx, key, null);
            // A stored value is accepted only when it has exactly six characters, the length
            // yyMMdd produces.
            if (!TextUtils.isEmpty(ReportHelper.cachedText) && ReportHelper.cachedText.length() == 6) {
                return info.normalizeKey(ReportHelper.cachedText);
            } else {
                long firstInstallTime;
                try {
                    String pkg = ctx.getPackageName();
                    PackageInfo pi = ctx.getPackageManager().getPackageInfo(pkg, 0);
                    firstInstallTime = pi.firstInstallTime;
                } catch (Exception e) {
                    // If the package lookup fails, the current time is used instead, and because
                    // it is then persisted, that date stays in later calls.
                    firstInstallTime = System.currentTimeMillis();
                }

                // The date is formatted in the device's default time zone, as two digits each for
                // year, month and day.
                ReportHelper.cachedText = (new SimpleDateFormat("yyMMdd")).format(firstInstallTime);
                PrefsUtil.putString(ctx, key, ReportHelper.cachedText);
                return info.normalizeKey(ReportHelper.cachedText);
            }
        }
    }

    // Checks build tags, known su binary paths and "which su"; the result is cached.
    @Override
    public boolean isRooted() {
        // flagA marks that the check has run, and flagB holds its result.
        if (app.device.DeviceInfo.flagA) {
            return app.device.DeviceInfo.flagB;
        } else {
            String tags = Build.TAGS;
            boolean rooted;
            // A build signed with test-keys is counted as rooted without checking any files.
            if (tags != null && tags.contains("test-keys")) {
                rooted = true;
            } else {
                String[] paths = new String[]{"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};

                rooted = false;
                // The loop stops at the first path that exists.
                for (String path : paths) {
                    File file = new File(path);
                    if (file.exists()) {
                        rooted = true;
                        break;
                    }
                }

                if (!rooted) {
                    Process process = null;
                    boolean suFound;

                    try {
                        // If the which command prints any line, su is counted as found; if the
                        // command is missing or fails, the catch reports not found.
                        process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                        BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                        suFound = in.readLine() != null;
                    } catch (Throwable e) {
                        suFound = false;
                    }

                    // The process is destroyed whether reading succeeded or threw.
                    if (process != null) {
                        process.destroy();
                    }

                    rooted = suFound;
                }
            }

            app.device.DeviceInfo.flagB = rooted;
            app.device.DeviceInfo.flagA = true;
            return app.device.DeviceInfo.flagB;
        }
    }

    @Override
    public float getLatitude() {
        // Each call fetches the location on its own and returns 0 when none is available.
        GeoPoint result = LocationProvider.getLocation(this.appContext);
        return result == null ? 0.0F : result.latitude;
    }

    @Override
    public float getLongitude() {
        GeoPoint result = LocationProvider.getLocation(this.appContext);
        return result == null ? 0.0F : result.longitude;
    }

    @Override
    public String getMacAddress() {
        DeviceInfo info = DeviceInfoWrapper.instance;
        Context ctx = this.appContext;
        // The MAC address is cached in app.device.DeviceInfo.cachedModel.
        if (!TextUtils.isEmpty(app.device.DeviceInfo.cachedModel)) {
            return info.normalizeKey(app.device.DeviceInfo.cachedModel);
        } else {
            try {
                WifiManager wifiMgr = (WifiManager) ctx.getApplicationContext().getSystemService("wifi");
                WifiInfo wifiInfo = wifiMgr != null ? wifiMgr.getConnectionInfo() : null;
                // If the Wi-Fi manager or connection info is missing, nothing is set and the
                // fallback constant below is used.
                if (wifiInfo != null) {
                    // On Android M and later the address is read from the network interface named
                    // wlan0; earlier versions use WifiInfo.getMacAddress.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Iterator interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();

                        while(interfaces.hasNext()) {
                            NetworkInterface netIntf = (NetworkInterface)interfaces.next();
                            // Only the first interface named wlan0, matched case-insensitively, is
                            // used, and the loop stops there.
                            if (netIntf.getName().equalsIgnoreCase("wlan0")) {
                                byte[] macBytes = netIntf.getHardwareAddress();
                                if (macBytes == null) {
                                    // An interface with no hardware address stores the literal
                                    // text "null".
                                    app.device.DeviceInfo.cachedModel = "null";
                                } else {
                                    StringBuilder mac = new StringBuilder();
                                    int length = macBytes.length;

                                    for(int index = 0; index < length; ++index) {
                                        byte b = macBytes[index];
                                        // %02X prints a byte as two uppercase hex digits, treating
                                        // negative values as unsigned, so the bytes 0x1A and 0xF0
                                        // give "1A:F0:" before the trailing colon is removed.
                                        mac.append(String.format("%02X:", b));
                                    }

                                    if (mac.length() > 0) {
                                        mac.deleteCharAt(mac.length() - 1);
                                    }

                                    app.device.DeviceInfo.cachedModel = mac.toString();
                                }
                                break;
                            }
                        }
                    } else {
                        app.device.DeviceInfo.cachedModel = wifiInfo.getMacAddress();
                    }
                }
            } catch (Exception e) {
            }

            // Any blank result, including when no wlan0 interface exists, becomes this fixed
            // address.
            if (DeviceInfoWrapper.instance.isBlank(app.device.DeviceInfo.cachedModel)) {
                app.device.DeviceInfo.cachedModel = "02:00:00:00:00:00";
            }

            return info.normalizeKey(app.device.DeviceInfo.cachedModel);
        }
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getNetworkType() {
        DeviceInfo info = DeviceInfoWrapper.instance;
        // Codes 1 to 5 and 100 have names; any other code leaves the literal "null".
        int code = PrefsUtil.getNetworkType(this.appContext);
        String typeName = "null";
        switch(code) {
            case 1:
                typeName = "unknown";
                break;
            case 2:
                typeName = "2g";
                break;
            case 3:
                typeName = "3g";
                break;
            case 4:
                typeName = "4g";
                break;
            case 5:
                typeName = "5g";
                break;
            case 100:
                typeName = "wifi";
        }

        return info.normalizeKey(typeName);
    }

    @Override
    public String getOsName() {
        // Always reports "Android", whatever the device.
        return "Android";
    }

}
