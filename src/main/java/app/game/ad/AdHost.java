package app.game.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * The game's ad host: the Pangle manager the shell started, for the TT adapters.
 */
public class AdHost {
    public static TTAdManager adManager;
}
