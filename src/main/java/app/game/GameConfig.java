package app.game;

/**
 * The game's ids and its API server. apiBaseUrl is the setting "game.apiBaseUrl" (a system
 * property), defaulting to the game's server.
 */
public class GameConfig {
    public static String apiBaseUrl = System.getProperty("game.apiBaseUrl", "https://api.h5game.example/");
    public static String gameId = "1001";
    public static String channelId = "1";
    // 广点通 APP ID
    public static String platform2AppId = "";
    // 启动时开屏广告的渠道（设置 game.splashChannel）：0 聚合，1 穿山甲，2 广点通，3 Rival
    public static int splashChannel = Integer.getInteger("game.splashChannel", 1);

    /** The value of the game_id query parameter, followed by the channel. */
    public static String buildChannelQuery() {
        return gameId + "&channel_id=" + channelId;
    }
}
