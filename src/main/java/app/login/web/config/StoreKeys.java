package app.login.web.config;

/**
 * Keys of a saved account's extras.
 */
public class StoreKeys {
    /** The day the account last chose "don't show again" on the notice. */
    public static final String NOTICE_MARK = "noticeMark";
}
