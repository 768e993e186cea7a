package sdk.core.login.update;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import sdk.core.login.model.GameInfo;

/**
 * The games on this device that use the SDK, kept as JSON in prefs under "DortetixUpdate".
 */
public class DownloadUrlBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static List<GameInfo> gameInfos;
    /** The update switch of the SDK's web pages, kept as JSON {"update_flag": ...} in prefs under "DortetixUpdateConfig". */
    public static boolean updateFlag;

    public static List<GameInfo> loadGameInfos(Context context) {
        List<GameInfo> list = new ArrayList<>();
        String json = context.getSharedPreferences("DortetixUpdate", Context.MODE_PRIVATE).getString("DortetixUpdate", null);
        if (json == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                GameInfo info = new GameInfo();
                info.gameId = item.optString("gameId", null);
                info.packageName = item.optString("packageName", null);
                info.channelId = item.optString("channelId", null);
                info.subChannelId = item.optString("subChannelId", null);
                info.versionCode = item.optString("versionCode", null);
                info.key = item.optString("key", null);
                list.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static String toJson(List<GameInfo> infos) {
        JSONArray array = new JSONArray();
        try {
            for (GameInfo info : infos) {
                array.put(new JSONObject().put("gameId", info.gameId).put("packageName", info.packageName)
                        .put("channelId", info.channelId).put("subChannelId", info.subChannelId)
                        .put("versionCode", info.versionCode).put("key", info.key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    /** Where the game's APK is downloaded to. */
    public static String build(Context context, String appId, int type) {
        return new java.io.File(context.getFilesDir(), appId + "_" + type + ".apk").getPath();
    }

    public static boolean isUpdateEnabled(Context context) {
        String json = context.getSharedPreferences("DortetixUpdateConfig", Context.MODE_PRIVATE).getString("DortetixUpdateConfig", null);
        try {
            updateFlag = json == null ? updateFlag : new JSONObject(json).optBoolean("update_flag", updateFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return updateFlag;
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
