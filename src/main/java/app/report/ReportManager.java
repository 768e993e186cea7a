package app.report;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import ads.splash.AdUrls;
import app.core.DeviceInfoWrapper;

/**
 * Sends the SDK's reports and small server requests (a form POST) on one worker thread. init() asks
 * the user-region server for the device's region, kept in Holder.instance.
 */
public class ReportManager {
    public static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static class Holder {
        public static final ReportManager INSTANCE = new ReportManager();
    }

    public void init() {
        final String url = LinkConfig.getInstance().source.defaultLinks.urls().getUserSphereOfActivityUrl();
        execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = requestData(url);
                if (data != null) {
                    app.report.Holder.instance.read(data);
                }
            }
        });
    }

    public static void execute(Runnable task) {
        worker.execute(task);
    }

    /** Posts the device's values to a server of the SDK; the "data" object of its answer, or null. */
    public static JSONObject requestData(String url) {
        String body = request(url, DeviceInfoWrapper.instance.getExtras());
        try {
            return body == null ? null : new JSONObject(body).optJSONObject("data");
        } catch (Exception e) {
            return null;
        }
    }

    /** Posts the values as a form to the url; the answer's body, or null when it fails. */
    public static String request(String url, Map<String, String> values) {
        if (url == null) {
            return null;
        }
        try {
            StringBuilder form = new StringBuilder();
            if (values != null) {
                for (Map.Entry<String, String> e : values.entrySet()) {
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                return body.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
