package sdk.core.login.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import sdk.core.login.util.InputField;

public class SmsPageLayout extends PageView {
    public TextView hintView;
    public InputField codeInput;
    public TextView sendCodeButton;
    public TextView submitButton;

    public View createView(Context context, int mode) {
        begin(context, "短信登录");
        hintView = text("", "#666666", 26);
        inputField = codeInput = input("请输入6位验证码");
        sendCodeButton = button("获取验证码");
        submitButton = button("登录");
        return rootView;
    }
}
