package sdk.core.login.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import sdk.core.login.util.InputField;

public class PhoneBindLayout extends PageView {
    public InputField phoneInput;
    public TextView submitButton;
    public TextView backButton;

    public View createView(Context context, int mode) {
        begin(context, "账号手机绑定");
        inputField = phoneInput = input("请输入手机号");
        submitButton = button("获取验证码");
        backButton = link("返回");
        return rootView;
    }
}
