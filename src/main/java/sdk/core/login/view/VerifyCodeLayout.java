package sdk.core.login.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import sdk.core.login.util.InputField;

public class VerifyCodeLayout extends PageView {
    public LinearLayout normalLayout;
    public InputField phoneInput;
    public LinearLayout verifyLayout;
    public TextView phoneText;
    public TextView passwordText;
    public TextView codeText;
    public InputField codeInput;
    public TextView getCodeButton;
    public TextView submitButton;

    public View createView(Context context, int mode) {
        begin(context, "实名认证");
        normalLayout = group();
        phoneInput = input("请输入手机号");
        verifyLayout = group();
        phoneText = text("", "#666666", 26);
        passwordText = text("", "#666666", 26);
        codeText = text("", "#666666", 26);
        inputField = codeInput = input("请输入验证码");
        getCodeButton = button("获取验证码");
        submitButton = button("提交");
        return rootView;
    }
}
