package ad.kit.sdk.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.kit.sdk.AdImage;
import ad.kit.sdk.AdItem;
import ad.kit.sdk.download.DownloadListener;
import ad.reward.player.ProgressStats;
import app.dsp.report.ValueSource;
import app.report.ReportManager;

/**
 * The material of one own ad as the material server sends it: texts, icon, images, video, end-card
 * style, and the tracker URLs of each event type ("1" show, "3".."6" start and quartiles, "7"
 * complete, "8" skip, "9" continue, "10" give-up, "12" close, "17" click, "33" error), which report*
 * call.
 */
public class AdMaterial {
    public final JSONObject json;
    public final List<DownloadListener> downloadListeners = new ArrayList<>();
    public boolean clicked;

    public AdMaterial(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString("id", null);
    }

    public String getTitle() {
        return json.optString("title", null);
    }

    public String getDescription() {
        return json.optString("desc", null);
    }

    public String getIconUrl() {
        return json.optString("icon", null);
    }

    public String getSummary() {
        return json.optString("summary", null);
    }

    public String getAppName() {
        return json.optString("appname", null);
    }

    public String getPackageName() {
        return json.optString("packagename", null);
    }

    public String getExtraInfo() {
        return json.optString("extra", null);
    }

    public String getVideoUrl() {
        return json.optString("video", null);
    }

    public String getAdLabel() {
        return json.optString("label", null);
    }

    public int getEndCardStyle() {
        return json.optInt("endcardstyle", 1);
    }

    public int getDownloadCount() {
        return json.optInt("downloadcount");
    }

    public double getRating() {
        return json.optDouble("rating", 5);
    }

    public boolean isDownloadAd() {
        return json.optBoolean("download");
    }

    public boolean isFakeCloseEnabled() {
        return json.optBoolean("fakeclose");
    }

    public List<AdImage> getImages() {
        List<AdImage> images = new ArrayList<>();
        JSONArray urls = json.optJSONArray("images");
        for (int i = 0; urls != null && i < urls.length(); i++) {
            AdImage image = new AdImage();
            image.url = urls.optString(i);
            images.add(image);
        }
        return images;
    }

    public void setDownloadListener(DownloadListener listener) {
        addDownloadListener(listener);
    }

    public void addDownloadListener(DownloadListener listener) {
        downloadListeners.add(listener);
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void reportShow(int width, int height) {
        track("1", size(width, height));
    }

    public void reportClick(AdItem item) {
        track("17", item == null ? new HashMap<String, String>() : size(item.width, item.height));
    }

    public void reportStart(ProgressStats stats) {
        track("3", progress(stats));
    }

    public void reportProgress(ProgressStats stats) {
        track("tick", progress(stats));
    }

    public void reportVideoComplete(ProgressStats stats) {
        track("7", progress(stats));
    }

    public void reportSkip(ProgressStats stats) {
        track("8", progress(stats));
    }

    public void reportPlayEnd(ProgressStats stats) {
        track("9", progress(stats));
    }

    public void reportReward(ProgressStats stats) {
        track("10", progress(stats));
    }

    public void reportClose(ProgressStats stats) {
        track("12", progress(stats));
    }

    public void reportError(ProgressStats stats) {
        track("33", progress(stats));
    }

    public void report(ValueSource event) {
        track(event.getValue(), new HashMap<String, String>());
    }

    /** Calls the trackers of the event type, if the material has any, on the report thread. */
    public void track(String type, final Map<String, String> values) {
        JSONObject trackers = json.optJSONObject("trackers");
        final JSONArray urls = trackers == null ? null : trackers.optJSONArray(type);
        for (int i = 0; urls != null && i < urls.length(); i++) {
            final String url = urls.optString(i);
            ReportManager.execute(new Runnable() {
                @Override
                public void run() {
                    ReportManager.request(url, values);
                }
            });
        }
    }

    private static Map<String, String> size(int width, int height) {
        Map<String, String> values = new HashMap<>();
        values.put("width", "" + width);
        values.put("height", "" + height);
        return values;
    }

    private static Map<String, String> progress(ProgressStats stats) {
        Map<String, String> values = new HashMap<>();
        values.put("duration", "" + stats.totalCount);
        values.put("position", "" + stats.watchedCount);
        values.put("percent", "" + stats.getPercent());
        return values;
    }
}
