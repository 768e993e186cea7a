package sdk.core.login.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
        historyView = into(hintView, notice());
        LinearLayout selection = group();
        iconView = into(selection, image());
        inputField = selectedName = into(selection, input(""));
        hintButton = into(selection, image());
        selectedName.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutHelper.size(88), 1));
        selectedName.setKeyListener(null);
        loginButton = button("进入游戏");
        backButton = link("其他方式登录");
        closeButton = link("微信登录");
        // the saved accounts drop down over the card, below the selection (ToggleImageListener places them)
        RelativeLayout frame = new RelativeLayout(context);
        frame.addView(body);
        body.setVisibility(View.VISIBLE);
        accountList = new ListView(context);
        accountList.setBackgroundColor(Color.WHITE);
        accountList.setVisibility(View.GONE);
        frame.addView(accountList, LayoutHelper.relativeParams(1, 0));
        frame.setVisibility(View.GONE);
        rootView = frame;
        return rootView;
    }
}
