package sdk.core.login.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import sdk.core.login.util.InputField;

public class PhoneCodeLayout extends PageView {
    public InputField phoneInput;
    public InputField codeInput;
    public TextView hintView;
    public TextView sendButton;
    public TextView submitButton;

    public View createView(Context context, int mode) {
        begin(context, "手机绑定");
        phoneInput = input("手机号");
        inputField = codeInput = input("请输入验证码");
        hintView = text("", "#666666", 26);
        sendButton = button("获取验证码");
        submitButton = button("确定");
        return rootView;
    }
}
