/*
 * Handles the notice page's confirm button. If the user agreed, it stamps the current mark into
 * the stored account for the page's phone and rewrites the saved account list. Either way it then
 * steps back a page.
 */
package app.login.ui;

import android.content.Context;
import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import app.login.web.config.StoreKeys;
import app.login.util.ApkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindNowClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NoticePage page;

    public BindNowClickListener(NoticePage noticePage) {
        this.page = noticePage;
    }

    @Override
    public final void onClick(View v) {
        // When a Robust patch handles this click, PatchProxy reports isSupported and the body is
        // skipped.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 511, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        NoticePage noticePage = this.page;
        if (noticePage.agreed) {
            LoginActivity controller = noticePage.controller;
            String phone = noticePage.phone;
            // The update and save sit behind AccountList's own patch hook, so a patch for that
            // (Context, String) entry replaces both.
            if (!PatchProxy.proxy(new Object[]{controller, phone}, null, AccountList.changeQuickRedirect, true, 589, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
                // The login was saved before page 21 showed (checkLoginFinish), so findAccount finds it.
                AccountList.findAccount(phone).extras.put(StoreKeys.NOTICE_MARK, ApkUtils.currentMark());
                // Serialises the whole in-memory account list, not just this entry, and stores it
                // under "Leshusdk2", so the mark survives a restart.
                AccountList.saveString(controller, "Leshusdk2", AccountList.listToJson(AccountList.accounts));
            }
        }
        // Runs even when agreed is false, so declining still leaves the notice page.
        LoginActivity.instance.onPageBack();
    }
}
