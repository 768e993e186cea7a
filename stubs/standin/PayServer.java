// Stand-in for the pay SDK's server (a billing service): creates orders, signs an order for Alipay,
// answers order queries and the order list (in pages, newest first), checks Alipay's result and
// serves the WeChat H5, WeChat scan and union (bank card) pages. Every order stays unpaid; only a
// test's own call (markPaid, directly or through the Alipay stand-in's buyerPays) sets one paid, and
// dateOrder dates one. Tokens are checked with the game key setting ("sdk.gameKey").
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayServer {
    /** One order: its fee, body, user and status ("1" not paid, "2" paid). */
    static class Order {
        String id;
        String fee;
        String body;
        String user;
        String pcate;
        volatile long time = System.currentTimeMillis() / 1000;
        volatile String status = "1";
    }

    static final Map<String, Order> orders = new ConcurrentHashMap<>();
    static final AtomicInteger next = new AtomicInteger(1000);

    static void install(StandInServer server) {
        server.route("/", json(PayServer::root));
        server.route("/orderQuery.php", json(PayServer::orderQuery));
        server.route("/orderList.php", json(PayServer::orderList));
        server.route("/signCheck.php", json(PayServer::signCheck));
        server.route("/sdkNotice.php", json(PayServer::sdkNotice));
        server.route("/h5/", json(exchange -> page(exchange, "微信支付",
                "<a id=\"pay\" href=\"weixin://wap/pay?prepayid=" + StandInServer.params(exchange).get("out_trade_no") + "\">打开微信支付</a>")));
        server.route("/scan/", json(exchange -> page(exchange, "微信扫码支付",
                "<p>订单 " + StandInServer.params(exchange).get("out_trade_no") + "</p>"
                        + "<button onclick=\"AndroidWebView.closeWindow()\">完成</button>")));
        server.route("/notice/", json(exchange -> page(exchange, "活动/礼包", "<p>充值遇到问题请联系客服</p>")));
        server.route("/union/", json(exchange -> page(exchange, "银行卡支付",
                "<p>订单 " + StandInServer.params(exchange).get("out_trade_no") + "</p>"
                        + "<button onclick=\"AndroidWebView.setResultCode('1')\">查询</button>"
                        + "<button onclick=\"AndroidWebView.closeWindow()\">完成</button>")));
    }

    interface JsonHandler {
        void handle(HttpExchange exchange) throws IOException, JSONException;
    }

    static com.sun.net.httpserver.HttpHandler json(JsonHandler handler) {
        return exchange -> {
            try {
                handler.handle(exchange);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        };
    }

    /** For a test: the order is paid. False when no such order was made. */
    public static boolean markPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order == null) {
            return false;
        }
        order.status = "2";
        return true;
    }

    /** For a test: the order was made at this time (seconds). False when no such order was made. */
    public static boolean dateOrder(String orderId, long time) {
        Order order = orders.get(orderId);
        if (order == null) {
            return false;
        }
        order.time = time;
        return true;
    }

    /** For a test: the order's channel (pcate), null when no such order was made. */
    public static String channel(String orderId) {
        Order order = orders.get(orderId);
        return order == null ? null : order.pcate;
    }

    /** The pay path (the code posts create-order and the Alipay sign request to the base URL). */
    static void root(HttpExchange exchange) throws IOException, JSONException {
        if (!exchange.getRequestURI().getPath().equals("/")) {
            StandInServer.respond(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        Map<String, String> p = StandInServer.params(exchange);
        JSONObject extra = new JSONObject();
        String tradeNo = p.get("out_trade_no");
        if (tradeNo != null) {
            Order order = orders.get(tradeNo);
            if (order == null) {
                reply(exchange, 1, "订单不存在", null);
                return;
            }
            extra.put("backsign", "out_trade_no=" + order.id + "&total_fee=" + order.fee + "&subject=" + order.body);
            reply(exchange, 0, "success", extra);
            return;
        }
        String fee = p.get("total_fee");
        if (fee == null || Double.parseDouble(fee) <= 0 || empty(p.get("times")) || empty(p.get("token"))) {
            reply(exchange, 1, "参数错误", null);
            return;
        }
        Order order = new Order();
        order.id = "P" + next.incrementAndGet();
        order.fee = fee;
        order.body = p.getOrDefault("bodys", "");
        order.user = p.getOrDefault("user", "");
        order.pcate = p.getOrDefault("pcate", "");
        orders.put(order.id, order);
        extra.put("out_trade_no", order.id);
        extra.put("payStatus", "0");
        extra.put("payCount", Double.parseDouble(fee));
        reply(exchange, 0, "success", extra);
    }

    static void orderQuery(HttpExchange exchange) throws IOException, JSONException {
        Map<String, String> p = StandInServer.params(exchange);
        String id = p.getOrDefault("orderid", "");
        String times = p.getOrDefault("times", "");
        if (!GameServer.md5(gameKey() + id + GameServer.md5(times)).equals(p.get("token"))) {
            reply(exchange, 2, "token错误", null);
            return;
        }
        Order order = orders.get(id);
        if (order == null) {
            reply(exchange, 1, "订单不存在", null);
            return;
        }
        JSONObject msg = new JSONObject();
        msg.put("status", order.status);
        msg.put("total_fee", order.fee);
        msg.put("body", order.body);
        JSONObject json = new JSONObject();
        json.put("code", 0);
        json.put("msg", msg);
        StandInServer.respond(exchange, json.toString());
    }

    static void orderList(HttpExchange exchange) throws IOException, JSONException {
        Map<String, String> p = StandInServer.params(exchange);
        List<Order> mine = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.user.equals(p.getOrDefault("user", ""))) {
                mine.add(order);
            }
        }
        // newest first, then pages of pageNum orders; page counts from 1
        mine.sort(Comparator.comparingLong((Order o) -> o.time).thenComparingInt(o -> Integer.parseInt(o.id.substring(1))).reversed());
        int size = Math.max(1, Integer.parseInt(p.getOrDefault("pageNum", "10")));
        int from = (Math.max(1, Integer.parseInt(p.getOrDefault("page", "1"))) - 1) * size;
        JSONArray data = new JSONArray();
        for (Order order : mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size()))) {
            JSONObject item = new JSONObject();
            item.put("proid", order.body);
            item.put("orderprice", order.fee);
            item.put("orderid", order.id);
            item.put("ordertime", String.valueOf(order.time));
            item.put("status", order.status);
            item.put("pcate", order.pcate);
            data.put(item);
        }
        JSONObject extra = new JSONObject();
        extra.put("count", String.valueOf(mine.size()));
        extra.put("totalPage", String.valueOf((mine.size() + size - 1) / size));
        extra.put("data", data);
        reply(exchange, 0, "success", extra);
    }

    /** Alipay's result is good when it reports 9000 for an order that is paid here. */
    static void signCheck(HttpExchange exchange) throws IOException, JSONException {
        String data = StandInServer.params(exchange).getOrDefault("data", "");
        int at = data.indexOf("out_trade_no=");
        String id = at < 0 ? "" : data.substring(at + "out_trade_no=".length()).split("[&}]")[0];
        Order order = orders.get(id);
        if (data.startsWith("resultStatus={9000}") && order != null && order.status.equals("2")) {
            reply(exchange, 0, "success", null);
        } else {
            reply(exchange, 1, "验签失败", null);
        }
    }

    static void sdkNotice(HttpExchange exchange) throws IOException, JSONException {
        Map<String, String> p = StandInServer.params(exchange);
        String times = p.getOrDefault("times", "");
        if (!GameServer.md5(gameKey() + "2" + GameServer.md5(p.getOrDefault("fromgame", "") + times + "2")).equals(p.get("token"))) {
            reply(exchange, 2, "token错误", null);
            return;
        }
        JSONObject extra = new JSONObject();
        extra.put("title", "充值公告");
        extra.put("content", "充值遇到问题请联系客服");
        extra.put("msg_type", "notice");
        extra.put("url", StandInServer.start().baseUrl() + "notice/");
        reply(exchange, 0, "success", extra);
    }

    static void page(HttpExchange exchange, String title, String body) throws IOException, JSONException {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
        StandInServer.respond(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange exchange, int code, String msg, JSONObject extra) throws IOException, JSONException {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("msg", msg);
        if (extra != null) {
            json.put("extra", extra);
        }
        StandInServer.respond(exchange, json.toString());
    }

    static String gameKey() {
        return System.getProperty("sdk.gameKey", "");
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
