package sdk.core.login.model;

/**
 * The phone-bind request being built: account, bind type, account kind, guest flag and phone.
 */
public class ReportInfo {
    public String account;
    public String bindType;
    public String accountKind;
    public String guestFlag;
    public String phone;
}
