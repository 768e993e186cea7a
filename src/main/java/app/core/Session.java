/*
 * Read-only view of device and app attributes returned by DeviceInfo.getSession: identifiers,
 * screen metrics, locale, build details, network, root state and location.
 */
package app.core;

public interface Session {
    String generateUuid();
    String getUdid();
    String getAndroidId();
    String getDeviceHash();
    String getBrand();
    String getAppName();
    String getAppChannel();
    long getSystemTime();
    String getAppToken();
    String getAppVersionName();
    int getScreenDensityDpi();
    int getScreenWidth();
    int getScreenHeight();
    float getScreenDensity();
    String getBuildNumber();
    String getRegion();
    String getLanguage();
    String getCountry();
    String getSerialNumber();
    String getSubscriberId2();
    String getInstallTime();
    boolean isRooted();
    /**
     * Coordinates are single-precision floats, so callers get about seven significant digits.
     */
    float getLatitude();
    float getLongitude();
    String getMacAddress();
    String getModel();
    String getNetworkType();
    String getOsName();

}
