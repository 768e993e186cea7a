package app.game.core;

/**
 * The splash's state: a splash is loading or showing (splashActive), its ad is on screen
 * (splashShown), a splash is waiting (splashPending), an ad overlay is on screen (overlayShown).
 */
public class SplashState {
    public static boolean splashActive;
    public static boolean splashShown;
    public static boolean splashPending;
    public static boolean overlayShown;

    public static void setSplashShown(boolean shown) {
        splashShown = shown;
    }

    public static void setSplashPending(boolean pending) {
        splashPending = pending;
    }

    public static void setOverlayShown(boolean shown) {
        overlayShown = shown;
    }
}
