package app.login.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.login.data.AccountInfo;
import app.login.data.ImageDecoder;
import app.login.data.LoginInfo2;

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
        AccountInfo accountInfo = ProviderList.accounts.get(i);
        this.host.layout.accountNameText.setText(accountInfo.getDisplayName());
        this.host.layout.accountIcon.setImageBitmap(ImageDecoder.decode(AccountPickerView.getIconData(accountInfo)));
        LoginInfo2 loginInfo2 = LoginActivity.loginInfo;
        loginInfo2.accountType = accountInfo.accountType;
        loginInfo2.userName = accountInfo.userName;
        loginInfo2.password = accountInfo.password;
        loginInfo2.displayName = accountInfo.getDisplayName();
        LoginActivity.loginInfo.deviceToken = accountInfo.deviceToken;
        LoginActivity.loginInfo.extra = accountInfo.extra;
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(300L);
        this.host.layout.accountList.setAnimation(animation);
        this.host.layout.accountList.setVisibility(8);
        this.host.layout.dropdownArrow.setImageBitmap(this.logoBitmap);
    }
}
