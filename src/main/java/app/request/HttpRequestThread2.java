package app.request;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import sdk.core.login.net.AccountInfo;

/**
 * One passport request on its own thread. The answer goes to mainHandler with what = the request id,
 * obj = the answer's text (null when none came), and arg1 = the sub-type (request 27) or the login id
 * (request 3).
 */
public final class HttpRequestThread2 extends Thread {
    public static Handler mainHandler;
    public static String deviceId = "";
    public static String gameId = "";
    public static String channelId = "";
    public static String subChannelId = "";
    public static String gameName = "";
    public static String channelName = "";
    public static String subChannelName = "";
    /** The passport server; the system property loginsdk.baseUrl sets it. */
    public static String baseUrl = System.getProperty("loginsdk.baseUrl", "https://passport.loginsdk.example/");
    public static String serverUrl = baseUrl;
    /** The pay SDK's game and channel, set by the game, and its scan-pay server (same as baseUrl). */
    public static String fromGame = "";
    public static String subChannel = "";
    public static String wcl = baseUrl;

    public static final String[] PATHS = new String[32];

    static {
        PATHS[1] = "user/register";
        PATHS[2] = "user/guest";
        PATHS[3] = "user/login";
        PATHS[4] = "user/resetPassword";
        PATHS[5] = "sms/send";
        PATHS[14] = "user/bindGuest";
        PATHS[19] = "user/smsLogin";
        PATHS[21] = "user/bindPhone";
        PATHS[22] = "sms/verify";
        PATHS[25] = "cert/open";
        PATHS[26] = "cert/check";
        PATHS[27] = "user/notice";
        PATHS[28] = "user/qqLogin";
        PATHS[29] = "user/wxLogin";
        PATHS[30] = "user/bindThird";
    }

    public int requestId;
    public AccountInfo params;
    public Handler handler;

    public HttpRequestThread2(int requestId, AccountInfo params) {
        this.requestId = requestId;
        this.params = params;
        this.handler = mainHandler;
    }

    public static void startRequest(int requestId, AccountInfo params) {
        new HttpRequestThread2(requestId, params).start();
    }

    public static void request(int requestId, AccountInfo params) {
        startRequest(requestId, params);
    }

    @Override
    public void run() {
        String answer = null;
        try {
            StringBuilder form = new StringBuilder("gameId=").append(enc(gameId)).append("&channelId=").append(enc(channelId))
                    .append("&subChannelId=").append(enc(subChannelId)).append("&deviceId=").append(enc(deviceId));
            if (params != null) {
                for (Field field : AccountInfo.class.getFields()) {
                    Object value = field.get(params);
                    if (value != null) {
                        form.append('&').append(field.getName()).append('=').append(enc(String.valueOf(value)));
                    }
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + PATHS[requestId]).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        body.write(buf, 0, n);
                    }
                    answer = body.toString("UTF-8");
                }
            }
        } catch (Exception e) {
            new StringBuilder("request ").append(requestId).append(" failed: ").append(e);
        }
        if (handler != null) {
            Message message = new Message();
            message.what = requestId;
            message.obj = answer;
            if (requestId == 27 && params != null) {
                message.arg1 = params.requestType;
            } else if (requestId == 3 && params != null) {
                message.arg1 = params.retryCount;
            }
            handler.sendMessage(message);
        }
    }

    private static String enc(String value) throws Exception {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
}
