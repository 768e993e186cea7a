package app.report;

import org.json.JSONObject;

/**
 * The device's region as the user-region server gave it (ReportManager.init).
 */
public class Holder {
    public static final Holder instance = new Holder();

    public volatile String position;
    public volatile String positionName;
    public volatile String province;
    public volatile String provinceName;
    public volatile String city;
    public volatile String cityName;
    public volatile String country;
    public volatile String countryName;
    public volatile String hiscid;
    public volatile String hiscidc;
    public volatile String hispid;
    public volatile String hispidc;

    void read(JSONObject data) {
        position = data.optString("position", null);
        positionName = data.optString("positionname", null);
        province = data.optString("province", null);
        provinceName = data.optString("provincename", null);
        city = data.optString("city", null);
        cityName = data.optString("cityname", null);
        country = data.optString("country", null);
        countryName = data.optString("countryname", null);
        hiscid = data.optString("hiscid", null);
        hiscidc = data.optString("hiscidc", null);
        hispid = data.optString("hispid", null);
        hispidc = data.optString("hispidc", null);
    }
}
