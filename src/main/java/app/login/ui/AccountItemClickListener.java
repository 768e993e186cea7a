package app.login.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import sdk.core.login.model.SavedAccount;
import app.pay.util.Base64ImageDecoder;
import sdk.core.login.model.LoginInfo2;

public final class AccountItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AccountPickerView host;
    public Bitmap logoBitmap;

    public AccountItemClickListener(AccountPickerView accountPickerView, Bitmap bitmap) {
        this.host = accountPickerView;
        this.logoBitmap = bitmap;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, 533, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.host.adapter.notifyDataSetChanged();
        SavedAccount accountInfo = AccountList.accounts.get(i);
        this.host.layout.selectedName.setText(accountInfo.getDisplayName());
        this.host.layout.iconView.setImageBitmap(Base64ImageDecoder.decode(AccountPickerView.getIconData(accountInfo)));
        LoginInfo2 loginInfo2 = LoginActivity.loginInfo;
        loginInfo2.loginType = accountInfo.loginType;
        loginInfo2.name = accountInfo.name;
        loginInfo2.password = accountInfo.password;
        loginInfo2.displayName = accountInfo.getDisplayName();
        LoginActivity.loginInfo.phoneToken = accountInfo.phoneToken;
        LoginActivity.loginInfo.extra = accountInfo.extras;
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(300L);
        this.host.layout.accountList.setAnimation(animation);
        this.host.layout.accountList.setVisibility(View.GONE);
        this.host.layout.hintButton.setImageBitmap(this.logoBitmap);
    }
}
