package sdk.core.login.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import sdk.core.login.util.InputField;

public class PhonePageLayout extends PageView {
    public InputField nameInput;
    public InputField idNumberInput;
    public InputField phoneInput;
    public TextView loginButton;

    public View createView(Context context, int mode) {
        begin(context, "实名认证");
        inputField = nameInput = input("请输入真实姓名");
        idNumberInput = input("请输入身份证号");
        phoneInput = input("请输入手机号");
        loginButton = button("提交");
        return rootView;
    }

    public void setBoundPhone(String phone) {
        phoneInput.setText(phone);
        phoneInput.setEnabled(false);
    }
}
