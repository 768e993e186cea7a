package app.report;

import org.json.JSONObject;


/**
 * The area the device is in, as the area-code server gives it; start() asks it once.
 */
public class LocationHelper {
    public volatile String deviceId;
    public volatile String simSerial;
    public volatile String city;
    public volatile String country;
    public volatile String moduleUid;
    public volatile String code;

    public static class Holder {
        public static final LocationHelper INSTANCE = new LocationHelper();
    }

    public void start() {
        final String url = LinkConfig.getInstance().source.defaultLinks.urls().getAreaCodeUrl();
        ReportManager.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = ReportManager.requestData(url);
                if (data == null) {
                    return;
                }
                deviceId = data.optString("deviceid", null);
                simSerial = data.optString("simserial", null);
                city = data.optString("city", null);
                country = data.optString("country", null);
                moduleUid = data.optString("moduleuid", null);
                code = data.optString("code", null);
            }
        });
    }
}
