package sdk.core.login.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import sdk.core.login.util.InputField;
import ui.kit.android.view.layout.LayoutHelper;

public class LoginLayout extends PageView {
    public LinearLayout hintView;
    public ImageView iconView;
    public InputField selectedName;
    public ImageView hintButton;
    public ListView accountList;
    public TextView loginButton;
    public TextView backButton;
    public TextView closeButton;

    public View createView(Context context, int mode) {
        begin(context, "选择账号");
        hintView = group();
        historyView = notice();
        iconView = image();
        inputField = selectedName = input("");
        hintButton = image();
        accountList = new ListView(context);
        accountList.setVisibility(View.GONE);
        body.addView(accountList, LayoutHelper.linearParams(1, 0));
        loginButton = button("进入游戏");
        backButton = link("其他方式登录");
        closeButton = link("关闭");
        return rootView;
    }
}
