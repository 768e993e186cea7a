/*
 * Restarts the app from a dialog button. Clicking launches MainActivity in a fresh, cleared task
 * and then ends the current process. The patch proxy may take the click first.
 */
package app.webview;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

import com.dortetix.h5game.MainActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RestartOnClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(
                new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 281,
                new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(MainActivity.mainActivity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MainActivity.mainActivity.startActivity(intent);
        // startActivity runs before the kill, so the relaunch request has already been handed to
        // the system when this process dies.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
