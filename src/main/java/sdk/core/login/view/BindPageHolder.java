package sdk.core.login.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import sdk.core.login.util.InputField;

public class BindPageHolder extends PageView {
    public TextView tipText;
    public InputField phoneInput;
    public TextView bindButton;

    public View createView(Context context, int mode) {
        begin(context, "游客账号升级");
        tipText = text("", "#666666", 26);
        inputField = phoneInput = input("请输入手机号");
        bindButton = button("立即绑定");
        return rootView;
    }
}
