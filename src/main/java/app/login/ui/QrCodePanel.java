package app.login.ui;

import android.view.View;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import sdk.core.login.util.DensityUtil;
import sdk.core.login.view.LoginPanelLayout;

/**
 * Shows the captcha bitmap from LoginActivity in a fixed-width image view. The panel view is added
 * to the overlay layout as soon as the object is built.
 */
public final class QrCodePanel
                              extends BasePage {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LoginPanelLayout panel;
    public String qrText;

    public QrCodePanel(LoginActivity loginActivity) {
        this.controller = loginActivity;
        this.panel = new LoginPanelLayout();
        this.controller.rootLayout.addView(this.panel.createView(this.controller, 0));
        this.panel.finishButton.setOnClickListener(new FinishClickListener(this));
        this.panel.cancelButton.setOnClickListener(new CancelClickListener(this));
        this.panel.imageView.setOnClickListener(new AgreementClickListener(this));
        // Runs before qrText is set. A null captchaBitmap leaves the placeholder showing.
        showQrCode(LoginActivity.avatarBitmap);
        this.qrText = LoginActivity.tipMessage;
    }

    public final void showQrCode(Bitmap bitmap) {
        // A null bitmap returns before any view changes, so the placeholder stays visible.
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 540, new Class[]{Bitmap.class}, Void.TYPE).isSupported || bitmap == null) {
            return;
        }
        this.panel.placeholderView.setVisibility(View.GONE);
        this.panel.imageView.setVisibility(View.VISIBLE);
        int width = DensityUtil.px(522);
        // Height keeps the bitmap's aspect ratio in integer math, e.g. a 300x600 bitmap at a width
        // of 522 gives 600*522/300 = 1044.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.px(522), bitmap.getHeight() * width / bitmap.getWidth());
        this.panel.imageView.setLayoutParams(layoutParams);
        this.panel.imageView.setImageBitmap(bitmap);
    }
}
