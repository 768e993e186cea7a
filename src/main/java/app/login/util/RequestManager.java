package app.login.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.net.URLEncoder;

import app.h5.platform.net.HttpClient2;
import app.login.callback.WxLoginCallback;
import sdk.core.login.model.WxUserInfo;

/**
 * WeChat sign-in through WeChat's client SDK: WeChat's app asks the player to authorize this game and
 * answers (through the app's wxapi.WXEntryActivity) with a code, which WeChat's server trades for an access
 * token and the player's open id (onOpenId), and these for the player's WeChat profile (onSuccess). A cancel is
 * onCancel; without WeChat's app the request fails at once (-1).
 * Settings: wechat.appId and wechat.appSecret (the game's WeChat app), wechat.apiBaseUrl (WeChat's server).
 */
public class RequestManager implements IWXAPIEventHandler {
    private static RequestManager instance;
    public WxLoginCallback callback;
    public IWXAPI api;

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public void request(Activity activity, WxLoginCallback callback) {
        this.callback = callback;
        String appId = System.getProperty("wechat.appId", "");
        api = WXAPIFactory.createWXAPI(activity, appId, false);
        if (!api.isWXAppInstalled()) {
            callback.onFailed(-1, "未安装微信");
            return;
        }
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        final WxLoginCallback target = callback;
        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL || resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            target.onCancel();
            return;
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            target.onFailed(resp.errCode, resp.errStr);
            return;
        }
        final String code = ((SendAuth.Resp) resp).code;
        final String api = System.getProperty("wechat.apiBaseUrl", "https://api.weixin.qq.com/");
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                try {
                    // the code buys an access token and the player's open id, and these the player's profile
                    JSONObject token = new JSONObject(HttpClient2.fetchString(api + "sns/oauth2/access_token?appid="
                            + URLEncoder.encode(System.getProperty("wechat.appId", ""), "UTF-8") + "&secret="
                            + URLEncoder.encode(System.getProperty("wechat.appSecret", ""), "UTF-8") + "&code="
                            + URLEncoder.encode(code, "UTF-8") + "&grant_type=authorization_code"));
                    if (token.has("errcode")) {
                        main.post(() -> target.onFailed(token.optInt("errcode"), token.optString("errmsg")));
                        return;
                    }
                    final String openId = token.getString("openid");
                    main.post(() -> target.onOpenId(openId));
                    final JSONObject json = new JSONObject(HttpClient2.fetchString(api + "sns/userinfo?access_token="
                            + URLEncoder.encode(token.getString("access_token"), "UTF-8") + "&openid=" + URLEncoder.encode(openId, "UTF-8")));
                    if (json.has("errcode")) {
                        main.post(() -> target.onFailed(json.optInt("errcode"), json.optString("errmsg")));
                        return;
                    }
                    final WxUserInfo info = new WxUserInfo();
                    info.openId = json.optString("openid", openId);
                    info.nickname = json.optString("nickname", null);
                    main.post(() -> target.onSuccess(info));
                } catch (Exception e) {
                    main.post(() -> target.onFailed(-1, String.valueOf(e)));
                }
            }
        }.start();
    }
}
