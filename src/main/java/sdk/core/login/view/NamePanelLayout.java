package sdk.core.login.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import sdk.core.login.util.InputField;

public class NamePanelLayout extends PageView {
    public InputField accountInput;
    public TextView findAccountButton;

    public View createView(Context context, int mode) {
        begin(context, "找回密码");
        inputField = accountInput = input("请输入账号");
        findAccountButton = button("下一步");
        return rootView;
    }
}
