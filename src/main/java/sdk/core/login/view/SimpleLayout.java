package sdk.core.login.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class SimpleLayout extends PageView {
    public TextView registerButton;
    public TextView guestButton;

    public View createView(Context context, int mode) {
        begin(context, "注册或游客试玩");
        registerButton = button("注册账号");
        guestButton = link("游客试玩");
        return rootView;
    }
}
