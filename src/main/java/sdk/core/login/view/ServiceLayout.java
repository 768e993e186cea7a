package sdk.core.login.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import ui.kit.android.view.layout.LayoutHelper;

public class ServiceLayout extends PageView {
    public TextView descView;
    public TextView tipView;
    public ProgressBar progressBar;
    public TextView sizeText;
    public TextView downloadButton;
    public LinearLayout divider;
    public TextView closeView;
    public TextView cancelButton;

    public View createView(Context context, int mode) {
        begin(context, "");
        descView = text("", "#666666", 26);
        tipView = text("当前为非WiFi网络", "#666666", 26);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(1000);
        body.addView(progressBar, LayoutHelper.linearParams(1, 0));
        sizeText = text("", "#666666", 26);
        downloadButton = button("下载游戏");
        divider = group();
        closeView = link("进入游戏");
        cancelButton = link("取消下载");
        return rootView;
    }
}
