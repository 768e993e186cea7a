package app.login.sdk.service;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds the hot-fix guard of the service-connection step.
 */
public class RemoteServiceHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
}
