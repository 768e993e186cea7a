package app.pay.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Plain data holder for an order's status reply; status and account both start as null.
 */
public final class BankAccount {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String status;
    public String account;
}
