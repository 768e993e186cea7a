package app.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known location, when location permission is granted; timestamp is its time.
 */
public class LocationProvider {
    public static long timestamp;

    @SuppressWarnings("MissingPermission")
    public static GeoPoint getLocation(Context context) {
        if (PrefsUtil.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && PrefsUtil.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best == null) {
                return null;
            }
            timestamp = best.getTime();
            return new GeoPoint((float) best.getLatitude(), (float) best.getLongitude());
        } catch (Exception e) {
            return null;
        }
    }
}
