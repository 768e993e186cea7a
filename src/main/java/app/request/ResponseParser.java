package app.request;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.login.ui.AccountList;
import com.dortetix.loginsdk.controller.LoginActivity;
import sdk.core.login.model.SavedAccount;
import sdk.core.login.model.WxUserInfo;

/**
 * Reads the passport server's JSON answers. No answer, or one that is not JSON, is code 21001
 * (the network failed).
 */
public class ResponseParser {
    public static PayResponse parse(String json) {
        PayResponse response = new PayResponse();
        try {
            JSONObject object = new JSONObject(json);
            response.code = object.optInt("code", -1);
            response.errorMsg = object.optString("msg", "");
            response.userId = object.optString("userId", null);
            response.token = object.optString("token", null);
            response.userName = object.optString("userName", null);
            response.password = object.optString("password", null);
            response.phone = object.optString("phone", null);
            response.deviceToken = object.optString("deviceToken", null);
            response.certId = object.optBoolean("certId");
            response.certName = object.optBoolean("certName");
            response.certStatus = object.optString("certStatus", null);
            response.isBound = object.optBoolean("isBound");
            response.needBind = object.optBoolean("needBind");
            response.accountState = object.optInt("accountState", -1);
            response.noticeTitle = object.optString("noticeTitle", null);
            response.noticeText = object.optString("noticeText", null);
            response.buttonText = object.optString("buttonText", null);
            response.extraText = object.optString("extraText", null);
            response.avatarUrl = object.optString("avatarUrl", null);
            response.statusText = object.optString("statusText", null);
            response.isPayTest = object.optBoolean("isPayTest");
            JSONObject user = object.optJSONObject("userInfo");
            if (user != null) {
                response.userInfo = new WxUserInfo();
                response.userInfo.openId = user.optString("openId", null);
                response.userInfo.nickname = user.optString("nickname", null);
            }
        } catch (JSONException | NullPointerException e) {
            response.code = 21001;
            response.errorMsg = "网络连接失败，请检查后重试";
        }
        return response;
    }

    /** The saved login of the account no longer holds: its saved password is dropped. */
    public static void onLoginExpired(Context context, PayResponse response) {
        SavedAccount account = AccountList.findAccount(LoginActivity.loginInfo.name);
        if (account != null) {
            account.password = "";
            AccountList.saveString(context, "Leshusdk2", AccountList.listToJson(AccountList.accounts));
        }
    }
}
