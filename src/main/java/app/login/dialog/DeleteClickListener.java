/*
 * Answers a tap on a row's delete control with a yes/no dialog naming that row's account; the yes
 * button gets a ConfirmClickListener that reads this object's holder and position back.
 */
package app.login.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeleteClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AccountAdapter holder;
    /**
     * Index into holder.accounts, fixed at construction; it must be valid when tapped, since the
     * display name is fetched with get.
     */
    public final int position;

    public DeleteClickListener(AccountAdapter accountAdapter, int i) {
        this.holder = accountAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 345, new Class[]{View.class}, Void.TYPE).isSupported) {
            StringBuilder sb = new StringBuilder("imDelete.setOnClickListener = ");
            sb.append(this.position);
            StringBuilder sb2 = new StringBuilder("确定要删除\"");
            sb2.append(this.holder.accounts.get(this.position).getDisplayName());
            sb2.append("\"吗？");
            // The no button has a null listener, so it only closes the dialog.
            new AlertDialog.Builder(this.holder.context).setTitle("删除").setMessage(sb2.toString()).setPositiveButton("是", new ConfirmClickListener(this)).setNegativeButton("否", null).show();
        }
    }
}
