package app.login.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import sdk.core.login.util.DensityUtil;
import ui.kit.android.view.layout.LayoutHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ToggleImageListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Bitmap expandedBitmap;
    public Bitmap normalBitmap;
    public AccountPickerView owner;

    public ToggleImageListener(AccountPickerView accountPickerView, Bitmap bitmap, Bitmap bitmap2) {
        this.owner = accountPickerView;
        this.normalBitmap = bitmap;
        this.expandedBitmap = bitmap2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 531, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.owner.layout.accountList.getVisibility() == View.VISIBLE) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(300L);
                this.owner.layout.accountList.setAnimation(alphaAnimation);
                this.owner.layout.accountList.setVisibility(View.GONE);
                this.owner.layout.hintButton.setImageBitmap(this.normalBitmap);
                return;
            }
            // List height grows by 80 per account, capped at three rows
            RelativeLayout.LayoutParams layoutParams = LayoutHelper.relativeParams(1, AccountList.accounts.size() < 3 ? AccountList.accounts.size() * 80 : 240);
            layoutParams.setMargins(DensityUtil.px(38), DensityUtil.px(268), DensityUtil.px(38), DensityUtil.px(0));
            this.owner.layout.accountList.setLayoutParams(layoutParams);
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(300L);
            this.owner.layout.accountList.setAnimation(fadeIn);
            this.owner.layout.accountList.setVisibility(View.VISIBLE);
            this.owner.layout.accountList.setSelection(0);
            this.owner.layout.hintButton.setImageBitmap(this.expandedBitmap);
        }
    }
}
