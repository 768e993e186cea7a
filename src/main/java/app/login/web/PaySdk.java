package app.login.web;

/**
 * The SDK core's settings. gameKey signs the pay requests: a setting (system property
 * "sdk.gameKey"), replaced by the manifest's GAME_KEY when the game gives one.
 */
public class PaySdk {
    public static String gameKey = System.getProperty("sdk.gameKey", "");
}
