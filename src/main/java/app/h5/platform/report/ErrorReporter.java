package app.h5.platform.report;

import android.net.Uri;

import app.game.GameConfig;
import app.h5.platform.net.HttpClient2;

/**
 * Sends a game event (type and value, e.g. "100","83" when the game page starts loading) to the
 * game's API server, on its own thread; the answer is not read.
 */
public class ErrorReporter {

    public static void report(String type, String value) {
        final String url = GameConfig.apiBaseUrl + "game/report?game_id=" + GameConfig.buildChannelQuery()
                + "&type=" + Uri.encode(type) + "&value=" + Uri.encode(value);
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClient2.fetchString(url);
            }
        }).start();
    }
}
