package ui.kit.android.view.layout;

import android.content.Context;

public class LayoutHelper {
    /** The screen the SDK's views are built for. */
    public static Context context;
}
