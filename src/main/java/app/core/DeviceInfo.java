/*
 * Declares the device, app, storage and UI services that DebugLog reaches through
 * DeviceInfoWrapper.instance. These cover identifiers such as IMEI, serial and ad ids; locale and
 * carrier; preference-style get and put by Context and key; file helpers; unit conversion; and
 * access to the top Activity, the main Handler and the Session. DeviceInfoWrapper implements it by
 * forwarding to a delegate, so a concrete implementation supplies the behaviour, and DebugLog
 * relies on its isBlank and getContext.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import ad.ids.AdIdProvider;
import app.request.BaseRequest;

public interface DeviceInfo {
    String getImei();

    boolean isPermissionGranted(Context context, String perm);

    int spToPx(Context context, int sp);

    int dpToPx(Context context, float dp);

    String getString2(Context context, String key, String defaultValue);

    String combineKey(String part1, String part2);

    String joinPath(String parent, String child);

    String getUniqueId();

    int getSdkVersion();

    int getVersionCode(Context context);

    String getChannel();

    Session getSession();

    void removeKey(Context context, String key);

    String getLocale();

    double computeRatio(String key, float threshold);

    /**
     * DebugLog passes this Context to DeviceUtils.getImei.
     */
    Context getContext();

    String md5(String input);

    String getToken();

    /**
     * DeviceInfoWrapper answers this itself through PathUtils, so a delegate's version is not
     * reached through the wrapper.
     */
    File getCacheDirectory(Context context);

    String getCountry();

    TaskHandle getTaskHandle();

    String getCarrier();

    /**
     * Declared to throw IOException, as is deleteFile; the wrapper passes such failures straight
     * to its caller.
     */
    void clearDirectory(File dir) throws IOException;

    String getPreference(Context context, String key);

    int getInt2(Context context, String key, int defaultValue);

    void putLong(Context context, String key, long value);

    String longToString(long value);

    long getLong(Context context, String key, long defaultValue);

    void putInt(Context context, String key, int value);

    int clampValue(int value, int min, int max);

    String intToString(int value);

    String booleanToString(boolean value);

    String normalizeKey(String key);

    void handleRequest(BaseRequest request);

    void deleteFile(File file) throws IOException;

    List<File> listFiles(File dir);

    void logEvent(String event);

    Handler getMainHandler();

    void addActivityListener(ActivityVisibilityListener listener);

    boolean hasStoragePermission(Context context);

    /**
     * Takes a Runnable that also reports a Priority and a name.
     */
    void handleEvent(PrioritizedTask task);

    void putString(Context context, String key, String value);

    boolean isDebuggable();

    void clearPreference(Context context, String key);

    String formatFloat(float value);

    String getSimSerial();

    int checkSelfPermission(Context context, String perm);

    String getRegion();

    Activity getTopActivity();

    String getAppVersion();

    boolean isActivityAlive(Activity activity);

    /**
     * DebugLog treats a blank cached IMEI as not yet read and asks for it again.
     */
    boolean isBlank(String str);

    int toPixels(int input);

    /**
     * Returns the registry whose nested ResultCallback reports either a result or an exception.
     */
    CallbackRegistry getCallbackRegistry();

    String getSerialNumber();

    String getDeviceId();

    String getOsVersion();

    float getFloatResource(Context context, int resId);

    void closeQuietly(Closeable closeable);

    int parseInt(String str);

    boolean isExpired(long lastTime);

    String getModel();

    String getDeviceBrand();

    boolean isEmptyString(String str);

    String getNetworkOperator();

    boolean isNetworkAvailable();

    /**
     * The wrapper resolves resId to text from the Context's resources and shows it through
     * ToastUtil rather than forwarding.
     */
    void showToast(Context context, int resId, int duration);

    String getStringResource(Context context, String name);

    AdIdProvider getAdIdProvider();

    String getBuildType();

    String getDisplayName();

    boolean isRooted();

    Map<String, String> getExtras();

    String getUserAgent();

    boolean isTablet();

    String getProcessName();

}
