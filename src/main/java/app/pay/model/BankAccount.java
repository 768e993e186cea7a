package app.pay.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Plain data holder; bank name and account both start as null.
 */
public final class BankAccount {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bankName;
    public String account;
}
