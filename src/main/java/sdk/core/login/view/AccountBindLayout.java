package sdk.core.login.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class AccountBindLayout extends PageView {
    public TextView phoneText;
    public TextView bindPhoneButton;
    public TextView emailText;
    public TextView bindEmailButton;

    public View createView(Context context, int mode) {
        begin(context, "找回密码");
        phoneText = text("", "#666666", 26);
        bindPhoneButton = button("通过手机找回");
        emailText = text("", "#666666", 26);
        bindEmailButton = button("通过邮箱找回");
        return rootView;
    }
}
