/*
 * Holds one loaded ad's descriptive fields, fills them from the SDK's raw payload and sends them,
 * and later lifecycle events, to EventReporter. A subclass sets format and rawData, then calls
 * parseAdData. The format value decides how rawData is read: format 1 takes a JSONObject or an
 * "&"-separated string, format 2 takes a JSONObject, and formats 5, 9 and 10 take the first
 * element of a list, read through AdJsonUtil. Each report method sends a fixed event code with
 * AdStateManager.reportScene, adId, packageName and format, so ids are only meaningful after
 * parseAdData has run.
 */
package ad.video;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.ArrayList;

import app.game.report.EventReporter;
import app.game.util.AdJsonUtil;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdRecord {

    public String unitId;
    /**
     * Zero matches no branch in parseAdData, so a record whose format is never set reports a
     * timestamp id and empty strings.
     */
    public int format = 0;
    /**
     * Its runtime type must match what the format branch casts it to: a JSONObject or String for
     * 1, a JSONObject for 2, an ArrayList for 5, 9 and 10.
     */
    public Object rawData = null;
    public String packageName;
    public String adId;
    public String appName;
    public String appSize;
    public String imageUrl;
    public String videoUrl;
    public String videoMd5;
    public String downloadUrl;
    public long loadTime = 0;
    public boolean autoPlay;
    public boolean rewarded;

    public abstract String getAdKey();

    /**
     * Empty here; a subclass overrides whichever loadAd overload its SDK needs.
     */
    public void loadAd(String unitId, int adIndex, boolean rewardAd, boolean autoPlay) {

    }

    public abstract void showAd();

    public void loadAd(TTAdNative ttAdNative, String unitId, int adIndex, final boolean mIsExpress, boolean autoPlay) {

    }

    /**
     * Every field is reset to "" first, so values from a previous ad never reach this report, and
     * a field a branch cannot read stays "" rather than null.
     */
    public void parseAdData() {
        downloadUrl = "";
        appName = "";
        appSize = "";
        imageUrl = "";
        videoUrl = "";
        videoMd5 = "";

        adId = "";
        packageName = "";

        // With no payload, the id becomes the current time in milliseconds and the method returns
        // before reportAdInfo, so nothing is reported.
        if (rawData == null) {
            adId = "" + System.currentTimeMillis();
            return;
        }

        if (format == 1) {
            if (rawData instanceof JSONObject) {
                try {
                    JSONObject object = (JSONObject) rawData;
                    // Any missing key throws JSONException, which leaves the fields read before it
                    // filled and the rest "".
                    JSONObject downloadObj = object.getJSONObject("open_ad_sdk_download_extra");
                    JSONObject materialMeta = downloadObj.getJSONObject("material_meta");

                    adId = materialMeta.getString("ad_id");

                    JSONObject app = materialMeta.getJSONObject("app");
                    packageName = app.getString("package_name");
                    appName = app.getString("app_name");
                    appSize = "" + app.getInt("app_size");
                    downloadUrl = app.getString("download_url");

                    JSONObject icon = materialMeta.getJSONObject("icon");
                    imageUrl = icon.getString("url");

                    JSONObject video = materialMeta.getJSONObject("video");
                    videoUrl = video.getString("video_url");
                    videoMd5 = video.getString("file_hash");
                } catch (JSONException e) {
                    Log.w("output", "videoreport err csj");
                }
            } else {
                // For example, "x=1&ad_id=42&y=3" splits into three parts, and the first part
                // containing "adid" or "ad_id" splits on "=" to give adId "42". Only that first
                // matching part is examined; if it has no "=", adId stays "" and the search still
                // stops.
                String adObj = (String) rawData;
                String[] arr = adObj.split("&");
                for (int i = 0; i < arr.length; ++i) {
                    if ((arr[i].indexOf("adid") != -1) || (arr[i].indexOf("ad_id") != -1)) {
                        String[] arrId = arr[i].split("=");
                        if (arrId.length > 1) {
                            adId = arrId[1];
                        }
                        break;
                    }
                }
            }

        } else if (format == 2) {
            try {
                JSONObject dataObj = (JSONObject) rawData;
                adId = dataObj.getString("advertiser_id");
                JSONObject adObj = dataObj.getJSONObject("ext");
                appName = adObj.getString("appname");
                // Package, size and download URL are read only when the app name is non-empty, so
                // a payload with an empty app name keeps those three "".
                if (!appName.equals("")) {
                    packageName = adObj.getString("pkg_name");
                    appSize = "" + adObj.getInt("pkgsize");
                    downloadUrl = adObj.getString("pkgurl");
                }

                imageUrl = dataObj.getString("img2");

                videoUrl = dataObj.getString("video");
                videoMd5 = dataObj.getString("video_file_size");
            } catch (JSONException e) {
                Log.w("videor", "gdt err");
            }

        } else if (format == 5) {
            try {
                // An empty list or a wrong type throws and is swallowed, keeping whatever was read
                // so far. A null read becomes the text "null", which is not empty, so the
                // timestamp fallback below does not replace it.
                Object dataObj = ((ArrayList) rawData).get(0);
                videoMd5 = "" + AdJsonUtil.readField("videoMD5Value", dataObj);
                videoUrl = "" + AdJsonUtil.readField("videoUrlEncode", dataObj);
                appSize = "" + AdJsonUtil.readField("size", dataObj);
                imageUrl = "" + AdJsonUtil.readField("iconUrl", dataObj);
                adId = "" + AdJsonUtil.readField("id", dataObj);

                packageName = "" + AdJsonUtil.readField("packageName", dataObj);
                appName = "" + AdJsonUtil.readField("appName", dataObj);
                downloadUrl = "" + AdJsonUtil.readField("clickURL", dataObj);
            } catch (Exception e) {
                // missing ad data is ignored
            }
        } else if (format == 9) {
            try {
                // Reads the same fields in the same way as format 5.
                Object dataObj = ((ArrayList) rawData).get(0);
                videoMd5 = "" + AdJsonUtil.readField("videoMD5Value", dataObj);
                videoUrl = "" + AdJsonUtil.readField("videoUrlEncode", dataObj);
                appSize = "" + AdJsonUtil.readField("size", dataObj);
                imageUrl = "" + AdJsonUtil.readField("iconUrl", dataObj);
                adId = "" + AdJsonUtil.readField("id", dataObj);

                packageName = "" + AdJsonUtil.readField("packageName", dataObj);
                appName = "" + AdJsonUtil.readField("appName", dataObj);
                downloadUrl = "" + AdJsonUtil.readField("clickURL", dataObj);
            } catch (Exception e) {
                // missing ad data is ignored
            }
        } else if (format == 10) {
            try {
                Object dataObj = ((ArrayList) rawData).get(0);
                Object materialObj = AdJsonUtil.findValue("material", dataObj);
                AdJsonUtil.findValue("app", materialObj);
                downloadUrl = "" + AdJsonUtil.findValue("curl", materialObj);
                adId = "" + AdJsonUtil.findValue("id", materialObj);

                // The image URL comes from the second entry, index 1, so a list with only one
                // image leaves imageUrl "".
                ArrayList imgsObj = (ArrayList) AdJsonUtil.findValue("imgs", materialObj);
                if (imgsObj != null && imgsObj.size() > 1) {
                    imageUrl = "" + AdJsonUtil.findValue("url", imgsObj.get(1));
                }

                ArrayList videosObj = (ArrayList) AdJsonUtil.findValue("videos", materialObj);
                if (videosObj != null && videosObj.size() > 0) {
                    videoUrl = "" + AdJsonUtil.findValue("url", videosObj.get(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Covers every branch that left the id empty, including a format that matched no branch.
        if (TextUtils.isEmpty(adId)) {
            adId = "" + System.currentTimeMillis();
        }

        EventReporter.reportAdInfo(format, adId, packageName, appSize, appName, imageUrl, downloadUrl, videoUrl, videoMd5);
    }

    /**
     * Event codes sent by these methods: skip 9, reward 2, video start 4, video end 5, show 8,
     * click 3, close 10, download start 7.
     */
    public void reportSkip() {
        EventReporter.reportEvent(AdStateManager.reportScene, "9", adId, packageName, format);
    }

    public void reportReward() {
        EventReporter.reportEvent(AdStateManager.reportScene, "2", adId, packageName, format);
        // Records in shared state that the reward event has been sent.
        AdStateManager.rewardReported = true;
    }

    public void reportVideoStart() {
        EventReporter.reportEvent(AdStateManager.reportScene, "4", adId, packageName, format);
    }

    public void reportVideoEnd() {
        EventReporter.reportEvent(AdStateManager.reportScene, "5", adId, packageName, format);
    }

    public void reportShow() {
        EventReporter.reportEvent(AdStateManager.reportScene, "8", adId, packageName, format);
    }

    public void reportClick() {
        EventReporter.reportEvent(AdStateManager.reportScene, "3", adId, packageName, format);
    }

    public void reportClose() {
        EventReporter.reportEvent(AdStateManager.reportScene, "10", adId, packageName, format);
    }

    public void reportDownloadStart() {
        EventReporter.reportEvent(AdStateManager.reportScene, "7", adId, packageName, format);
    }
}
