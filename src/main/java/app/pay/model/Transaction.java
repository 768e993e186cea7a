/*
 * Mutable holder for a named amount in a given currency; amount starts at 0.0 and the strings at
 * null.
 */
package app.pay.model;

import com.meituan.robust.ChangeQuickRedirect;

public final class Transaction {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String currency;
    public double amount;
}
