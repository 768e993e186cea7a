package sdk.core.login.net;

import android.app.Activity;

/**
 * The Activity the network layer reports to.
 */
public class NetContext {
    public static Activity activity;
}
