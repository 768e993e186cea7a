package app.request;

/**
 * The SDK's server settings. The base URLs are settings (system properties "sdk.baseUrl" and
 * "sdk.wcl"); the game sets fromGame, subChannel and gameName.
 */
public class HttpRequestThread2 {
    public static String baseUrl = System.getProperty("sdk.baseUrl", "");
    public static String wcl = System.getProperty("sdk.wcl", baseUrl);
    public static String fromGame = "";
    public static String subChannel = "";
    public static String gameName = "";
}
