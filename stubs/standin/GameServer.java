// Stand-in for the H5 game's API server and CDN (GameConfig.apiBaseUrl): answers game/appConfig
// with the game page's index URL on this server and the game's ad ids, takes game/report (kept in
// reports), and serves the game page under h5/: index.html, its files and files.bin, the list "path|md5,..." of those files. The web
// ad: the conf key h5_url (two ad pages), mingzhiAd/getMaterial (a link to an ad page) and the
// pages under ad/.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GameServer {
    /** The game page, path under h5/ to content. */
    public static final Map<String, String> FILES = new LinkedHashMap<>();
    /** The game's ad ids by conf key (the slots of standin.AdServer's plans); a test may set others. */
    public static final Map<String, String> AD_CONF = new LinkedHashMap<>();
    /** Each report received, as "type value". */
    public static final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    static {
        FILES.put("index.html", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>H5Game</title>\n"
                + "<link rel=\"stylesheet\" href=\"css/game.css\"></head>\n"
                + "<body><div id=\"game\">H5Game</div><script src=\"js/game.js\"></script></body></html>\n");
        FILES.put("css/game.css", "body{margin:0;background:#1e3a5f;color:#ffffff;font-size:32px;}\n");
        AD_CONF.put("splash", "splash");
        AD_CONF.put("screen", "interstitial");
        AD_CONF.put("banner", "banner");
        AD_CONF.put("ad_five_seconds", "fullscreen");
        FILES.put("js/game.js", "document.getElementById('game').textContent = 'H5Game ' + new Date().toLocaleString();\n");
    }

    public static void install(StandInServer server) {
        server.route("/game/appConfig", GameServer::appConfig);
        server.route("/game/report", GameServer::report);
        server.route("/h5/", GameServer::file);
        server.route("/mingzhiAd/getMaterial", GameServer::material);
        server.route("/ad/", GameServer::adPage);
        System.setProperty("game.apiBaseUrl", server.baseUrl());
    }

    /** data holds each asked conf key that the game has: the two index URLs and the ad ids. */
    static void appConfig(HttpExchange exchange) throws IOException {
        Map<String, String> params = StandInServer.params(exchange);
        if (params.getOrDefault("game_id", "").isEmpty()) {
            StandInServer.respond(exchange, "{\"code\":1001,\"msg\":\"缺少game_id\"}");
            return;
        }
        String host = "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/";
        String base = host + "h5/index.html";
        try {
            JSONObject data = new JSONObject();
            for (String key : params.getOrDefault("conf_keys", "").split(",")) {
                if (key.equals("app_index_url") || key.equals("app_index_url_review")) {
                    data.put(key, base);
                } else if (AD_CONF.containsKey(key)) {
                    data.put(key, AD_CONF.get(key));
                }
                if (key.equals("h5_url")) {
                    data.put(key, host + "ad/h5.html," + host + "ad/backup.html");
                }
            }
            StandInServer.respond(exchange, new JSONObject().put("code", 0).put("msg", "ok").put("data", data).toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The web ad's material: a link to an ad page on this server for the asked game. */
    static void material(HttpExchange exchange) throws IOException {
        String gameId = StandInServer.params(exchange).getOrDefault("game_id", "");
        if (gameId.isEmpty()) {
            StandInServer.respond(exchange, "{\"code\":1001,\"msg\":\"缺少game_id\"}");
            return;
        }
        String link = "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/ad/material.html";
        StandInServer.respond(exchange, "{\"code\":0,\"data\":{\"redirectUrl\":\"" + link + "\"}}");
    }

    /** An ad page naming itself. */
    static void adPage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/ad/".length());
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>广告</title></head>"
                + "<body style=\"background:#ffd54f;color:#000000;font-size:32px;\">广告 " + name + "</body></html>\n";
        StandInServer.respond(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static void report(HttpExchange exchange) throws IOException {
        Map<String, String> params = StandInServer.params(exchange);
        reports.add(params.get("type") + " " + params.get("value"));
        StandInServer.respond(exchange, params.containsKey("type") ? "{\"code\":0}" : "{\"code\":1,\"msg\":\"缺少type\"}");
    }

    static void file(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/h5/".length());
        String content = path.equals("files.bin") ? filesBin() : FILES.get(path);
        if (content == null) {
            StandInServer.respond(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        StandInServer.respond(exchange, 200, "text/plain; charset=utf-8", content.getBytes(StandardCharsets.UTF_8));
    }

    static String filesBin() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : FILES.entrySet()) {
            if (e.getKey().equals("index.html")) continue;
            sb.append(sb.length() == 0 ? "" : ",").append(e.getKey()).append('|').append(md5(e.getValue()));
        }
        return sb.toString();
    }

    public static String md5(String content) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
