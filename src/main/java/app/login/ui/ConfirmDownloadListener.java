package app.login.ui;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmDownloadListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DownloadStartListener owner;

    public ConfirmDownloadListener(DownloadStartListener downloadStartListener) {
        this.owner = downloadStartListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 571, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            DownloadHost.confirmDownload(this.owner.activity, true);
        }
    }
}
