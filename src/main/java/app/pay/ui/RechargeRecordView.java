package app.pay.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.pay.util.ScreenAdapter;

import com.dortetix.payActivity.PayHistoryActivity;

/** The recharge history screen: a title bar with its close button, the record list and the empty note. */
public final class RechargeRecordView {
    public Context context;
    public PayHistoryActivity activity;
    public ListView recordList;
    public TextView emptyLayout;
    public PayOrderAdapter adapter;

    public RechargeRecordView(Context context, PayHistoryActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    public final View createView() {
        RelativeLayout root = new RelativeLayout(context);
        root.setBackgroundColor(Color.WHITE);
        RelativeLayout titleBar = new RelativeLayout(context);
        titleBar.setId(1);
        titleBar.setBackgroundColor(Color.BLACK);
        TextView close = new TextView(context);
        close.setText("返回");
        close.setTextColor(Color.WHITE);
        close.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.scalePixels(30));
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new PayCloseListener(this));
        titleBar.addView(close, new RelativeLayout.LayoutParams(ScreenAdapter.scalePixels(120), -1));
        TextView title = new TextView(context);
        title.setText("充值记录");
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.scalePixels(36));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, -2);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(title, titleParams);
        root.addView(titleBar, new RelativeLayout.LayoutParams(-1, ScreenAdapter.scalePixels(90)));

        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(-1, -1);
        listParams.addRule(RelativeLayout.BELOW, 1);
        recordList = new ListView(context);
        root.addView(recordList, listParams);
        emptyLayout = new TextView(context);
        emptyLayout.setText("暂无充值记录");
        emptyLayout.setTextColor(Color.parseColor("#8c8c8c"));
        emptyLayout.setGravity(Gravity.CENTER);
        emptyLayout.setVisibility(View.GONE);
        root.addView(emptyLayout, listParams);
        return root;
    }
}
