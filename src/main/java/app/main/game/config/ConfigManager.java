package app.main.game.config;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The game's config values (oaid, aaid and the like), set by the host as it learns them.
 */
public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();
    public final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public static ConfigManager getInstance() {
        return instance;
    }

    public String getString(String key) {
        return values.get(key);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }
}
