package sdk.core.login.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dortetix.loginsdk.WebActivity;
import com.dortetix.loginsdk.controller.LoginActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.request.HttpRequestThread2;
import sdk.core.login.util.InputField;

public class PhoneLoginLayout extends PageView {
    public LinearLayout broadcastContainer;
    public InputField phoneInput;
    public ImageView clearButton;
    public TextView clearHint;
    public TextView submitButton;
    public TextView accountLoginButton;
    public TextView dismissLayout;
    public TextView qqButton;

    public View createView(Context context, int mode) {
        begin(context, "手机号登录");
        broadcastContainer = group();
        historyView = into(broadcastContainer, notice());
        inputField = phoneInput = input("请输入手机号");
        clearButton = image();
        clearHint = link("已有账号");
        submitButton = button("获取验证码");
        accountLoginButton = link("账号密码登录");
        dismissLayout = link("微信登录");
        qqButton = link("QQ登录");
        accountLoginButton.setOnClickListener(v -> ((LoginActivity) context).showPage(9));
        // QQ's sign-in page in WebActivity; its answer comes back to LoginActivity.onActivityResult (100)
        qqButton.setOnClickListener(v -> ((LoginActivity) context).startActivityForResult(
                new Intent(context, WebActivity.class).putExtra("uu", HttpRequestThread2.baseUrl + "qq/login"), 100));
        return rootView;
    }
}
