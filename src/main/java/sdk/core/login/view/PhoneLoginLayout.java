package sdk.core.login.view;

import android.content.Context;
import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import sdk.core.login.util.InputField;

public class PhoneLoginLayout extends PageView {
    public LinearLayout broadcastContainer;
    public InputField phoneInput;
    public ImageView clearButton;
    public TextView clearHint;
    public TextView submitButton;
    public TextView accountLoginButton;
    public TextView dismissLayout;

    public View createView(Context context, int mode) {
        begin(context, "手机号登录");
        historyView = notice();
        broadcastContainer = group();
        inputField = phoneInput = input("请输入手机号");
        clearButton = image();
        clearHint = link("已有账号");
        submitButton = button("获取验证码");
        accountLoginButton = link("账号密码登录");
        dismissLayout = link("微信登录");
        accountLoginButton.setOnClickListener(v -> ((LoginActivity) context).showPage(9));
        return rootView;
    }
}
