package app.report.config;

import android.os.Build;

/**
 * Fixed values of this SDK build and device.
 */
public class Constants {
    public static final Constants instance = new Constants();

    public final String sdkBuild = "606";
    public final String brandCode = Build.BRAND;
}
