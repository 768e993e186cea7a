package sdk.core.login.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class ServiceEntryLayout extends PageView {
    public TextView entryButton;

    public View createView(Context context, int mode) {
        begin(context, "联系客服");
        entryButton = button("返回");
        return rootView;
    }
}
