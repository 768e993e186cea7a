package sdk.core.login.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dortetix.loginsdk.controller.LoginActivity;

/**
 * Takes the picture that ImageDownloadThread fetched (obj) into LoginActivity.avatarBitmap, and onto the
 * QR page when it is open.
 */
public class SdkHandler extends Handler {
    public SdkHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj instanceof Bitmap) {
            LoginActivity.avatarBitmap = (Bitmap) msg.obj;
            // the QR page, built before the picture came, shows it and opens its link
            LoginActivity activity = LoginActivity.instance;
            if (activity != null && activity.qrCodePanel != null) {
                activity.qrCodePanel.showQrCode(LoginActivity.avatarBitmap);
                activity.qrCodePanel.qrText = LoginActivity.tipMessage;
            }
        }
    }
}
