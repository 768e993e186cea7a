package app.login.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import sdk.core.login.model.SavedAccount;
import sdk.core.login.util.DensityUtil;
import ui.kit.android.view.layout.LayoutHelper;

/**
 * The saved accounts of the account list: each row shows the account and a delete button, which asks
 * first (DeleteClickListener).
 */
public class AccountAdapter extends BaseAdapter {
    public Context context;
    public List<SavedAccount> accounts;
    public AccountListView listener;

    public AccountAdapter(Context context, List<SavedAccount> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(DensityUtil.px(80));
        TextView name = LayoutHelper.addTextView(row, accounts.get(position).getDisplayName(), "#333333", 28,
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        name.setPadding(DensityUtil.px(20), 0, 0, 0);
        TextView delete = LayoutHelper.addTextView(row, "删除", "#f35555", 26, LayoutHelper.linearParams(0, 0));
        delete.setPadding(DensityUtil.px(20), 0, DensityUtil.px(20), 0);
        delete.setOnClickListener(new DeleteClickListener(this, position));
        row.setBackgroundColor(Color.parseColor("#f5f5f5"));
        return row;
    }
}
