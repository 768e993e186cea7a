package sdk.core.login.model;

/**
 * A game on this device that uses the SDK (kept in prefs "DortetixUpdate").
 */
public class GameInfo {
    public String gameId;
    public String packageName;
    public String channelId;
    public String subChannelId;
    public String versionCode;
    public String key;
}
