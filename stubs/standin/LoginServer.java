// Stand-in for the login SDK's passport server (HttpRequestThread2's requests): it keeps the accounts of
// the register requests it gets, checks passwords, "sends" SMS codes into its own record (smsCodes) and
// answers in the JSON shape that ResponseParser / LoginHandler read: code 0 or an error code with msg.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;


public class LoginServer {
    public static class Account {
        public String name;
        public String password;
        public String phone = "";
        public String userId;
        public String deviceToken;
    }

    public static final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** The last code sent to each phone. */
    public static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private static int nextUserId = 10001;
    private static final SecureRandom random = new SecureRandom();

    public static void install(StandInServer server) {
        server.route("/user/register", e -> answer(e, register(StandInServer.params(e))));
        server.route("/user/login", e -> answer(e, login(StandInServer.params(e))));
        server.route("/user/smsLogin", e -> answer(e, smsLogin(StandInServer.params(e))));
        server.route("/sms/send", e -> answer(e, sendCode(StandInServer.params(e))));
        server.route("/user/notice", e -> answer(e, ok()));
        server.route("/cert/open", e -> answer(e, ok()));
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
            return error(10007, "用户名已经存在");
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

    static Map<String, Object> sendCode(Map<String, String> p) {
        String phone = p.get("account");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return error(10002, "手机号格式不正确");
        }
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return ok();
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
            out.append(out.length() > 1 ? "," : "").append('"').append(entry.getKey()).append("\":");
            Object value = entry.getValue();
            out.append(value instanceof String ? "\"" + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"" : value);
        }
        StandInServer.respond(exchange, out.append('}').toString());
    }
}
