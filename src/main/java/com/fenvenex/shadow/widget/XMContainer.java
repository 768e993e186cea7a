package com.fenvenex.shadow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout that shows every touch on it, children's included, to its touch listener first.
 */
public class XMContainer extends FrameLayout {
    public View.OnTouchListener touchListener;

    public XMContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXMOnTouchListener(View.OnTouchListener listener) {
        touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(this, event);
        }
        return super.dispatchTouchEvent(event);
    }
}
