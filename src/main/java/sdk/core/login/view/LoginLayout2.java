package sdk.core.login.view;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;
import sdk.core.login.util.InputField;

public class LoginLayout2 extends PageView {
    public TextView phoneView;
    public InputField usernameInput;
    public InputField passwordInput;
    public TextView confirmButton;

    public View createView(Context context, int mode) {
        begin(context, "设置密码");
        phoneView = text("", "#666666", 26);
        inputField = usernameInput = input("请输入密码");
        secondInput = passwordInput = input("请再次输入密码");
        confirmButton = button("确定");
        usernameInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        return rootView;
    }

    public void setPhone(String phone) {
        phoneView.setText(phone);
    }
}
