// Stand-in for the login SDK's passport server (HttpRequestThread2's requests): it keeps the accounts of
// the register requests it gets and one guest per device, checks passwords, "sends" SMS codes into its own
// record (smsCodes), binds guests and phones, resets passwords, checks real names, and answers in the JSON
// shape that ResponseParser / LoginHandler read: code 0 or an error code with msg.
// It also signs WeChat and QQ players in (user/wxLogin, user/qqLogin, with their userInfo), serves QQ's
// sign-in page (qq/login, a stand-in for QQ's own: the player's QQ number, default 10001, authorizes and the
// page hands the open id and access token to the SDK's web bridge), answers the app-version check
// (game/checkVersion: an update when the setting standin.update or the field update is true) and serves
// the game's APK (game/download, a small zip).
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;


public class LoginServer {
    public static class Account {
        public String name;
        public String password;
        public String phone = "";
        public String email = "";
        public String userId;
        public String deviceToken;
    }

    public static final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** The last code sent to each phone. */
    public static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Each device's guest account, and the phone whose code it last verified. */
    static final Map<String, Account> guests = new ConcurrentHashMap<>();
    static final Map<String, String> verified = new ConcurrentHashMap<>();
    /** The notice after login (request 27 sub-type 3): a title and HTML, or a URL; none unless a test sets it. */
    public static String noticeTitle;
    public static String noticeHtml;
    public static String noticeUrl;
    /** The QR page's picture (sub-type 4) and the link it opens; none unless a test sets them. */
    public static String pictureUrl;
    public static String pictureLink;
    /** QQ's access tokens given by its sign-in page: token -> open id. */
    public static final Map<String, String> qqTokens = new ConcurrentHashMap<>();
    /** Whether the app-version check finds a newer version (the game-home download page follows a login). */
    public static volatile boolean update = Boolean.getBoolean("standin.update");
    private static int nextUserId = 10001;
    private static final SecureRandom random = new SecureRandom();

    public static void install(StandInServer server) {
        server.route("/user/register", e -> answer(e, register(StandInServer.params(e))));
        server.route("/user/login", e -> answer(e, login(StandInServer.params(e))));
        server.route("/user/smsLogin", e -> answer(e, smsLogin(StandInServer.params(e))));
        server.route("/user/guest", e -> answer(e, guest(StandInServer.params(e))));
        server.route("/sms/send", e -> answer(e, sendCode(StandInServer.params(e))));
        server.route("/sms/verify", e -> answer(e, verifyCode(StandInServer.params(e))));
        server.route("/user/resetPassword", e -> answer(e, resetPassword(StandInServer.params(e))));
        server.route("/user/bindGuest", e -> answer(e, bindGuest(StandInServer.params(e))));
        server.route("/user/bindPhone", e -> answer(e, bindPhone(StandInServer.params(e))));
        server.route("/user/notice", e -> answer(e, notice(StandInServer.params(e))));
        server.route("/user/picture.png", e -> StandInServer.respond(e, 200, "image/png", picture()));
        server.route("/cert/open", e -> answer(e, ok()));
        server.route("/cert/check", e -> answer(e, certCheck(StandInServer.params(e))));
        server.route("/user/wxLogin", e -> answer(e, wxLogin(StandInServer.params(e))));
        server.route("/user/qqLogin", e -> answer(e, qqLogin(StandInServer.params(e))));
        server.route("/qq/login", e -> StandInServer.respond(e, 200, "text/html; charset=utf-8", qqPage(StandInServer.params(e)).getBytes(StandardCharsets.UTF_8)));
        server.route("/game/checkVersion", e -> {
            Map<String, Object> answer = ok();
            answer.put("status", update ? 1 : 2);
            answer.put("title", update ? "发现新版本" : "");
            answer.put("description", update ? "新版本游戏已发布，请下载安装" : "");
            answer(e, answer);
        });
        server.route("/game/download", e -> StandInServer.respond(e, 200, "application/vnd.android.package-archive", apk(StandInServer.params(e).get("appId"))));
        System.setProperty("loginsdk.baseUrl", server.baseUrl());
    }

    /** An account as registering it would leave it, with a bound phone when one is given. */
    public static synchronized Account addAccount(String name, String passwordMd5, String phone) {
        Account account = new Account();
        account.name = name;
        account.password = passwordMd5;
        account.phone = phone == null ? "" : phone;
        account.userId = String.valueOf(nextUserId++);
        accounts.put(name, account);
        return account;
    }

    static Map<String, Object> register(Map<String, String> p) {
        String name = p.get("account");
        if (name == null || name.isEmpty() || p.get("password") == null || p.get("password").isEmpty()) {
            return error(10001, "参数为空或不符合规则");
        }
        if (accounts.containsKey(name)) {
            return error(10007, "用户名已存在");
        }
        return signedIn(addAccount(name, p.get("password"), null));
    }

