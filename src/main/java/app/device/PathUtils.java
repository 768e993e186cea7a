package app.device;

import android.content.Context;

import java.io.File;

import app.core.DeviceInfoWrapper;

/**
 * Folders of the SDK: downloads (storage path) and cache.
 */
public class PathUtils {

    public static String getStoragePath() {
        Context context = DeviceInfoWrapper.instance.getContext();
        File dir = context.getExternalFilesDir("xm_download");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "xm_download");
        }
        return dir.getPath();
    }

    public static File getCacheDirectory(Context context) {
        File dir = new File(context.getCacheDir(), "xm_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getCacheDir(Context context) {
        return getCacheDirectory(context);
    }
}
