// Stand-in for the mediation SDK's servers (ads.splash.AdUrls): the ad-plan server (adv.data), the
// link server (hbaselink), the area and user-region servers, and the report server (sdknewrequest,
// sdkreturn, sdkshow, sdkclick, sdkreport), and the SDK's own ad server (appmaterial: a code id's material
// with tracker URLs it records as "track" reports, its icon and a placeholder video file). Plans are the server's own settings per slot (a test may
// set others); reports are kept in the order they came. Each plan sent and report taken is printed.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdServer {
    /** The plan of each slot, as the plan server sends it. */
    public static final Map<String, JSONObject> plans = new ConcurrentHashMap<>();
    /** Each report received: its path's last part ("sdkshow" ...) under "event", and what was sent. */
    public static final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());

    static {
        plans.put("reward", plan("reward", 2, 1,
                item("tt-reward", 1, "tt", 1, 2, "tt-app", "tt-reward-code"),
                item("gdt-reward", 2, "gdt", 2, 2, "gdt-app", "gdt-reward-pos")));
        plans.put("ownreward", plan("ownreward", 2, 1, item("own-reward", 3, "own", 3, 2, "own-app", "own-reward-code")));
        plans.put("banner", plan("banner", 4, 1, item("tt-banner", 1, "tt", 1, 4, "tt-app", "tt-banner-code")));
        plans.put("feed", plan("feed", 1, 1, item("tt-feed", 1, "tt", 1, 1, "tt-app", "tt-feed-code")));
        plans.put("interstitial", plan("interstitial", 5, 1, item("tt-interstitial", 1, "tt", 1, 5, "tt-app", "tt-interstitial-code")));
        plans.put("splash", plan("splash", 3, 1,
                item("tt-splash", 1, "tt", 1, 3, "tt-app", "tt-splash-code"),
                item("gdt-splash", 2, "gdt", 2, 3, "gdt-app", "gdt-splash-pos")));
    }

    public static void install(StandInServer server) {
        System.setProperty("ads.splash.AdUrls.baseUrl", server.baseUrl());
        server.route("/advertisement-cloud-api/data/adv.data", exchange -> {
            StandInServer.params(exchange);
            JSONArray data = new JSONArray();
            for (JSONObject plan : plans.values()) {
                data.put(plan);
            }
            System.out.println("AD plans sent for " + plans.keySet());
            answer(exchange, data);
        });
        server.route("/infonative/hbaselink", exchange -> {
            StandInServer.params(exchange);
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            JSONObject links = new JSONObject();
            try {
                links.put("advdata", base + "advertisement-cloud-api/data/adv.data")
                        .put("advfix", base + "app-fix/adv/advFix.data")
                        .put("appmaterial", base + "sdknative/appmaterial")
                        .put("hbaselink", base + "infonative/hbaselink")
                        .put("sdknewrequest", base + "apppubliclogs/sdknewrequest")
                        .put("sdkreturn", base + "apppubliclogs/sdkreturn")
                        .put("sdkshow", base + "apppubliclogs/sdkshow")
                        .put("sdkclick", base + "apppubliclogs/sdkclick")
                        .put("sdkreport", base + "apppubliclogs/sdkreport");
            } catch (Exception ignored) {
            }
            answer(exchange, links);
        });
        server.route("/app-fix/adv/areaCode.data", exchange -> {
            Map<String, String> sent = StandInServer.params(exchange);
            JSONObject area = new JSONObject();
            try {
                area.put("deviceid", sent.get("deviceid")).put("simserial", sent.get("imsi"));
            } catch (Exception ignored) {
            }
            answer(exchange, area);
        });
        server.route("/zt_userinfo/query/getUserSphereOfActivity", exchange -> {
            StandInServer.params(exchange);
            answer(exchange, new JSONObject());
        });
        server.route("/sdknative/appmaterial", exchange -> {
            String codeId = StandInServer.params(exchange).get("codeid");
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/sdknative/";
            JSONObject trackers = new JSONObject();
            JSONArray materials = new JSONArray();
            try {
                for (String type : new String[]{"1", "3", "4", "5", "6", "7", "8", "9", "10", "12", "17", "33"}) {
                    trackers.put(type, new JSONArray().put(base + "track/" + type + "?codeid=" + codeId));
                }
                materials.put(new JSONObject().put("id", codeId + "-1").put("title", "自有广告 " + codeId)
                        .put("desc", "广告位 " + codeId + " 的激励视频").put("icon", base + "icon.png")
                        .put("images", new JSONArray().put(base + "icon.png")).put("video", base + "video.mp4")
                        .put("endcardstyle", 1).put("rating", 4.5).put("downloadcount", 10000).put("trackers", trackers));
            } catch (Exception ignored) {
            }
            answer(exchange, codeId == null || codeId.isEmpty() ? new JSONArray() : materials);
        });
        server.route("/sdknative/track/", exchange -> {
            Map<String, String> sent = StandInServer.params(exchange);
            String path = exchange.getRequestURI().getPath();
            sent.put("event", "track");
            sent.put("type", path.substring(path.lastIndexOf('/') + 1));
            reports.add(sent);
            System.out.println("AD track " + sent.get("type") + " " + sent.get("codeid"));
            answer(exchange, new JSONObject());
        });
        server.route("/sdknative/icon.png", exchange -> {
            java.awt.image.BufferedImage icon = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = icon.getGraphics();
            g.setColor(new java.awt.Color(0x1E88E5));
            g.fillRect(0, 0, 64, 64);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(icon, "png", png);
            StandInServer.respond(exchange, 200, "image/png", png.toByteArray());
        });
        // a placeholder: the device's player (the host's) decodes any video file
        server.route("/sdknative/video.mp4", exchange -> StandInServer.respond(exchange, 200, "video/mp4", new byte[1024]));
        server.route("/apppubliclogs/", exchange -> {
            Map<String, String> sent = StandInServer.params(exchange);
            String path = exchange.getRequestURI().getPath();
            sent.put("event", path.substring(path.lastIndexOf('/') + 1));
            reports.add(sent);
            System.out.println("AD report " + sent.get("event") + " " + sent.get("adid"));
            answer(exchange, new JSONObject());
        });
    }

    public static JSONObject plan(String slotId, int adType, int status, JSONObject... items) {
        try {
            JSONArray list = new JSONArray();
            for (JSONObject item : items) {
                list.put(item);
            }
            return new JSONObject().put("slotid", slotId).put("adtype", adType).put("status", status).put("items", list);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A plan item: sourceType 1 is Pangle (TT), 2 is GDT, 3 the SDK's own. */
    public static JSONObject item(String adId, int sourceId, String sourceName, int sourceType, int adType, String appId, String codeId) {
        try {
            return new JSONObject().put("adid", adId).put("placementid", adId).put("sourceid", sourceId)
                    .put("sourcename", sourceName).put("sourcetype", sourceType).put("adtype", adType).put("level", 1)
                    .put("appid", appId).put("codeid", codeId);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The reports received under one event name. */
    public static List<Map<String, String>> reports(String event) {
        List<Map<String, String>> found = new ArrayList<>();
        synchronized (reports) {
            for (Map<String, String> report : reports) {
                if (event.equals(report.get("event"))) {
                    found.add(report);
                }
            }
        }
        return found;
    }

    private static void answer(HttpExchange exchange, Object data) throws IOException {
        try {
            StandInServer.respond(exchange, new JSONObject().put("ret", 0).put("data", data).toString());
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }
}
