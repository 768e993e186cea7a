package sdk.core.login.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import ui.kit.android.view.layout.LayoutHelper;

public class NoticePageLayout extends PageView {
    public LinearLayout webContainer;
    public WebView webView;
    public LinearLayout htmlContainer;
    public TextView htmlText;
    public ImageView toggleButton;
    public TextView confirmButton;

    public View createView(Context context, int mode) {
        begin(context, "公告");
        webContainer = group();
        webView = new WebView(context);
        webContainer.addView(webView, LayoutHelper.linearParams(1, 400));
        htmlContainer = group();
        htmlText = text("", "#666666", 26);
        toggleButton = image();
        confirmButton = button("知道了");
        return rootView;
    }
}
