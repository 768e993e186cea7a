package app.login.dialog;

/**
 * The page that lists the saved accounts; told when one is deleted.
 */
public interface AccountListView {
    void onAccountDeleted(int position);
}
