package sdk.core.login;

/**
 * The game's key, set by the SDK's init.
 */
public class SdkConfig {
    public static String key;
}
