package app.pay.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.pay.model.OrderItem;
import app.pay.model.PayInfo;
import app.pay.util.ScreenAdapter;

import com.dortetix.payActivity.MainPayActivity;
import com.dortetix.payActivity.WebNoticeActivity;

/**
 * The pay screen: title bar with close and record buttons, the notice strip, the product and its
 * amount, the Alipay/WeChat/bank choice (kept in the "pay_data" preferences as modeType), the pay
 * button and the loading overlay with its tip.
 */
public final class PayLayout {
    public Context context;
    public MainPayActivity activity;
    public RelativeLayout contentView;
    public TextView recordButton;
    public TextView payNowButton;
    public TextView noticeText;
    public RelativeLayout loadingOverlay;
    public TextView tipText;
    public TextView[] options = new TextView[3];
    public SharedPreferences.Editor prefsEditor;
    public OrderItem notice;

    public PayLayout(Context context, MainPayActivity activity) {
        this.context = context;
        this.activity = activity;
        SharedPreferences prefs = context.getSharedPreferences("pay_data", Context.MODE_PRIVATE);
        this.prefsEditor = prefs.edit();
        this.contentView = new RelativeLayout(context);
        this.contentView.setBackgroundColor(Color.parseColor("#f2f2f2"));

        // 标题栏
        RelativeLayout titleBar = new RelativeLayout(context);
        titleBar.setId(1);
        titleBar.setBackgroundColor(Color.parseColor("#000000"));
        TextView close = text("返回", 30, Color.WHITE);
        close.setOnClickListener(new PayCloseClickListener(this));
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ScreenAdapter.scalePixels(120), -1);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleBar.addView(close, closeParams);
        TextView title = text("充值中心", 36, Color.WHITE);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, -1);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(title, titleParams);
        this.recordButton = text("充值记录", 30, Color.WHITE);
        RelativeLayout.LayoutParams recordParams = new RelativeLayout.LayoutParams(ScreenAdapter.scalePixels(160), -1);
        recordParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleBar.addView(this.recordButton, recordParams);
        this.contentView.addView(titleBar, new RelativeLayout.LayoutParams(-1, ScreenAdapter.scalePixels(90)));

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(-1, -2);
        bodyParams.addRule(RelativeLayout.BELOW, 1);
        this.contentView.addView(body, bodyParams);

        // 公告
        this.noticeText = text("公告：暂无", 26, Color.parseColor("#8a5a00"));
        this.noticeText.setBackgroundColor(Color.parseColor("#fff3cd"));
        this.noticeText.setGravity(Gravity.CENTER_VERTICAL);
        this.noticeText.setPadding(ScreenAdapter.scalePixels(30), ScreenAdapter.scalePixels(15), ScreenAdapter.scalePixels(30), ScreenAdapter.scalePixels(15));
        this.noticeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotice();
            }
        });
        body.addView(this.noticeText, new LinearLayout.LayoutParams(-1, -2));

        // 商品信息
        PayInfo product = activity.productInfo;
        MainPayActivity.payAmount = product.amount;
        body.addView(row("商品名称：" + (product.body == null ? "" : product.body), Color.parseColor("#333333")), rowParams());
        body.addView(row("支付金额：" + product.amount + "元", Color.parseColor("#f35555")), rowParams());

        // 支付方式
        body.addView(row("请选择支付方式", Color.parseColor("#8c8c8c")), rowParams());
        String[] names = {"支付宝", "微信", "银行卡"};
        View.OnClickListener[] listeners = {new AlipayModeClickListener(this), new WechatModeClickListener(this), new BankModeClickListener(this)};
        for (int i = 0; i < 3; i++) {
            this.options[i] = text(names[i], 32, Color.parseColor("#333333"));
            this.options[i].setOnClickListener(listeners[i]);
            body.addView(this.options[i], rowParams());
        }
        MainPayActivity.pendingPayCount = prefs.getInt("modeType", 0);
        setSelectedOption(MainPayActivity.pendingPayCount);

        this.payNowButton = text("立即支付", 34, Color.WHITE);
        this.payNowButton.setBackgroundColor(Color.parseColor("#f35555"));
        LinearLayout.LayoutParams payParams = rowParams();
        payParams.topMargin = ScreenAdapter.scalePixels(40);
        body.addView(this.payNowButton, payParams);

        // 加载层
        this.loadingOverlay = new RelativeLayout(context);
        this.loadingOverlay.setBackgroundColor(Color.parseColor("#99000000"));
        this.loadingOverlay.setClickable(true);
        this.tipText = text("", 30, Color.WHITE);
        RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(-2, -2);
        tipParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.loadingOverlay.addView(this.tipText, tipParams);
        this.loadingOverlay.setVisibility(View.GONE);
        this.contentView.addView(this.loadingOverlay, new RelativeLayout.LayoutParams(-1, -1));
    }

    /** Shows the notice: its title and message on the strip; its url opens on a tap. */
    public final void bindData(OrderItem item) {
        this.notice = item;
        String title = TextUtils.isEmpty(item.title) ? "公告" : item.title;
        this.noticeText.setText(title + "：" + (item.subtitle == null ? "" : item.subtitle));
    }

    public final void openNotice() {
        if (notice == null || TextUtils.isEmpty(notice.orderId)) {
            return;
        }
        Intent intent = new Intent(activity, WebNoticeActivity.class);
        intent.putExtra("data_url", notice.orderId);
        intent.putExtra("data_title", notice.title);
        activity.startActivity(intent);
    }

    public final void setTipText(String text) {
        this.tipText.setText(text);
    }

    /** Marks option 0 Alipay, 1 WeChat or 2 bank card as chosen. */
    public final void setSelectedOption(int index) {
        for (int i = 0; i < options.length; i++) {
            boolean selected = i == index;
            options[i].setBackgroundColor(selected ? Color.parseColor("#51B8E1") : Color.WHITE);
            options[i].setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
            options[i].setSelected(selected);
        }
    }

    private TextView text(String value, int size, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.scalePixels(size));
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private TextView row(String value, int color) {
        TextView view = text(value, 30, color);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    private LinearLayout.LayoutParams rowParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, ScreenAdapter.scalePixels(80));
        params.setMargins(ScreenAdapter.scalePixels(40), ScreenAdapter.scalePixels(15), ScreenAdapter.scalePixels(40), 0);
        return params;
    }
}
