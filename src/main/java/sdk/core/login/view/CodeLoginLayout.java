package sdk.core.login.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import sdk.core.login.util.InputField;

public class CodeLoginLayout extends PageView {
    public TextView sentHintText;
    public InputField codeInput;
    public TextView sendCodeButton;
    public TextView confirmButton;

    public View createView(Context context, int mode) {
        begin(context, "找回密码");
        sentHintText = text("", "#666666", 26);
        inputField = codeInput = input("请输入验证码");
        sendCodeButton = button("获取验证码");
        confirmButton = button("下一步");
        return rootView;
    }
}
