package app.device;

/**
 * A latitude and longitude.
 */
public class GeoPoint {
    public final float latitude;
    public final float longitude;

    public GeoPoint(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
