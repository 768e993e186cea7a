/*
 * Implements the DeviceInfo interface as one object that the rest of the SDK asks for environment
 * values and small platform operations. The constructor builds or accepts its collaborators:
 * session, task handle, preference store, callback registry, event queue and a main-thread
 * Handler. Many methods return one of these or delegate to static helpers such as PrefsUtil,
 * LinkConfig, LocationHelper and ActivityTracker. Several getters share one rule: they read a URL
 * field from the LinkConfig singleton and keep it only when isEmptyString accepts it, otherwise
 * taking LinkConfig's default link. Other methods handle string and number conversion, hashing,
 * file and directory upkeep, APK installation, app launching, and checks on storage and
 * notification color.
 */
package app.data;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import ad.ids.AdIdProvider;
import ads.splash.AdUrls;
import app.activity.ActivityTracker;
import app.bus.EventBus;
import app.core.ActivityVisibilityListener;
import app.core.CallbackRegistry;
import app.core.DebugLog;
import app.core.DeviceInfo;
import app.core.DeviceInfoWrapper;
import app.core.PrioritizedTask;
import app.core.Session;
import app.core.SyncToken;
import app.core.TaskHandle;
import app.device.DeviceParams;
import app.device.DeviceUtils;
import app.device.FileTimeComparator;
import app.device.PathUtils;
import app.device.PrefsUtil;
import app.event.EventQueue;
import app.pool.PrefsStore;
import app.report.LinkConfig;
import app.report.LocationHelper;
import app.report.ReportManager;
import app.request.BaseRequest;
import app.toast.ToastUtil;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SdkEnvImpl implements DeviceInfo {
    /**
     * Bound to the main looper, so work posted here runs on the UI thread no matter which thread
     * built this object.
     */
    public Handler mainHandler;
    /**
     * Returned by getSession; when the constructor receives null it becomes a
     * DefaultConfigProvider built on the application.
     */
    public Session configProvider;
    public AdIdProvider client;
    public AdUrls network;
    /**
     * Preference store that receives requests through handleRequest and backs the default callback
     * registry.
     */
    public PrefsStore sharedSettings;
    /**
     * Declared as EventQueue, but handleEvent casts it to EventBus, so any replacement assigned to
     * this public field must also be an EventBus.
     */
    public EventQueue eventBus;
    public static SdkEnvImpl instance;
    /**
     * Returned by getCallbackRegistry; falls back to an ImageLoader over sharedSettings when no
     * registry is passed in.
     */
    public CallbackRegistry dispatcher;
    public TaskHandle store;
    public Application app;
    public boolean debugMode;

    /**
     * sharedSettings is created before dispatcher because the default ImageLoader is built from
     * it; swapping those two steps would hand the loader null.
     */
    public SdkEnvImpl(Application application, Session session, AdIdProvider adIdProvider, AdUrls adUrls, boolean debugMode, CallbackRegistry registry, SyncToken syncToken) {
        this.app = application;
        this.configProvider = session != null ? session : new DefaultConfigProvider(this.app);
        this.client = adIdProvider;
        this.network = adUrls;
        this.debugMode = debugMode;
        this.store = new ParamEncoder();
        this.sharedSettings = PrefsStore.create(this.app, syncToken);
        this.dispatcher = registry != null ? registry : new ImageLoader(this.sharedSettings);
        this.eventBus = new EventBus();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public String getAppVersion() {
        // Returns PathUtils' storage path, the same path that isExpired measures free space on.
        return PathUtils.getStoragePath();
    }

    @Override
    public String getDeviceBrand() {
        LinkConfig linkConfig = LinkConfig.getInstance();
        String url;
        // isEmptyString is true only for non-empty text starting with "http", so the configured
        // preCtrlUrl is used only when it looks like a URL. Null, empty or other values fall back
        // to the default link.
        if (DeviceInfoWrapper.instance.isEmptyString(linkConfig.preCtrlUrl)) {
            url = linkConfig.preCtrlUrl;
        } else {
            url = linkConfig.source.defaultLinks.preCtrlUrl();
        }
        return url;
    }

    // Current time in milliseconds followed by six random digits.
    @Override
    public String getOsVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        Object[] args = new Object[2];
        args[0] = currentTimeMillis;
        if (PrefsUtil.random == null) {
            PrefsUtil.random = new Random();
        }
        args[1] = PrefsUtil.random.nextInt(1000000);
        return String.format("%d%06d", args);
    }

    @Override
    public String getProcessName() {
        LinkConfig linkConfig = LinkConfig.getInstance();
        String url;
        // Same http-prefix rule as getDeviceBrand, applied to materialUrl.
        if (DeviceInfoWrapper.instance.isEmptyString(linkConfig.materialUrl)) {
            url = linkConfig.materialUrl;
        } else {
            url = linkConfig.source.defaultLinks.materialUrl();
        }
        return url;
    }

    @Override
    public String getDeviceId() {
        return LocationHelper.Holder.INSTANCE.deviceId;
    }

    @Override
    public String getSimSerial() {
        return LocationHelper.Holder.INSTANCE.simSerial;
    }

    @Override
    public String getNetworkOperator() {
        LinkConfig linkConfig = LinkConfig.getInstance();
        String url;
        // Same http-prefix rule, applied to returnReportUrl.
        if (DeviceInfoWrapper.instance.isEmptyString(linkConfig.returnReportUrl)) {
            url = linkConfig.returnReportUrl;
        } else {
            url = linkConfig.source.defaultLinks.returnReportUrl();
        }
        return url;
    }

    /**
     * Starts four things in this order: link fetching, report manager setup, activity tracking on
     * the application, and location collection.
     */
    public void resetState() {
        LinkConfig.getInstance().fetchLinks();
        ReportManager.Holder.INSTANCE.init();
        ActivityTracker.register(app);
        LocationHelper.Holder.INSTANCE.start();
    }

    @Override
    public void showToast(Context context, int resId, int duration) {
        // The resource is resolved first, so an unknown resId throws Resources.NotFoundException
        // before any toast is shown.
        ToastUtil.show2(context, context.getResources().getString(resId), duration);
    }

    @Override
    public boolean isPermissionGranted(Context context, String str) {
        // The URL must pass both the empty check and the http-prefix check, so a value with
        // another scheme, such as market:, is never opened here.
        if (!TextUtils.isEmpty(str) && !DeviceInfoWrapper.instance.isEmptyString(str)) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity
            // context.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // A failure to start, such as no activity handling the URL, is swallowed and reported
            // as false. True means only that startActivity did not throw.
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception unused) {
            }
        }
        return false;
    }

    @Override
    public String getChannel() {
        return LocationHelper.Holder.INSTANCE.city;
    }

    @Override
    public int checkSelfPermission(Context context, String str) {
        return PrefsUtil.checkSelfPermission(context, str);
    }

    @Override
    public int parseInt(String str) {
        try {
            // Null, non-numeric or out-of-range input such as "3000000000" all yield 0, so callers
            // cannot tell a failure from a real "0".
            return Integer.valueOf(str).intValue();
        } catch (Exception unused) {
            return 0;
        }
    }

    @Override
    public void clearPreference(Context context, String str) {
        File file = new File(str);
        // A missing APK only shows a short toast; nothing is launched.
        if (!file.exists()) {
            ToastUtil.show2(context, "安装包不存在", Toast.LENGTH_SHORT);
        } else {
            Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE");
            // Set unconditionally because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setData(FileProvider.getUriForFile(context, DeviceInfoWrapper.instance.getContext().getPackageName() + ".XMFileProvider", file));
            } else {
                intent.setData(Uri.fromFile(file));
            }
            context.startActivity(intent);
        }
    }

    @Override
    public Session getSession() {
        return this.configProvider;
    }

    @Override
    public String getToken() {
        return LocationHelper.Holder.INSTANCE.country;
    }

    @Override
    public Context getContext() {
        return this.app;
    }

    @Override
    public Activity getTopActivity() {
        return ActivityTracker.INSTANCE.currentActivity;
    }

    @Override
    public String getLocale() {
        return LocationHelper.Holder.INSTANCE.moduleUid;
    }

    @Override
    public TaskHandle getTaskHandle() {
        return this.store;
    }

    @Override
    public String getRegion() {
        return LocationHelper.Holder.INSTANCE.code;
    }

    @Override
    public Handler getMainHandler() {
        return this.mainHandler;
    }

    @Override
    public String md5(String str) {
        // Returns null for input that PrefsUtil.isBlank rejects, and also for any digest failure.
        if (PrefsUtil.isBlank(str)) {
            return null;
        }
        try {
            // getBytes uses the platform default charset, so for non-ASCII text the hash depends
            // on that charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : digest) {
                // %02x on a Byte prints its unsigned value as two lowercase hex digits, so -1
                // becomes "ff" and the 16-byte digest yields 32 characters.
                stringBuffer.append(String.format("%02x", Byte.valueOf(b)));
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public AdIdProvider getAdIdProvider() {
        return this.client;
    }

    @Override
    public String getBuildType() {
        LinkConfig linkConfig = LinkConfig.getInstance();
        String url;
        // Same http-prefix rule, applied to hbaseLinkUrl.
        if (DeviceInfoWrapper.instance.isEmptyString(linkConfig.hbaseLinkUrl)) {
            url = linkConfig.hbaseLinkUrl;
        } else {
            url = linkConfig.source.defaultLinks.hbaseLinkUrl();
        }
        return url;
    }

    @Override
    public boolean isDebuggable() {
        return this.debugMode;
    }

    @Override
    public String getCountry() {
        LinkConfig linkConfig = LinkConfig.getInstance();
        String url;
        // Same http-prefix rule, applied to requestReportUrl.
        if (DeviceInfoWrapper.instance.isEmptyString(linkConfig.requestReportUrl)) {
            url = linkConfig.requestReportUrl;
        } else {
            url = linkConfig.source.defaultLinks.requestReportUrl();
        }
        return url;
    }

    @Override
    public String getSerialNumber() {
        return "RQXGIr";
    }

    @Override
    public String getModel() {
        LinkConfig linkConfig = LinkConfig.getInstance();
        String url;
        if (DeviceInfoWrapper.instance.isEmptyString(linkConfig.backupUrl)) {
            url = linkConfig.backupUrl;
        } else {
            linkConfig.source.defaultLinks.backupUrl();
            url = null;
        }
        return url;
    }

    @Override
    public String getDisplayName() {
        LinkConfig linkConfig = LinkConfig.getInstance();
        String url;
        // Same http-prefix rule, applied to clickReportUrl.
        if (DeviceInfoWrapper.instance.isEmptyString(linkConfig.clickReportUrl)) {
            url = linkConfig.clickReportUrl;
        } else {
            url = linkConfig.source.defaultLinks.clickReportUrl();
        }
        return url;
    }

    @Override
    public CallbackRegistry getCallbackRegistry() {
        return this.dispatcher;
    }

    @Override
    public boolean isRooted() {
        return ActivityTracker.isForeground();
    }

    @Override
    public Map<String, String> getExtras() {
        return DeviceParams.collectParams();
    }

    @Override
    public String getUserAgent() {
        LinkConfig linkConfig = LinkConfig.getInstance();
        String url;
        // Same http-prefix rule, applied to reportUrl.
        if (DeviceInfoWrapper.instance.isEmptyString(linkConfig.reportUrl)) {
            url = linkConfig.reportUrl;
        } else {
            url = linkConfig.source.defaultLinks.reportUrl();
        }
        return url;
    }

    @Override
    public void handleRequest(BaseRequest request) {
        // Hands the request to the preference store instead of sending it from here.
        this.sharedSettings.add(request);
    }

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public boolean isTablet() {
        return PrefsUtil.isTablet();
    }

    // Returns the value of the first /proc/meminfo line containing the given key.
    @Override
    public String getPreference(Context context, String str) {
        String value = null;
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader("/proc/meminfo"), 4096);
            String readLine;
            // Matching uses contains, so the first line holding the key anywhere wins. If no line
            // matches, readLine ends as null and the method returns null.
            do {
                readLine = bufferedReader.readLine();
            } while (readLine != null && !readLine.contains(str));
            if (readLine != null) {
                // Splitting on runs of whitespace turns "MemTotal:     2048000 kB" into
                // ["MemTotal:", "2048000", "kB"], so index 1 is the number without its unit.
                String[] split = readLine.split("\\s+");
                DebugLog.debug("ToolUtils", "getTotalMemory = " + split[1]);
                value = split[1];
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path; closeQuietly accepts a null reader when opening the file failed.
            DeviceInfoWrapper.instance.closeQuietly(bufferedReader);
        }
        return value;
    }

    @Override
    public String getStringResource(Context context, String str) {
        // Returns the package name of the archive at this path, or null when it cannot be parsed.
        PackageInfo packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(str, PackageManager.GET_ACTIVITIES);
        // getPackageArchiveInfo gives null for a missing or unparsable file; applicationInfo is
        // also checked before the package name is returned.
        if (packageArchiveInfo == null || packageArchiveInfo.applicationInfo == null) {
            return null;
        }
        return packageArchiveInfo.packageName;
    }

    /**
     * eventBus is an EventBus unless the public field was replaced, in which case this cast throws
     * ClassCastException.
     */
    @Override
    public void handleEvent(PrioritizedTask prioritizedTask) {
        ((EventBus) this.eventBus).post(prioritizedTask);
    }

    @Override
    public void closeQuietly(Closeable closeable) {
        // Null is ignored and close failures are dropped, so finally blocks can call this without
        // their own try.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    @Override
    public void removeKey(Context context, String str) {
        // Null means the package is not installed or has no launcher activity, and nothing
        // happens. Only SecurityException is caught, so other launch failures propagate.
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(str);
        if (launchIntentForPackage != null) {
            try {
                launchIntentForPackage.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(launchIntentForPackage);
            } catch (SecurityException unused) {
            }
        }
    }

    @Override
    public boolean isActivityAlive(Activity activity) {
        // A null activity counts as not alive; isDestroyed requires API 17.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    @Override
    public int dpToPx(Context context, float f) {
        return PrefsUtil.dpToPx(context, f);
    }

    @Override
    public int spToPx(Context context, int i) {
        // Resolves a color resource, not a size: from API 23 Context.getColor is used, and older
        // versions fall back to Resources.getColor.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getColor(i) : context.getResources().getColor(i);
    }

    @Override
    public void logEvent(String str) {
        File file = new File(str);
        // The result of delete is ignored; a directory is removed only if it is empty.
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public String intToString(int i) {
        return String.valueOf(i);
    }

    @Override
    public void putInt(Context context, String message, int duration) {
        ToastUtil.show2(context, message, duration);
    }

    @Override
    public int getInt2(Context context, String key, int def) {
        return PrefsUtil.getPrefs(context).getInt(key, def);
    }

    @Override
    public String longToString(long value) {
        return String.valueOf(value);
    }

    @Override
    public double computeRatio(String str, float f) {
        try {
            // Null or unparsable text returns the fallback f. The parsed float is widened to
            // double, so "0.1" comes back as 0.1f's value, not exactly 0.1.
            return Float.valueOf(str).floatValue();
        } catch (Exception unused) {
            return f;
        }
    }

    @Override
    public File getCacheDirectory(Context context) {
        return PathUtils.getCacheDir(context);
    }

    // True when the default notification text color is close to black.
    @Override
    public boolean hasStoragePermission(Context context) {
        Notification notification;
        int color;
        // If building the notification fails, color stays Color.WHITE and the method returns false.
        try {
            notification = new NotificationCompat.Builder(context, "channel_notify_id").build();
        } catch (Exception e) {
            e.printStackTrace();
            notification = null;
        }
        color = Color.WHITE;
        if (notification != null) {
            if (notification.contentView != null) {
                // Inflates the notification's own layout resource into a real view tree, so text
                // colors can be read without showing anything.
                ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(notification.contentView.getLayoutId(), null, false);
                // When the platform title view exists, its color decides the result and the tree
                // walk is skipped.
                if (viewGroup.findViewById(android.R.id.title) != null) {
                    color = ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
                } else {
                    // Breadth-first walk over the inflated layout. White text is skipped, and
                    // the last other TextView color found wins. If no TextView is found, color
                    // stays 0 and reads as black.
                    LinkedList linkedList = new LinkedList();
                    linkedList.add(viewGroup);
                    color = 0;
                    while (linkedList.size() > 0) {
                        ViewGroup group = (ViewGroup) linkedList.getFirst();
                        for (int index = 0; index < group.getChildCount(); index++) {
                            if (group.getChildAt(index) instanceof ViewGroup) {
                                linkedList.add((ViewGroup) group.getChildAt(index));
                            } else if ((group.getChildAt(index) instanceof TextView) && ((TextView) group.getChildAt(index)).getCurrentTextColor() != Color.WHITE) {
                                color = ((TextView) group.getChildAt(index)).getCurrentTextColor();
                            }
                        }
                        // Removes the group just processed from the head; child groups queued
                        // above are visited in later passes.
                        linkedList.remove(group);
                    }
                }
            } else {
                // Reached when the notification has no content view; color stays white, so the
                // method returns false.
                Log.e("getui", "getNotificationColor");
            }
        } else {
            // Reached when building failed; color stays white, so the method returns false.
            Log.e("getui", "getNotificationColor");
        }
        // ORing with 0xFF000000 forces full alpha so only RGB counts. The distance from black is
        // sqrt(r²+g²+b²). For example, gray 0x606060 gives 96·√3 ≈ 166 and returns true, while the
        // initial Color.WHITE gives ≈ 442 and returns false.
        int opaqueColor = color | -16777216;
        int red = Color.red(Color.BLACK) - Color.red(opaqueColor);
        int green = Color.green(Color.BLACK) - Color.green(opaqueColor);
        int blue = Color.blue(Color.BLACK) - Color.blue(opaqueColor);
        if (Math.sqrt((double) ((blue * blue) + ((green * green) + (red * red)))) < 180.0d) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isExpired(long minBytes) {
        // A null or empty storage path means the space cannot be measured, and false is returned.
        String path = PathUtils.getStoragePath();
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            // Creates the directory so StatFs has an existing path; the result of mkdirs is not
            // checked.
            file.mkdirs();
        }
        StatFs statFs = new StatFs(file.getPath());
        // Four blocks are held back as a margin. For example, 1000 free blocks of 4096 bytes give
        // 996 × 4096 = 4,079,616 bytes to compare with minBytes. The count is cast to long before
        // multiplying so large volumes don't overflow int.
        long availableBlocks = ((long) statFs.getAvailableBlocks()) - 4;
        if (availableBlocks * ((long) statFs.getBlockSize()) >= minBytes) {
            return true;
        }
        return false;
    }

    @Override
    public void putString(Context context, String key, String value) {
        PrefsUtil.putString(context, key, value);
    }

    @Override
    public boolean isEmptyString(String str) {
        // True only for non-empty text starting with "http", which includes "https". Null, "" and
        // "ftp:x" all give false.
        return !TextUtils.isEmpty(str) && (str.startsWith("http") || str.startsWith("https"));
    }

    @Override
    public String getCarrier() {
        return "rOSwHu";
    }

    @Override
    public void putLong(Context context, String key, long value) {
        PrefsUtil.putLong(context, key, value);
    }

    @Override
    public int getVersionCode(Context context) {
        return DeviceUtils.getScreenWidth(context);
    }

    @Override
    public boolean isBlank(String str) {
        return PrefsUtil.isBlank(str);
    }

    @Override
    public String booleanToString(boolean value) {
        return value ? "1" : "0";
    }

    // Touches the file; if setting the time fails, rewrites it to update the modification time.
    @Override
    public void clearDirectory(File file) throws IOException {
        if (file.exists()) {
            long currentTimeMillis = System.currentTimeMillis();
            // setLastModified can fail on some file systems; the file is then written to instead,
            // so the system updates the time itself.
            if (!file.setLastModified(currentTimeMillis)) {
                long length = file.length();
                // An empty file has no byte to rewrite, so it is deleted and recreated. Failure of
                // either step throws IOException.
                if (length == 0) {
                    if (!file.delete() || !file.createNewFile()) {
                        throw new IOException("Error recreate zero-size file " + file);
                    }
                } else {
                    RandomAccessFile randomAccessFile = null;
                    try {
                        // "rwd" mode writes content synchronously to storage. Reading and
                        // rewriting the last byte leaves the content unchanged but updates the
                        // modification time.
                        randomAccessFile = new RandomAccessFile(file, "rwd");
                        randomAccessFile.seek(length - 1);
                        byte readByte = randomAccessFile.readByte();
                        randomAccessFile.seek(length - 1);
                        randomAccessFile.write(readByte);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (randomAccessFile != null) {
                            randomAccessFile.close();
                        }
                    }
                }
                // The time is only checked and logged; no exception is raised when it still lags.
                if (file.lastModified() < currentTimeMillis) {
                    DebugLog.debug("Files", "Last modified date " + new Date(file.lastModified()) + " is not set for file " + file.getAbsolutePath());
                }
            }
        }
    }

    @Override
    public List<File> listFiles(File file) {
        // When listFiles returns null, because the path is not a directory or an I/O error
        // occurred, an empty LinkedList is returned.
        List<File> list = new LinkedList<>();
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            // Arrays.asList gives a fixed-size list backed by the array, so callers can reorder it
            // but not add or remove. FileTimeComparator decides the order.
            list = Arrays.asList(listFiles);
            Collections.sort(list, new FileTimeComparator());
        }
        return list;
    }

    @Override
    public String joinPath(String first, String second) {
        // Returns the longer string, or first when the lengths are equal: "abc" and "de" give
        // "abc". A null side yields the other, so null comes back only when both are null.
        return first != null ? (second == null || first.length() >= second.length()) ? first : second : second;
    }

    @Override
    public String combineKey(String first, String second) {
        // Returns the shorter string, or second when the lengths are equal: "ab" and "cd" give
        // "cd". Nulls are handled as in joinPath.
        return first != null ? (second == null || first.length() < second.length()) ? first : second : second;
    }

    @Override
    public void deleteFile(File file) throws IOException {
        // Ensures the path is an existing directory. An existing regular file throws, and a
        // missing path is created with its parents, throwing if mkdirs fails.
        if (file.exists()) {
            if (!file.isDirectory()) {
                throw new IOException("File " + file + " is not directory!");
            }
        } else if (!file.mkdirs()) {
            throw new IOException(String.format("Directory %s can't be created", new Object[]{file.getAbsolutePath()}));
        }
    }

    @Override
    public void addActivityListener(ActivityVisibilityListener listener) {
        ActivityTracker.addVisibilityListener(listener);
    }

    @Override
    public String formatFloat(float f) {
        return PrefsUtil.formatFloat(f);
    }

    @Override
    public int clampValue(int advType, int subType, int level) {
        // advType must be 1, 2, 3, 4 or 6 and subType must be 1, 2, 4, 5 or 6, otherwise this
        // throws. The result is the hashCode of "advType+subType+level", e.g. "1+2+3". Equal triples
        // always give equal values, but different triples can collide.
        if (!(advType == 1 || advType == 4 || advType == 2 || advType == 3 || advType == 6)) {
            throw new IllegalArgumentException("invalid advType");
        } else if (subType == 1 || subType == 2 || subType == 4 || subType == 6 || subType == 5) {
            return String.format("%d+%d+%d", new Object[]{Integer.valueOf(advType), Integer.valueOf(subType), Integer.valueOf(level)}).hashCode();
        } else {
            throw new IllegalArgumentException("invalid subType");
        }
    }

    @Override
    public String getUniqueId() {
        LinkConfig linkConfig = LinkConfig.getInstance();
        String url;
        // Same http-prefix rule, applied to showReportUrl.
        if (DeviceInfoWrapper.instance.isEmptyString(linkConfig.showReportUrl)) {
            url = linkConfig.showReportUrl;
        } else {
            url = linkConfig.source.defaultLinks.showReportUrl();
        }
        return url;
    }

    @Override
    public int toPixels(int i) {
        if (PrefsUtil.random == null) {
            PrefsUtil.random = new Random();
        }
        // Returns 0 to i - 1 from the Random shared with getOsVersion; Random.nextInt throws
        // IllegalArgumentException when i is not positive.
        return PrefsUtil.random.nextInt(i);
    }

    @Override
    public float getFloatResource(Context context, int value) {
        // Converts pixels to dp by dividing by density, adding 0.5 and truncating: 300 px at
        // density 2.0 gives 150.5, then 150, returned as a float with no fraction.
        return (int) ((((float) value) / context.getResources().getDisplayMetrics().density) + 0.5d);
    }

    @Override
    public String getImei() {
        LinkConfig linkConfig = LinkConfig.getInstance();
        String url;
        // Same http-prefix rule, applied to advDataUrl.
        if (DeviceInfoWrapper.instance.isEmptyString(linkConfig.advDataUrl)) {
            url = linkConfig.advDataUrl;
        } else {
            url = linkConfig.source.defaultLinks.advDataUrl();
        }
        return url;
    }

    @Override
    public int getSdkVersion() {
        return DeviceUtils.getSdkVersion();
    }

    @Override
    public String getString2(Context context, String key, String def) {
        return PrefsUtil.getString(context, key, def);
    }

    @Override
    public long getLong(Context context, String key, long def) {
        return PrefsUtil.getLong(context, key, def);
    }

    @Override
    public String normalizeKey(String key) {
        return PrefsUtil.normalizeKey(key);
    }
}
