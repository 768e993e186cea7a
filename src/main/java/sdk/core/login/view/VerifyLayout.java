package sdk.core.login.view;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import sdk.core.login.util.InputField;

public class VerifyLayout extends PageView {
    public LinearLayout messageBar;
    public InputField usernameInput;
    public LinearLayout historyLayout;
    public ImageView historyIcon;
    public InputField passwordInput;
    public LinearLayout passwordToggle;
    public ImageView toggleImage;
    public TextView usernameLoginButton;
    public TextView saveButton;
    public TextView registerButton;
    public TextView loginModeButton;
    public TextView navButton;

    public View createView(Context context, int mode) {
        begin(context, "账号登录");
        messageBar = group();
        historyView = notice();
        inputField = usernameInput = input("请输入账号");
        historyLayout = group();
        historyIcon = image();
        secondInput = passwordInput = input("请输入密码");
        passwordToggle = group();
        toggleImage = image();
        usernameLoginButton = button("登录");
        saveButton = link("忘记密码");
        registerButton = link("注册账号");
        loginModeButton = link("手机号登录");
        navButton = link("返回");
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        registerButton.setOnClickListener(v -> ((LoginActivity) context).showPage(6));
        return rootView;
    }
}
