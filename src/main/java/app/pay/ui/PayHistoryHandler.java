/*
 * Handler that receives the results of history requests. A message with what 0 and arg1 7 carries
 * the raw JSON in obj; it is parsed into PaymentInfo rows that are added to the activity's
 * historyList, with a date header row inserted whenever the date changes. The total page count
 * goes into PayHistoryActivity.historyFlag, which PayHistoryScrollListener reads to stop paging.
 * The empty layout, list and adapter are then refreshed and isLoading is cleared. A message with
 * what -1 shows obj as a toast.
 */
package app.pay.ui;

import android.view.View;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.pay.model.PaymentInfo;
import com.dortetix.payActivity.PayHistoryActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易记录主处理器
 * 作用:接收历史订单请求结果,解析并更新列表显示
 */
public final class PayHistoryHandler extends Handler {

    /**
     * Activity whose list, paging flags and history view this handler reads and updates.
     */
    public PayHistoryActivity activity;

    public PayHistoryHandler(PayHistoryActivity act) {
        activity = act;
    }

    @Override
    public final void handleMessage(Message m) {
        // Robust 热修复补丁拦截
        if (PatchProxy.proxy(new Object[]{m}, this, changeQuickRedirect, false, 1813, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        // Other what values are ignored. Within what 0, only arg1 7 is handled; any other arg1
        // falls through and does nothing.
        if (m.what == 0) {
            String rawResp = (String) m.obj;
            new PayRequestThread();

            if (m.arg1 == 7) {
                // 解析响应JSON填入订单列表并返回总页数,hasMore 为真时先清空列表
                List<PaymentInfo> list = activity.historyList;
                // The scroll listener sets hasMore false before it fetches a later page, so rows
                // from that page are added after the rows already loaded.
                int clearList = activity.hasMore ? 1 : 0;
                // If a patch of PayRequestThread's parse routine handles the call, it returns the
                // page count and the inline parse below is skipped, including the list clear.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{list, rawResp, new Byte((byte) clearList)}, null, PayRequestThread.changeQuickRedirect, true, 1857, new Class[]{List.class, String.class, Boolean.TYPE}, Integer.TYPE);
                int totalPg;
                if (result.isSupported) {
                    totalPg = (Integer) result.result;
                } else {
                    if (clearList != 0) {
                        list.clear();
                        // After this reset, the first dated row of the fresh list is compared
                        // against an empty value and so gets a header.
                        PayRequestThread.lastOrderDate = "";
                    }
                    // totalPg stays 0 when the response has no extra or no totalPage, and keeps
                    // whatever value it had reached if parsing throws.
                    totalPg = 0;
                    try {
                        JSONObject resp = new JSONObject(rawResp);
                        if (!resp.isNull("extra")) {
                            JSONObject extra = resp.getJSONObject("extra");
                            if (!extra.isNull("count")) {
                                Integer.valueOf(extra.getString("count")).intValue();
                            }
                            // totalPage is read as a string and converted with Integer.valueOf.
                            totalPg = !extra.isNull("totalPage")
                                    ? Integer.valueOf(extra.getString("totalPage")).intValue() : 0;
                            if (!extra.isNull("data")) {
                                JSONArray data = extra.getJSONArray("data");
                                // Each element is cast to JSONObject, so every entry in data must
                                // be an object.
                                for (int i = 0; i < data.length(); i++) {
                                    PaymentInfo info = new PaymentInfo();
                                    JSONObject item = (JSONObject) data.get(i);
                                    // Fields that are missing or JSON null keep PaymentInfo's
                                    // defaults. Fields that are present are copied, and a null
                                    // value is turned into an empty string.
                                    if (!item.isNull("proid")) {
                                        String value = item.getString("proid");
                                        if (value == null) {
                                            value = "";
                                        }
                                        info.productId = value;
                                    }
                                    if (!item.isNull("orderprice")) {
                                        String value = item.getString("orderprice");
                                        if (value == null) {
                                            value = "";
                                        }
                                        info.orderPrice = value;
                                    }
                                    if (!item.isNull("orderid")) {
                                        String value = item.getString("orderid");
                                        if (value == null) {
                                            value = "";
                                        }
                                        info.orderId = value;
                                    }
                                    if (!item.isNull("ordertime")) {
                                        // 服务器时间为秒,转换为毫秒后格式化
                                        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss",
                                                Locale.CHINA);
                                        // ordertime is epoch seconds held as a string; multiplying
                                        // by 1000 gives the milliseconds Date expects, and
                                        // Long.valueOf throws on non-digit text.
                                        Date date = new Date(Long.valueOf(item.getString("ordertime"))
                                                .longValue() * 1000L);
                                        String time = format.format(date);
                                        if (time == null) {
                                            time = "";
                                        }
                                        info.orderTime = time;
                                        // The pattern puts two spaces between date and time, so
                                        // the first 11 characters are the 10-character yyyy/MM/dd
                                        // followed by one space. That prefix is the grouping key.
                                        info.orderDate = format.format(date).substring(0, 11);
                                    }
                                    if (!item.isNull("status")) {
                                        info.setStatus(item.getString("status"));
                                    }
                                    if (!item.isNull("uname")) {
                                        item.getString("uname");
                                    }
                                    if (!item.isNull("pcate")) {
                                        info.setCategory(item.getString("pcate"));
                                    }
                                    // 日期变化时先插入一条日期标题行
                                    if (!info.orderDate.equals(PayRequestThread.lastOrderDate)) {
                                        PaymentInfo header = new PaymentInfo();
                                        header.orderDate = info.orderDate;
                                        header.itemType = 0;
                                        list.add(header);
                                    }
                                    // itemType 1 marks an order row, and 0 marks the date header
                                    // added above it.
                                    info.itemType = 1;
                                    list.add(info);
                                    // Because this field is static and updated after every row,
                                    // the first row of the next page is compared with the last
                                    // date of the previous page and does not get a duplicate
                                    // header.
                                    PayRequestThread.lastOrderDate = info.orderDate;
                                }
                            }
                        } else {
                            totalPg = 0;
                        }
                    } catch (JSONException e) {
                        // If the response is malformed, the rows added before the failure stay in
                        // the list.
                        e.printStackTrace();
                    }
                }
                // 更新服务器历史页数
                PayHistoryActivity.historyFlag = totalPg;
                // If historyView has not been built, the list is still filled but no view is
                // updated.
                if (activity.historyView  != null) {
                    // 无数据时显示空布局,否则显示列表
                    if (activity.historyList.size() == 0) {
                        activity.historyView.emptyLayout.setVisibility(View.VISIBLE);
                        activity.historyView.recordList.setVisibility(View.GONE);
                    } else {
                        activity.historyView.emptyLayout.setVisibility(View.GONE);
                        activity.historyView.recordList.setVisibility(View.VISIBLE);
                    }
                    // 适配器未创建则初始化绑定,否则刷新
                    if (activity.historyView.adapter  == null) {
                        activity.historyView.adapter  = new PayOrderAdapter(activity, activity.historyList);
                        activity.historyView.recordList.setAdapter(activity.historyView.adapter );
                    } else {
                        activity.historyView.adapter .notifyDataSetChanged();
                    }
                }
                // 加载结束
                activity.isLoading = false;
                return;
            }
        } else if (m.what == -1) {
            // 如果发生异常，显示错误消息
            Toast.makeText(activity, m.obj + "", Toast.LENGTH_SHORT).show();
        }

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
