/*
 * Implements DeviceInfo as a thin forwarder: every method except showToast and getCacheDirectory
 * calls the same method on the public delegate with the same arguments and returns its result, or
 * lets its exception through, unchanged. Those two methods are answered locally, by ToastUtil with
 * a resource string and by PathUtils. The static instance field is the global access point that
 * DebugLog reads; it is typed as DeviceInfo, so whatever object is assigned there is what DebugLog
 * reaches. Both instance and the delegate must be set before use, since neither is checked for
 * null.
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
import app.device.PathUtils;
import app.request.BaseRequest;
import app.toast.ToastUtil;

/**
 * DeviceInfo的静态代理
 * 除showToast和getCacheDirectory外，方法都转交给代理对象
 */
public class DeviceInfoWrapper implements DeviceInfo{

    /**
     * 全局实例
     */
    public static DeviceInfo instance;

    public static boolean debugEnabled;

    /**被代理的对象*/
    public DeviceInfo delegate;

    /**
     * @param delegate 被代理的对象
     */
    public DeviceInfoWrapper(DeviceInfo delegate) {
        // The delegate is stored as given with no null check. With a null delegate, every
        // forwarding call throws NullPointerException, while showToast and getCacheDirectory still
        // work. The field is public and not final, so replacing it later redirects all subsequent
        // forwarded calls.
        this.delegate = delegate;
    }

    @Override
    public String getAppVersion() {
        return delegate.getAppVersion();
    }

    @Override
    public String getDeviceBrand() {
        return delegate.getDeviceBrand();
    }

    @Override
    public String getOsVersion() {
        return delegate.getOsVersion();
    }

    @Override
    public String getDeviceId() {
        return delegate.getDeviceId();
    }

    @Override
    public String getSimSerial() {
        return delegate.getSimSerial();
    }

    @Override
    public String getNetworkOperator() {
        return delegate.getNetworkOperator();
    }

    @Override
    public void showToast(Context context, int resId, int duration) {
        // Resolves resId through context.getResources() before calling ToastUtil.show2. A null
        // context therefore throws NullPointerException, and an unknown id throws
        // Resources.NotFoundException. Duration is passed through untouched, and the delegate's
        // showToast is never called.
        ToastUtil.show2(context, context.getResources().getString(resId), duration);
    }

    @Override
    public String combineKey(String part1, String part2) {
        // Argument order is kept, so part1 and part2 reach the delegate in the same positions.
        return delegate.combineKey(part1,part2);
    }

    @Override
    public void removeKey(Context context, String key) {
        delegate.removeKey(context,key);
    }

    @Override
    public int checkSelfPermission(Context context, String perm) {
        return delegate.checkSelfPermission(context,perm);
    }

    @Override
    public String getPreference(Context context, String key) {
        return delegate.getPreference(context,key);
    }

    @Override
    public void clearPreference(Context context, String key) {
        delegate.clearPreference(context,key);
    }

    @Override
    public Session getSession() {
        return delegate.getSession();
    }

    @Override
    public String getToken() {
        return delegate.getToken();
    }

    @Override
    public Context getContext() {
        // DebugLog feeds this Context to DeviceUtils.getImei. Any exception from that read is
        // swallowed there, and logging stays off until a later read succeeds.
        return delegate.getContext();
    }

    @Override
    public Activity getTopActivity() {
        return delegate.getTopActivity();
    }

    @Override
    public String getLocale() {
        return delegate.getLocale();
    }

    @Override
    public TaskHandle getTaskHandle() {
        return delegate.getTaskHandle();
    }

    @Override
    public String getRegion() {
        return delegate.getRegion();
    }

    @Override
    public Handler getMainHandler() {
        return delegate.getMainHandler();
    }

    @Override
    public String getCarrier() {
        return delegate.getCarrier();
    }

    @Override
    public String md5(String str) {
        return delegate.md5(str);
    }

    @Override
    public AdIdProvider getAdIdProvider() {
        return delegate.getAdIdProvider();
    }

    @Override
    public String getBuildType() {
        return delegate.getBuildType();
    }

    @Override
    public boolean isDebuggable() {
        return delegate.isDebuggable();
    }

    @Override
    public String getCountry() {
        return delegate.getCountry();
    }

    @Override
    public String getSerialNumber() {
        return delegate.getSerialNumber();
    }

    @Override
    public String getModel() {
        return delegate.getModel();
    }

    @Override
    public String getDisplayName() {
        return delegate.getDisplayName();
    }

    @Override
    public CallbackRegistry getCallbackRegistry() {
        return delegate.getCallbackRegistry();
    }

    @Override
    public boolean isRooted() {
        return delegate.isRooted();
    }

    @Override
    public Map<String, String> getExtras() {
        // Returns the delegate's map itself; the wrapper makes no copy, so changes by the caller
        // act on whatever object the delegate handed out.
        return delegate.getExtras();
    }

    @Override
    public String getUserAgent() {
        return delegate.getUserAgent();
    }

    @Override
    public boolean isTablet() {
        return delegate.isTablet();
    }

    @Override
    public String getProcessName() {
        return delegate.getProcessName();
    }

    @Override
    public float getFloatResource(Context context, int resId) {
        return delegate.getFloatResource(context, resId);
    }