    static Map<String, Object> login(Map<String, String> p) {
        Account account = accounts.get(String.valueOf(p.get("account")));
        if (account == null) {
            return error(10012, "用户名不存在");
        }
        String token = p.get("phoneToken");
        boolean ok = token != null ? token.equals(account.deviceToken) : account.password.equals(p.get("password"));
        if (!ok) {
            return token != null ? error(200101, "登录状态失效") : error(10004, "用户密码错误");
        }
        return signedIn(account);
    }

    /** The device's guest: one account per device id, named 游客 until it is bound. */
    static Map<String, Object> guest(Map<String, String> p) {
        Account guest = guests.computeIfAbsent(String.valueOf(p.get("deviceId")), device -> {
            Account account = new Account();
            account.name = "游客";
            account.userId = String.valueOf(nextUserId++);
            return account;
        });
        return signedIn(guest);
    }

    /**
     * A code to a phone, or for an account name (finding its password): with bind type 2 (a way
     * chosen) the code goes to its phone and e-mail; else the answer says what it has (accountState
     * 0 none, 1 one of them, its code sent, 2 phone and e-mail, with the e-mail as password).
     */
    static Map<String, Object> sendCode(Map<String, String> p) {
        String phone = p.get("account");
        if (phone != null && phone.matches("1\\d{10}")) {
            smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return ok();
        }
        Account account = accounts.get(String.valueOf(phone));
        if (account == null) {
            return phone == null || phone.isEmpty() ? error(10002, "手机号格式不正确") : error(10012, "用户名不存在");
        }
        int state = (account.phone.isEmpty() ? 0 : 1) + (account.email.isEmpty() ? 0 : 1);
        Map<String, Object> answer = ok();
        if (state == 0) {
            answer.put("accountState", 0);
            return answer;
        }
        if (state == 2 && !"2".equals(p.get("bindType"))) {
            answer.put("accountState", 2);
            answer.put("phone", account.phone);
            answer.put("password", account.email);
            return answer;
        }
        String code = String.format("%06d", random.nextInt(1000000));
        for (String to : new String[]{account.phone, account.email}) {
            if (!to.isEmpty()) {
                smsCodes.put(to, code);
            }
        }
        if (!"2".equals(p.get("bindType"))) {
            answer.put("accountState", 1);
            answer.put("phone", account.phone.isEmpty() ? account.email : account.phone);
        }
        return answer;
    }

    /** The code last sent to the phone, or to the account's phone or e-mail, is the one given. */
    static boolean codeMatches(String to, String code) {
        Account account = accounts.get(String.valueOf(to));
        if (account != null) {
            return code != null && (code.equals(smsCodes.get(account.phone)) || code.equals(smsCodes.get(account.email)));
        }
        return code != null && code.equals(smsCodes.get(String.valueOf(to)));
    }

    /** Checks the code; the device may then bind that phone. Answers the name of the phone's account, if any. */
    static Map<String, Object> verifyCode(Map<String, String> p) {
        String to = p.get("account");
        if (!codeMatches(to, p.get("extra"))) {
            return error(11001, "验证码错误");
        }
        verified.put(String.valueOf(p.get("deviceId")), String.valueOf(to));
        Map<String, Object> answer = ok();
        for (Account account : accounts.values()) {
            if (account.phone.equals(to)) {
                answer.put("userName", account.name);
            }
        }
        return answer;
    }

    static Map<String, Object> resetPassword(Map<String, String> p) {
        Account account = accounts.get(String.valueOf(p.get("account")));
        if (account == null) {
            return error(10012, "用户名不存在");
        }
        if (!codeMatches(account.name, p.get("extra"))) {
            return error(11001, "验证码错误");
        }
        account.password = p.get("password");
        return signedIn(account);
    }

    /**
     * The device's guest takes the phone it verified: the phone's account when it has one, else the guest
     * becomes an account named by the phone, with the given password.
     */
    static Map<String, Object> bindGuest(Map<String, String> p) {
        String device = String.valueOf(p.get("deviceId"));
        String phone = verified.get(device);
        if (phone == null || !codeMatches(phone, p.get("extra"))) {
            return error(11001, "验证码错误");
        }
        verified.remove(device);
        smsCodes.remove(phone);
        Account account = accounts.get(String.valueOf(p.get("account")));
        if (account == null) {
            Account guest = guests.remove(device);
            account = addAccount(phone, p.get("password"), phone);
            if (guest != null) {
                account.userId = guest.userId;
            }
        }
        return signedIn(account);
    }

    /** A signed-in account binds the phone whose code it was sent. */
    static Map<String, Object> bindPhone(Map<String, String> p) {
        Account account = accounts.get(String.valueOf(p.get("account")));
        if (account == null || !account.password.equals(p.get("password"))) {
            return error(10004, "用户密码错误");
        }
        if (!codeMatches(p.get("phone"), p.get("extra"))) {
            return error(11001, "验证码错误");
        }
        account.phone = p.get("phone");
        return signedIn(account);
    }

