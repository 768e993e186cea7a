package sdk.core.login.model;

import java.util.HashMap;
import java.util.Map;

/**
 * An account kept on the device (prefs "Leshusdk2"), newest first.
 */
public class SavedAccount {
    public String name;
    public String userId;
    public String password;
    public String loginType;
    public String phoneToken;
    public String displayName;
    public WxUserInfo userInfo;
    public String certDate;
    public Map<String, String> certDates;
    public Map<String, String> extras = new HashMap<>();

    public String getDisplayName() {
        return displayName == null || displayName.length() == 0 ? name : displayName;
    }

    public String getUserName() {
        return name;
    }
}