    @Override
    public int getVersionCode(Context context) {
        return delegate.getVersionCode(context);
    }

    @Override
    public int parseInt(String str) {
        // Behaviour on null or non-numeric text is whatever the delegate does; the wrapper adds no
        // parsing.
        return delegate.parseInt(str);
    }

    @Override
    public int getSdkVersion() {
        return delegate.getSdkVersion();
    }

    @Override
    public boolean isActivityAlive(Activity activity) {
        return delegate.isActivityAlive(activity);
    }

    @Override
    public boolean isPermissionGranted(Context context, String perm) {
        return delegate.isPermissionGranted(context,perm);
    }

    @Override
    public void logEvent(String event) {
        delegate.logEvent(event);
    }

    @Override
    public String getImei() {
        return delegate.getImei();
    }

    @Override
    public boolean isBlank(String str) {
        // DebugLog first calls this with a null cached IMEI, so isBlank(null) has to return true
        // for the IMEI to be read at all. Otherwise logging never turns on, or the call throws.
        return delegate.isBlank(str);
    }

    @Override
    public String joinPath(String parent, String child) {
        return delegate.joinPath(parent, child);
    }

    @Override
    public void deleteFile(File file) throws IOException {
        // Any IOException from the delegate propagates to the caller unchanged; the wrapper adds
        // no handling, and the same holds for clearDirectory.
        delegate.deleteFile(file);
    }

    @Override
    public void clearDirectory(File dir) throws IOException {
        delegate.clearDirectory(dir);
    }

    @Override
    public int dpToPx(Context context, float dp) {
        return delegate.dpToPx(context, dp);
    }

    @Override
    public boolean hasStoragePermission(Context context) {
        return delegate.hasStoragePermission(context);
    }

    @Override
    public String getChannel() {
        return delegate.getChannel();
    }

    @Override
    public int spToPx(Context context, int sp) {
        return delegate.spToPx(context, sp);
    }

    @Override
    public String getString2(Context context, String key, String defaultValue) {
        return delegate.getString2(context, key, defaultValue);
    }

    @Override
    public String getStringResource(Context context, String name) {
        return delegate.getStringResource(context, name);
    }

    @Override
    public int getInt2(Context context, String key, int defaultValue) {
        return delegate.getInt2(context, key, defaultValue);
    }

    @Override
    public boolean isExpired(long lastTime) {
        return delegate.isExpired(lastTime);
    }

    @Override
    public long getLong(Context context, String key, long defaultValue) {
        return delegate.getLong(context, key, defaultValue);
    }

    @Override
    public void putString(Context context, String key, String value) {
        delegate.putString(context, key, value);
    }

    @Override
    public void putInt(Context context, String key, int value) {
        delegate.putInt(context,key,value);
    }

    @Override
    public void putLong(Context context, String key, long value) {
        delegate.putLong(context,key,value);
    }

    @Override
    public double computeRatio(String key, float normalizationFactor) {
        // The second argument is passed straight through as the delegate's float parameter; the
        // wrapper does no scaling of its own.
        return delegate.computeRatio(key, normalizationFactor);
    }

    @Override
    public String normalizeKey(String key) {
        return delegate.normalizeKey(key);
    }

    @Override
    public String formatFloat(float value) {
        return delegate.formatFloat(value);
    }

    @Override
    public String booleanToString(boolean value) {
        return delegate.booleanToString(value);
    }

    @Override
    public void handleEvent(PrioritizedTask task) {
        // The task is forwarded with its Priority untouched; any scheduling order is up to the
        // delegate.
        delegate.handleEvent(task);
    }

    @Override
    public void addActivityListener(ActivityVisibilityListener listener) {
        // The wrapper keeps no listener list of its own, so which listeners get called depends on
        // the delegate that received them.
        delegate.addActivityListener(listener);
    }

    @Override
    public int clampValue(int value, int min, int max) {
        // The wrapper does not check the bounds; what happens when min exceeds max is decided by
        // the delegate.
        return delegate.clampValue(value, min, max);
    }

    @Override
    public String getUniqueId() {
        return delegate.getUniqueId();
    }

    @Override
    public void handleRequest(BaseRequest request) {
        // The request object is handed over as is; the wrapper neither inspects nor copies it.
        delegate.handleRequest(request);
    }

    @Override
    public int toPixels(int input) {
        return delegate.toPixels(input);
    }

    @Override
    public void closeQuietly(Closeable closeable) {
        // Forwarded unchanged; whether a failing close is swallowed depends on the delegate.
        delegate.closeQuietly(closeable);
    }

    @Override
    public List<File> listFiles(File dir) {
        return delegate.listFiles(dir);
    }

    @Override
    public String intToString(int value) {
        return delegate.intToString(value);
    }

    @Override
    public String longToString(long value) {
        return delegate.longToString(value);
    }

    @Override
    public File getCacheDirectory(Context context) {
        // Answered by PathUtils directly instead of the delegate, so it works even when delegate
        // is null and ignores any delegate override.
        return PathUtils.getCacheDirectory(context);
    }

    @Override
    public boolean isEmptyString(String str) {
        return delegate.isEmptyString(str);
    }

    @Override
    public boolean isNetworkAvailable() {
        return delegate.isNetworkAvailable();
    }
}
