package app.pay.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.pay.model.PaymentInfo;

import com.dortetix.payActivity.PayHistoryActivity;

import java.util.List;

/** The history list: a date header row (itemType 0) before each day's orders (itemType 1). */
public final class PayOrderAdapter extends BaseAdapter {
    public PayHistoryActivity activity;
    public List<PaymentInfo> list;

    public PayOrderAdapter(PayHistoryActivity activity, List<PaymentInfo> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaymentInfo info = list.get(position);
        PayRecordView row = new PayRecordView(activity);
        View view = row.createView("支付成功".equals(info.payStatus) ? "2" : "1");
        if (info.itemType == 0) {
            row.dateBar.setVisibility(View.VISIBLE);
            row.infoLayout.setVisibility(View.GONE);
            row.dateText.setText(info.orderDate);
            return view;
        }
        row.productName.setText("商品名称： " + info.productId);
        row.orderTime.setText(info.orderTime);
        row.payMethod.setText(info.payChannel + "：" + info.orderPrice + "元");
        row.payStatus.setText(info.getPayStatus());
        row.orderNumber.setText("订单编号：" + info.orderId);
        return view;
    }
}
