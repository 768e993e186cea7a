package sdk.core.login.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class LoginPanelLayout extends PageView {
    public TextView placeholderView;
    public ImageView imageView;
    public TextView finishButton;
    public TextView cancelButton;

    public View createView(Context context, int mode) {
        begin(context, "扫码");
        placeholderView = text("加载中...", "#666666", 26);
        imageView = image();
        finishButton = button("完成");
        cancelButton = link("取消");
        return rootView;
    }
}
