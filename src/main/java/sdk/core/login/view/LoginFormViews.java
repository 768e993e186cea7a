package sdk.core.login.view;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import sdk.core.login.util.InputField;

public class LoginFormViews extends PageView {
    public InputField usernameInput;
    public InputField passwordInput;
    public LinearLayout passwordToggleButton;
    public ImageView visibilityIcon;
    public TextView accountLoginButton;
    public TextView modeButton;
    public TextView navigateButton;
    public TextView protocolButton;

    public View createView(Context context, int mode) {
        begin(context, "注册账号");
        inputField = usernameInput = input("6~20位数字/字母/下划线");
        secondInput = passwordInput = input("请输入6~20位密码");
        passwordToggleButton = group();
        visibilityIcon = image();
        accountLoginButton = button("注册并登录");
        modeButton = link("已有账号，去登录");
        navigateButton = link("手机号登录");
        protocolButton = link("用户协议");
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        return rootView;
    }
}
