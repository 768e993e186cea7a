/*
 * Container click listener that holds the LoadCallback it was built with; its onClick takes no
 * action.
 */
package ad.nativeui;

import android.view.View;

import ad.kit.sdk.AdContainer;

public class ViewClickListener implements AdContainer.ClickListener {

    public final LoadCallback listener;

    public ViewClickListener(LoadCallback listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View containerView) {
    }
}
