package sdk.core.login.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.login.ui.ContentPanel;
import sdk.core.login.util.DensityUtil;
import sdk.core.login.util.InputField;
import ui.kit.android.view.layout.LayoutHelper;

/**
 * One page of LoginActivity, built in code: a card with a title, the page's fields and buttons.
 * inputField is the field that takes focus when the page shows.
 */
public class PageView {
    public View rootView;
    public TextView titleView;
    public InputField inputField;
    public InputField secondInput;
    public NoticeText historyView;
    protected LinearLayout body;

    public void show() {
        rootView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    public void refreshTitle() {
        titleView.requestLayout();
    }

    /** The card with its title; the page's views go into body. */
    protected View begin(Context context, String title) {
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = DensityUtil.px(24);
        body.setPadding(pad, pad, pad, pad);
        body.setBackgroundDrawable(ContentPanel.roundedBackground(Color.parseColor("#ffffff"), DensityUtil.px(16)));
        body.setLayoutParams(LayoutHelper.relativeParams(1, 0));
        titleView = text(title, "#333333", 34);
        body.setVisibility(View.GONE);
        rootView = body;
        return body;
    }

    protected InputField input(String hint) {
        InputField field = new InputField(body.getContext());
        field.setHint(hint);
        field.setSingleLine(true);
        field.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.px(28));
        body.addView(field, LayoutHelper.linearParams(1, 88));
        return field;
    }

    protected TextView button(String label) {
        TextView button = text(label, "#ffffff", 30);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundDrawable(ContentPanel.roundedBackground(Color.parseColor("#b1a28d"), DensityUtil.px(6)));
        button.setLayoutParams(LayoutHelper.linearParams(1, 80));
        return button;
    }

    protected TextView link(String label) {
        return text(label, "#3a7bd5", 26);
    }

    protected TextView text(String label, String color, int size) {
        return LayoutHelper.addTextView(body, label, color, size, LayoutHelper.linearParams(0, 0));
    }

    protected NoticeText notice() {
        NoticeText notice = new NoticeText(body.getContext());
        notice.setTextColor(Color.parseColor("#f35555"));
        body.addView(notice, LayoutHelper.linearParams(1, 0));
        return notice;
    }

    protected ImageView image() {
        ImageView image = new ImageView(body.getContext());
        body.addView(image, LayoutHelper.linearParams(40, 40));
        return image;
    }

    /** Moves a view just built into one of the page's groups. */
    protected <V extends View> V into(LinearLayout group, V view) {
        body.removeView(view);
        group.addView(view);
        return view;
    }

    protected LinearLayout group() {
        LinearLayout group = new LinearLayout(body.getContext());
        body.addView(group, LayoutHelper.linearParams(1, 0));
        return group;
    }
}
