// Stand-in for WeChat, a sign-in service that isn't here: its app, which answers another app's sign-in
// request (sent by WeChat's client SDK) for the player signed in to it, with a code, or with a cancel; and
// its server: sns/oauth2/access_token trades the code for an access token and the player's open id,
// sns/userinfo these for the player's open id and nickname (the code and the token carry the player). StandInServer installs the server and sets the setting wechat.apiBaseUrl.
package standin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public class WeChat {
    public static void install(StandInServer server) {
        server.route("/sns/oauth2/access_token", e -> {
            Map<String, String> p = StandInServer.params(e);
            String[] player = new String(Base64.getUrlDecoder().decode(String.valueOf(p.get("code"))), StandardCharsets.UTF_8).split("\n");
            Map<String, Object> answer = new LinkedHashMap<>();
            if (player.length != 2 || !"authorization_code".equals(p.get("grant_type"))) {
                answer.put("errcode", 40029);
                answer.put("errmsg", "invalid code");
            } else {
                answer.put("access_token", p.get("code"));
                answer.put("openid", player[0]);
            }
            LoginServer.answer(e, answer);
        });
        server.route("/sns/userinfo", e -> {
            Map<String, String> p = StandInServer.params(e);
            String[] player = new String(Base64.getUrlDecoder().decode(String.valueOf(p.get("access_token"))), StandardCharsets.UTF_8).split("\n");
            Map<String, Object> answer = new LinkedHashMap<>();
            if (player.length != 2 || !player[0].equals(p.get("openid"))) {
                answer.put("errcode", 40001);
                answer.put("errmsg", "invalid credential");
            } else {
                answer.put("openid", player[0]);
                answer.put("nickname", player[1]);
            }
            LoginServer.answer(e, answer);
        });
        System.setProperty("wechat.apiBaseUrl", server.baseUrl());
    }

    /**
     * WeChat's app answers the sign-in request it was sent (the SDK's Intent): the player with this open
     * id and nickname authorizes the asking app, or cancels when openId is null. The answer goes to the
     * asking app's wxapi.WXEntryActivity, as WeChat's app sends it.
     */
    public static void answer(Context context, Intent request, String openId, String nickname) {
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.transaction = req.transaction;
        resp.state = req.state;
        if (openId == null) {
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        } else {
            resp.code = Base64.getUrlEncoder().encodeToString((openId + "\n" + nickname).getBytes(StandardCharsets.UTF_8));
        }
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = request.getStringExtra("_mmessage_appPackage");
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(context, args);
    }
}
