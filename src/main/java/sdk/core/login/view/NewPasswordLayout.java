package sdk.core.login.view;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;
import sdk.core.login.util.InputField;

public class NewPasswordLayout extends PageView {
    public InputField newPasswordInput;
    public InputField confirmPasswordInput;
    public TextView confirmButton;

    public View createView(Context context, int mode) {
        begin(context, "设置新密码");
        inputField = newPasswordInput = input("请输入新密码");
        secondInput = confirmPasswordInput = input("请再次输入新密码");
        confirmButton = button("确定");
        newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        return rootView;
    }
}
