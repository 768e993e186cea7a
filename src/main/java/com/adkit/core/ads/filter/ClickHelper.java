package com.adkit.core.ads.filter;

/**
 * Held by AdManager; the SDK calls nothing on it.
 */
public class ClickHelper {
}
