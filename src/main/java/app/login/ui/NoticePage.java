/*
 * Notice page hosted in LoginActivity's root layout. The constructor builds the layout and wires
 * the agree toggle and the confirm button. showNotice fills the title and body from NoticeData.
 * BindNowClickListener reads agreed and phone on confirm, so both must hold their final values
 * before the user presses it.
 */
package app.login.ui;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import sdk.core.login.model.NoticeData;
import sdk.core.login.view.NoticePageLayout;
import app.login.web.util.HtmlImageGetter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NoticePage extends BasePage {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true on confirm, the account stored for phone receives the notice mark.
     */
    public boolean agreed;
    public String phone;
    public NoticePageLayout pageView;

    public NoticePage(LoginActivity controller) {
        this.controller = controller;
        pageView = new NoticePageLayout();
        // The view is added at construction, so every new NoticePage adds another view to the root
        // layout.
        controller.rootLayout.addView(pageView.createView(controller, 0));
        pageView.toggleButton.setOnClickListener(new ToggleIconClickListener(this));
        pageView.confirmButton.setOnClickListener(new BindNowClickListener(this));
    }

    public final void showNotice(NoticeData notice) {
        if (PatchProxy.proxy(new Object[]{notice}, this, changeQuickRedirect, false, 509, new Class[]{NoticeData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only one of the two containers is made visible below; the other keeps the layout's
        // default visibility.
        pageView.titleView.setText(notice.title);
        // 按type区分展示模式

        if ("url".equals(notice.type)) {
            // Type "url" loads notice.url in the web view. Any other type, including null, renders
            // notice.html as HTML text.
            pageView.webContainer.setVisibility(View.VISIBLE);
            pageView.webView.loadUrl(notice.url);
        } else {
            pageView.htmlContainer.setVisibility(View.VISIBLE);
            // LinkMovementMethod makes links in the HTML clickable, and HtmlImageGetter, bound to
            // htmlText, supplies the images for img tags.
            pageView.htmlText.setMovementMethod(LinkMovementMethod.getInstance());
            HtmlImageGetter html = new HtmlImageGetter(this.controller, this.pageView.htmlText);
            pageView.htmlText.setText(Html.fromHtml(notice.html, html, null));
        }
    }
}
