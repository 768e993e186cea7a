package sdk.core.login.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class ContentLayout extends PageView {
    public TextView passwordText;
    public TextView accountText;
    public TextView switchButton;

    public View createView(Context context, int mode) {
        begin(context, "");
        passwordText = text("", "#666666", 26);
        accountText = text("", "#666666", 26);
        switchButton = button("切换账号");
        return rootView;
    }
}
