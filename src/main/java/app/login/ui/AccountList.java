package app.login.ui;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sdk.core.login.model.LoginData;
import sdk.core.login.model.LoginInfo2;
import sdk.core.login.model.SavedAccount;
import sdk.core.login.model.WxUserInfo;

/**
 * The accounts saved on this device, newest first, kept as JSON in the prefs under "Leshusdk2";
 * the last login given to the game is kept under "LeshusdkLogin".
 */
public class AccountList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static List<SavedAccount> accounts = new ArrayList<>();
    public static boolean loaded;

    /** Reads the saved accounts; the SDK does this before LoginActivity starts. */
    public static void load(Context context) {
        accounts.clear();
        String json = context.getSharedPreferences("Leshusdk2", Context.MODE_PRIVATE).getString("Leshusdk2", null);
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    accounts.add(fromJson(array.getJSONObject(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        loaded = true;
    }

    public static boolean isSupported() {
        return loaded;
    }

    public static SavedAccount findAccount(String name) {
        for (SavedAccount account : accounts) {
            if (account.name != null && account.name.equals(name)) {
                return account;
            }
        }
        return null;
    }

    /** Saves the account just logged in as the newest. */
    public static void saveLoginInfo(Context context, LoginInfo2 info) {
        SavedAccount account = findAccount(info.name);
        if (account == null) {
            account = new SavedAccount();
            account.name = info.name;
        }
        accounts.remove(account);
        account.userId = info.userId;
        account.password = info.password;
        account.loginType = info.loginType;
        account.phoneToken = info.phoneToken;
        account.displayName = info.displayName;
        account.userInfo = info.userInfo;
        accounts.add(0, account);
        saveString(context, "Leshusdk2", listToJson(accounts));
    }

    public static void deleteAccount(Context context, int position) {
        accounts.remove(position);
        saveString(context, "Leshusdk2", listToJson(accounts));
    }

    public static void saveLoginData(Context context, String json) {
        saveString(context, "LeshusdkLogin", json);
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String toJson(LoginData data) {
        try {
            return new JSONObject().put("userId", data.userId).put("token", data.token).put("isGuest", data.isGuest)
                    .put("displayName", data.displayName).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public static String listToJson(List<SavedAccount> list) {
        JSONArray array = new JSONArray();
        try {
            for (SavedAccount account : list) {
                JSONObject item = new JSONObject().put("name", account.name).put("userId", account.userId).put("password", account.password)
                        .put("loginType", account.loginType).put("phoneToken", account.phoneToken)
                        .put("displayName", account.displayName).put("certDate", account.certDate);
                if (account.certDates != null) {
                    item.put("certDates", new JSONObject(account.certDates));
                }
                if (account.extras != null) {
                    item.put("extras", new JSONObject(account.extras));
                }
                if (account.userInfo != null) {
                    item.put("userInfo", new JSONObject().put("openId", account.userInfo.openId).put("nickname", account.userInfo.nickname));
                }
                array.put(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    private static SavedAccount fromJson(JSONObject item) {
        SavedAccount account = new SavedAccount();
        account.name = item.optString("name", null);
        account.userId = item.optString("userId", null);
        account.password = item.optString("password", null);
        account.loginType = item.optString("loginType", null);
        account.phoneToken = item.optString("phoneToken", null);
        account.displayName = item.optString("displayName", null);
        account.certDate = item.optString("certDate", null);
        account.certDates = toMap(item.optJSONObject("certDates"));
        account.extras = toMap(item.optJSONObject("extras"));
        JSONObject user = item.optJSONObject("userInfo");
        if (user != null) {
            account.userInfo = new WxUserInfo();
            account.userInfo.openId = user.optString("openId", null);
            account.userInfo.nickname = user.optString("nickname", null);
        }
        return account;
    }

    private static Map<String, String> toMap(JSONObject object) {
        Map<String, String> map = new HashMap<>();
        if (object != null) {
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        }
        return map;
    }
}
