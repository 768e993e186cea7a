package com.dortetix.payActivity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import app.pay.model.PayInfo;
import app.pay.model.PaymentInfo;
import app.pay.ui.GameConfig;
import app.pay.ui.PayHistoryLinkSpan;
import app.pay.ui.PayRequestThread;
import app.pay.ui.PaySigner;
import app.pay.ui.WebBankCardJsBridge;
import app.pay.ui.WechatJsBridge;
import app.pay.util.ContextHolder;
import app.request.HttpRequestThread2;

import com.alipay.sdk.app.PayTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import standin.PayServer;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainPayActivityTest {
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        HttpRequestThread2.baseUrl = StandInServer.start().baseUrl();
        HttpRequestThread2.wcl = HttpRequestThread2.baseUrl;
        HttpRequestThread2.fromGame = "1";
        HttpRequestThread2.gameName = "demo";
        GameConfig.gameKey = System.getProperty("sdk.gameKey", "");
        ContextHolder.activity = null;
        MainPayActivity.isFirstCreate = true;
        MainPayActivity.isWechatCallback = false;
        MainPayActivity.payResultCode = "-1";
        MainPayActivity.defaultPayStatus = "未支付";
        MainPayActivity.payDialog = null;
        WebBankCardActivity.isBankBack = false;
        PayRequestThread.orderId = "";
        MainPayActivity.sharedProductInfo = (code, status) -> results.add(code + " " + status);
    }

    static PayInfo product(double amount) {
        PayInfo info = new PayInfo();
        info.amount = amount;
        info.body = "60钻石";
        info.attach = "role=1001";
        info.userId = "10086";
        info.serverId = "1";
        return info;
    }

    static PayInfo product(double amount, String userId) {
        PayInfo info = product(amount);
        info.userId = userId;
        return info;
    }

    static MainPayActivity open(PayInfo info) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainPayActivity.class);
        intent.putExtra("ProductInfo", info);
        return Robolectric.buildActivity(MainPayActivity.class, intent).setup().get();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static String dialogText() {
        return texts(MainPayActivity.payDialog.getWindow().getDecorView());
    }

    static void pay(MainPayActivity activity, int mode) throws InterruptedException {
        activity.payView.options[mode].performClick();
        activity.payView.payNowButton.performClick();
    }

    static Intent started(Activity activity, Class<?> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Orders of this user made through the create-order request, their ids in the order made. */
    static List<String> orders(String userId, int count) throws InterruptedException {
        List<String> ids = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                ids.add(PayRequestThread.parseOrderResult((String) message.obj).name);
            }
        };
        PayInfo info = product(6, userId);
        info.setTimestamp(PaySigner.currentTimestamp());
        info.setSign("sign");
        for (int i = 0; i < count; i++) {
            new PayRequestThread(handler, info, 5).start();
            int made = i + 1;
            await(() -> ids.size() == made);
        }
        return ids;
    }

    /** The record button's history screen once its first page is shown. */
    static PayHistoryActivity history(MainPayActivity activity) throws InterruptedException {
        activity.payView.recordButton.performClick();
        PayHistoryActivity list = Robolectric.buildActivity(PayHistoryActivity.class, started(activity, PayHistoryActivity.class)).setup().get();
        await(() -> list.historyView.adapter != null);
        return list;
    }

    /** The history's rows: [date] for a header, the order id for an order. */
    static String rows(PayHistoryActivity list) {
        StringBuilder sb = new StringBuilder();
        for (PaymentInfo info : list.historyList) {
            sb.append(info.itemType == 0 ? "[" + info.orderDate.trim() + "]" : info.orderId).append(' ');
        }
        return sb.toString().trim();
    }

    static String day(long seconds) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    static WebWechatActivity scan(PayInfo info) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebWechatActivity.class);
        intent.putExtra("activity_type", 1000);
        intent.putExtra("ProductInfo", info);
        WebWechatActivity page = Robolectric.buildActivity(WebWechatActivity.class, intent).setup().get();
        await(() -> page.orderId != null || page.isFinishing());
        return page;
    }

    @Test
    public void screenShowsProductNoticeAndRemembersChannel() throws Exception {
        MainPayActivity first = open(product(6));
        await(() -> texts(first.payView.contentView).contains("充值公告：充值遇到问题请联系客服"));
        assertTrue(texts(first.payView.contentView).contains("商品名称：60钻石|支付金额：6.0元"));
        first.payView.options[2].performClick();
        first.finish();

        // the next screen reads the stored notice back into its own fields and keeps the bank choice
        MainPayActivity second = open(product(6));
        assertEquals("充值公告：充值遇到问题请联系客服", second.payView.noticeText.getText().toString());
        assertEquals(2, MainPayActivity.pendingPayCount);
        assertTrue(second.payView.options[2].isSelected());
        second.payView.noticeText.performClick();
        Intent notice = started(second, WebNoticeActivity.class);
        assertEquals(HttpRequestThread2.baseUrl + "notice/", notice.getStringExtra("data_url"));

        MainPayActivity free = open(product(0));
        assertEquals("商品信息不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(free.isFinishing());
    }

    @Test
    public void alipayNotPaidShowsFailureWithHistoryLink() throws Exception {
        MainPayActivity activity = open(product(6));
        pay(activity, 0);
        await(() -> MainPayActivity.payDialog != null);
        assertEquals("-2", MainPayActivity.payResultCode);
        String text = dialogText();
        assertTrue(text, text.startsWith("支付失败|支付未成功，请返回游戏重新支付!|如支付后出现该提示"));

        TextView tip = null;
        for (View v : MainPayActivity.payDialog.getWindow().getDecorView().getTouchables()) {
            tip = v instanceof TextView && ((TextView) v).getText() instanceof Spanned ? (TextView) v : tip;
        }
        Spanned spanned = (Spanned) tip.getText();
        PayHistoryLinkSpan[] link = spanned.getSpans(0, spanned.length(), PayHistoryLinkSpan.class);
        assertEquals("充值记录", spanned.subSequence(spanned.getSpanStart(link[0]), spanned.getSpanEnd(link[0])).toString());
        link[0].onClick(tip);
        Intent history = started(activity, PayHistoryActivity.class);
        PayHistoryActivity list = Robolectric.buildActivity(PayHistoryActivity.class, history).setup().get();
        await(() -> list.historyView.adapter != null);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.historyView.adapter.getCount(); i++) {
            rows.append(texts(list.historyView.adapter.getView(i, null, list.historyView.recordList)));
        }
        assertTrue(rows.toString(), rows.toString().matches("\\d{4}/\\d\\d/\\d\\d .*商品名称： 60钻石\\|.*支付宝：6.0元\\|支付失败\\|.*"));
    }

    @Test
    public void alipayPaidIsCheckedAndSucceeds() throws Exception {
        MainPayActivity activity = open(product(6));
        PayTask.buyerPays();
        pay(activity, 0);
        await(() -> MainPayActivity.payDialog != null);
        assertEquals("0", MainPayActivity.payResultCode);
        assertEquals("充值成功", MainPayActivity.defaultPayStatus);
        assertTrue(dialogText().startsWith("支付成功|恭喜你充值成功!|"));
    }

    @Test
    public void wechatOpensOrderPageHandsPayLinkToWechatAndQueriesOnReturn() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        MainPayActivity activity = open(product(6));
        pay(activity, 1);
        Intent order = started(activity, WebWechatActivity.class);
        String orderId = order.getStringExtra("wechat_orderId");
        assertEquals(orderId, PayRequestThread.orderId);

        WebWechatActivity page = Robolectric.buildActivity(WebWechatActivity.class, order).setup().get();
        assertEquals(HttpRequestThread2.baseUrl + "h5/?out_trade_no=" + orderId + "&fromgame=1",
                shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "weixin://wap/pay?prepayid%3D" + orderId));
        assertEquals("weixin://wap/pay?prepayid%3D" + orderId, shadowOf(page).getNextStartedActivity().getDataString());

        // back from WeChat unpaid: the order is queried and reported not paid
        activity.onResume();
        await(() -> MainPayActivity.payDialog != null);
        assertEquals("-2 充值失败", MainPayActivity.payResultCode + " " + MainPayActivity.defaultPayStatus);
        assertTrue(dialogText().startsWith("支付失败|"));
    }

    @Test
    public void wechatQueryRefusedIsRetriedByCountdown() throws Exception {
        MainPayActivity activity = open(product(6));
        PayRequestThread.orderId = "P1";
        MainPayActivity.pendingPayCount = 1;
        GameConfig.gameKey = "another key";
        activity.queryPayResult();
        await(() -> activity.retryCount == 1);
        assertEquals("-4", MainPayActivity.payResultCode);
        assertFalse(MainPayActivity.isQueryRunning);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        await(() -> activity.retryCount == 2);
        assertNull(MainPayActivity.payDialog);
    }

    @Test
    public void wechatAbsentRunsTheCountdownOnly() throws Exception {
        MainPayActivity activity = open(product(6));
        pay(activity, 1);
        assertEquals(View.VISIBLE, activity.payView.loadingOverlay.getVisibility());
        assertEquals("未检测到微信，请安装微信或更换支付方式", activity.payView.tipText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, activity.payView.loadingOverlay.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bankCardPageBridgeAndBack() throws Exception {
        MainPayActivity activity = open(product(6));
        pay(activity, 2);
        Intent order = started(activity, WebBankCardActivity.class);
        String orderId = order.getStringExtra("bank_orderId");
        WebBankCardActivity bank = Robolectric.buildActivity(WebBankCardActivity.class, order).setup().get();
        WebView web = bank.webView;
        assertEquals(HttpRequestThread2.baseUrl + "union/?out_trade_no=" + orderId, shadowOf(web).getLastLoadedUrl());
        WebBankCardJsBridge bridge = (WebBankCardJsBridge) shadowOf(web).getJavascriptInterface("AndroidWebView");

        // the page reports a result: the order is queried, unpaid, so it asks whether to cancel
        bridge.setResultCode("1");
        await(() -> WebBankCardActivity.cancelDialog != null && WebBankCardActivity.cancelDialog.isShowing());
        assertEquals("1", WebBankCardActivity.bankPayStatus);
        assertTrue(texts(WebBankCardActivity.cancelDialog.getWindow().getDecorView()).contains("支付尚未完成，是否取消？|返回游戏|继续支付|"));
        WebBankCardActivity.cancelDialog.cancel();

        // Back asks the same after a query
        bank.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        await(() -> WebBankCardActivity.cancelDialog.isShowing());

        // the page closes itself: back on the pay screen, the game gets the unpaid result and it closes
        bridge.closeWindow();
        assertTrue(bank.isFinishing());
        activity.onResume();
        assertEquals("[-2 未支付]", results.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orderQuerySendsTokenAndShowsEachResult() throws Exception {
        MainPayActivity activity = open(product(6));
        pay(activity, 2);
        started(activity, WebBankCardActivity.class);
        assertTrue(PayServer.markPaid(PayRequestThread.orderId));
        activity.queryPayResult();
        await(() -> MainPayActivity.payDialog != null);
        assertEquals("0 充值成功", MainPayActivity.payResultCode + " " + MainPayActivity.defaultPayStatus);
        assertTrue(dialogText().startsWith("支付成功|恭喜你充值成功!|返回游戏|"));

        MainPayActivity.showPayResultDialog(activity, -2, "");
        assertTrue(dialogText().startsWith("支付超时|耗时过长，请查看历史记录获取订单结果!|返回游戏|"));
        MainPayActivity.showPayResultDialog(activity, -3, "订单不存在");
        assertTrue(dialogText().startsWith("支付失败|订单不存在|返回游戏|"));
    }

    @Test
    public void anOrderTheServerAnswersWithAnHttpErrorShowsTheFailure() throws Exception {
        MainPayActivity activity = open(product(6));
        HttpRequestThread2.baseUrl += "gone/";
        try {
            pay(activity, 0);
            await(() -> "-3".equals(MainPayActivity.payResultCode) && MainPayActivity.payDialog != null);
            assertTrue(dialogText().startsWith("支付失败|"));
        } finally {
            HttpRequestThread2.baseUrl = StandInServer.start().baseUrl();
        }
    }

    @Test
    public void gameGetsResultWhenScreenClosesAndSecondTapOnlyToasts() throws Exception {
        MainPayActivity activity = open(product(6));
        pay(activity, 0);
        activity.payView.payNowButton.performClick();
        assertEquals("同一订单不可重复支付", ShadowToast.getTextOfLatestToast());
        await(() -> MainPayActivity.payDialog != null);
        for (View v : MainPayActivity.payDialog.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals("返回游戏") && v.isShown()) {
                v.performClick();
            }
        }
        assertEquals("[-2 未支付]", results.toString());
        assertTrue(activity.isFinishing());
        assertFalse(MainPayActivity.isPayInProgress);

        // closing by Back reports too
        MainPayActivity again = open(product(6));
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, results.size());
        assertTrue(again.isFinishing());
    }

    @Test
    public void historyShowsEachDatesOrdersUnderItsHeaderOnEveryOpening() throws Exception {
        long friday = 1765540800L, thursday = friday - 86400;
        List<String> ids = orders("20001", 2);
        PayServer.dateOrder(ids.get(0), friday);
        PayServer.dateOrder(ids.get(1), friday + 60);
        MainPayActivity activity = open(product(6, "20001"));
        assertEquals("[" + day(friday) + "] " + ids.get(1) + " " + ids.get(0), rows(history(activity)));

        ids.addAll(orders("20001", 1));
        PayServer.dateOrder(ids.get(2), thursday);
        assertEquals("[" + day(friday) + "] " + ids.get(1) + " " + ids.get(0) + " [" + day(thursday) + "] " + ids.get(2),
                rows(history(activity)));
    }

    @Test
    public void historyScrolledToTheEndLoadsTheNextPageUntilTheLast() throws Exception {
        List<String> ids = orders("20002", 12);
        Collections.reverse(ids);
        PayHistoryActivity list = history(open(product(6, "20002")));
        ListView view = list.historyView.recordList;
        Runnable scrollToEnd = () -> {
            view.setSelection(view.getCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shadowOf(view).getOnScrollListener().onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        };
        assertTrue(rows(list).endsWith("] " + String.join(" ", ids.subList(0, 10))));
        scrollToEnd.run();
        await(() -> list.historyList.size() == 13);
        scrollToEnd.run();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows(list).endsWith("] " + String.join(" ", ids)));
        assertEquals(13, list.historyList.size());
    }

    @Test
    public void scanPayCreatesTheOrderAndShowsItsScanPage() throws Exception {
        WebWechatActivity page = scan(product(6));
        assertEquals("5", PayServer.channel(page.orderId));
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertEquals(HttpRequestThread2.baseUrl + "scan/?out_trade_no=" + page.orderId + "&fromgame=1", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("订单 " + page.orderId));
        }
    }

    @Test
    public void scanPayBackOrClosingThePageQueriesTheOrderAndTellsTheGame() throws Exception {
        WebWechatActivity unpaid = scan(product(6));
        unpaid.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        await(unpaid::isFinishing);
        assertEquals("[-2 充值失败]", results.toString());

        WebWechatActivity paid = scan(product(6));
        assertTrue(PayServer.markPaid(paid.orderId));
        ((WechatJsBridge) shadowOf(paid.webView).getJavascriptInterface("AndroidWebView")).closeWindow();
        await(paid::isFinishing);
        assertEquals("[-2 充值失败, 0 充值成功]", results.toString());
    }

    @Test
    public void scanPayWithoutAmountToastsClosesAndMakesNoOrder() throws Exception {
        WebWechatActivity page = scan(product(0));
        assertEquals("商品信息不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertNull(page.productInfo.token);
    }
}