    /** Request 27: sub-type 3 the notice after login, 4 the QR page's picture and link; others nothing. */
    static Map<String, Object> notice(Map<String, String> p) {
        Map<String, Object> answer = ok();
        if ("3".equals(p.get("requestType")) && (noticeHtml != null || noticeUrl != null)) {
            answer.put("needBind", true);
            answer.put("noticeTitle", noticeTitle);
            answer.put("noticeText", noticeHtml);
            answer.put("extraText", noticeUrl != null ? "url" : "html");
            answer.put("statusText", noticeUrl);
        } else if ("4".equals(p.get("requestType")) && pictureUrl != null) {
            answer.put("avatarUrl", pictureUrl);
            answer.put("statusText", pictureLink);
        }
        return answer;
    }

    /** A plain square picture, as a QR page would show. */
    static byte[] picture() throws IOException {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 120; x++) {
                image.setRGB(x, y, 0x333333);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Real-name check: a name, an 18-character ID number and the code sent to the account's phone. */
    static Map<String, Object> certCheck(Map<String, String> p) {
        String name = p.get("checkNum");
        String id = p.get("sign");
        if (name == null || name.isEmpty() || id == null || id.length() != 18) {
            return error(10001, "参数为空或不符合规则");
        }
        if (!codeMatches(p.get("userId"), p.get("extra"))) {
            return error(11001, "验证码错误");
        }
        smsCodes.remove(p.get("userId"));
        Map<String, Object> answer = ok();
        answer.put("certStatus", "1");
        return answer;
    }

    static Map<String, Object> smsLogin(Map<String, String> p) {
        String phone = p.get("account");
        String code = smsCodes.get(String.valueOf(phone));
        if (code == null || !code.equals(p.get("extra"))) {
            return error(11001, "验证码错误");
        }
        smsCodes.remove(phone);
        Account account = accounts.get(phone);
        if (account == null) {
            account = addAccount(phone, p.get("password"), phone);
        }
        account.deviceToken = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> answer = signedIn(account);
        answer.put("deviceToken", account.deviceToken);
        return answer;
    }

    /** A WeChat player's account ("wx" + open id) signs in again. */
    static Map<String, Object> wxLogin(Map<String, String> p) {
        Account account = accounts.get(String.valueOf(p.get("extra")));
        if (account == null) {
            return error(10012, "用户名不存在");
        }
        return withUserInfo(signedIn(account), account.name.substring(2), null);
    }

    /** A QQ player signs in with the access token QQ's page gave; the account is its open id. */
    static Map<String, Object> qqLogin(Map<String, String> p) {
        String openId = p.get("openId");
        if (openId == null || !openId.equals(qqTokens.get(String.valueOf(p.get("accessToken"))))) {
            return error(10005, "Token错误");
        }
        Account account = accounts.get(openId);
        return withUserInfo(signedIn(account != null ? account : addAccount(openId, "", null)), openId, "QQ用户" + openId.substring(0, 6));
    }

    static Map<String, Object> withUserInfo(Map<String, Object> answer, String openId, String nickname) {
        StringBuilder user = new StringBuilder("{\"openId\":\"").append(openId).append('"');
        if (nickname != null) {
            user.append(",\"nickname\":\"").append(nickname).append('"');
        }
        answer.put("userInfo", user.append('}'));
        return answer;
    }

    static String qqPage(Map<String, String> p) {
        String openId = GameServer.md5("qq" + p.getOrDefault("qq", "10001")).toUpperCase();
        String token = UUID.randomUUID().toString().replace("-", "");
        qqTokens.put(token, openId);
        return "<html><body><p>QQ授权登录</p>"
                + "<button onclick='AndroidWebView.setQQLoginInfo(\"0\", JSON.stringify(answer))'>授权并登录</button>"
                + "<button onclick='AndroidWebView.setQQLoginInfo(\"-1\", \"\")'>取消</button>"
                + "<script>var answer = {\"openid\":\"" + openId + "\",\"access_token\":\"" + token + "\"};</script></body></html>";
    }

    /** The game's APK: a zip with a manifest entry and 256 KB of game data. */
    static byte[] apk(String appId) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"" + appId + "\"/>").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("assets/game.bin"));
            byte[] data = new byte[256 * 1024];
            new Random(1).nextBytes(data);
            zip.write(data);
        }
        return out.toByteArray();
    }

    static Map<String, Object> signedIn(Account account) {
        Map<String, Object> answer = ok();
        answer.put("userId", account.userId);
        answer.put("token", UUID.randomUUID().toString().replace("-", ""));
        answer.put("userName", account.name);
        answer.put("phone", account.phone);
        answer.put("isBound", !account.phone.isEmpty());
        return answer;
    }

    static Map<String, Object> ok() {
        return error(0, "");
    }

    static Map<String, Object> error(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    static void answer(HttpExchange exchange, Map<String, Object> json) throws IOException {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            out.append(out.length() > 1 ? "," : "").append('"').append(entry.getKey()).append("\":");
            Object value = entry.getValue();
            out.append(value instanceof String ? "\"" + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"" : value);
        }
        StandInServer.respond(exchange, out.append('}').toString());
    }
}
