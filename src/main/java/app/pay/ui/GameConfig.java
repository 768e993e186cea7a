/*
 * Holds the shared game key, seeded from PaySdk; PayManager can later overwrite it with the
 * manifest value.
 */
package app.pay.ui;

import app.login.web.PaySdk;

public final class GameConfig {
    public static String gameKey = PaySdk.gameKey;
}
