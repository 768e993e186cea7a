/*
 * Mutable holder for one order's id, title, subtitle and image URL, all public and starting as
 * null.
 */
package app.pay.model;

import com.meituan.robust.ChangeQuickRedirect;

public final class OrderItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String orderId;
    public String title;
    public String subtitle;
    public String imageUrl;
}
