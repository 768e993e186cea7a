package sdk.core.login.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * A one-line notice of a login page that scrolls while it shows.
 */
public class NoticeText extends TextView {
    public NoticeText(Context context) {
        super(context);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void startScroll() {
        setSelected(true);
    }

    public void stopScroll() {
        setSelected(false);
    }

    public void start() {
        startScroll();
    }

    public void stop() {
        stopScroll();
    }

    public void startCountdown() {
        startScroll();
    }

    public void resetCountdown() {
        stopScroll();
    }

    public void reset() {
        setText("");
        stopScroll();
    }
}
