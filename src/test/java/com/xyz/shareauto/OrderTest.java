/*
 * Robolectric tests that drive the app's order and payment screens against a test server. Each
 * test first builds its state through HttpApi calls and the server's hooks, then clicks through
 * screens and checks both the screen text and what the server stored: balance, order status and
 * coupon status. The helpers must run in a fixed order: a user with a paid deposit, then book,
 * then openDoor, then returnCar, which leaves the order unpaid (status 8) and ready for confirm.
 * Static SDK flags and the EventBus subscriber are restored in finally blocks so later tests see
 * the defaults.
 */
package com.xyz.shareauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.ralvefen.commonlibrary.ui.adapter.SimpleRecyclerAdapter;
import cn.ralvefen.dlcpaymodule.wechat.WXPayResult;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xyz.shareauto.common.MainActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.CheckReturnCarBean;
import com.xyz.shareauto.http.bean.Coupon;
import com.xyz.shareauto.http.bean.CreateOrderBean;
import com.xyz.shareauto.http.bean.LeaseInfoBean;
import com.xyz.shareauto.http.bean.OrderInfoBean;
import com.xyz.shareauto.http.bean.PlayResultBean;
import com.xyz.shareauto.http.bean.UserOrderBean;
import com.xyz.shareauto.main.activity.CarInfoActivity;
import com.xyz.shareauto.main.activity.ConfirmOrderActivity;
import com.xyz.shareauto.mine.activity.ActiveOrderInfoActivity;
import com.xyz.shareauto.mine.activity.MyItineraryActivity;
import com.xyz.shareauto.mine.activity.PayResultActivity;
import com.xyz.shareauto.mine.activity.wallet.CouponActivity;
import com.xyz.shareauto.mine.fragment.ActiveItineraryFragment;
import com.xyz.shareauto.mine.fragment.FinishItineraryFragment;
import com.xyz.shareauto.mine.fragment.WaitItineraryFragment;
import com.xyz.shareauto.widget.dialog.PayDialog;
import com.xyz.shareauto.widget.dialog.TwoButtonDialog;
import com.xyz.shareauto.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Orders and payment: confirm and pay, a coupon for the order, itineraries, cancel, continue, details. */
public class OrderTest extends AppTestBase {

    /** Finished screens are destroyed as Android would, so they leave EventBus. */
    @After
    public void destroyScreens() {
        // Each controller goes through pause, stop and destroy in the order Android uses, so no
        // screen from this test is still alive when the next one starts.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    // ---- setup through the app's HttpApi and the server's provider hooks ----

    /** Registers (with an inviter's code or ""), logs in and pays the deposit; recharges 100 (+10 gift) if asked. */
    private static String newUser(String inviterCode, boolean recharge) {
        // The overload registers and logs in. The deposit request alone does not settle anything:
        // markDepositPaid marks it paid on the server, as the provider's notice would.
        String mobile = newUser(inviterCode);
        await(PlayResultBean.class, cb -> HttpApi.get().depositPayment("300.00", 1, cb));
        server.markDepositPaid(mobile);
        if (recharge) {
            recharge(mobile);
        }
        return mobile;
    }

    /**
     * Balance checks elsewhere start from 110, which is the recharged 100 plus the 10 gift,
     * counted once markRechargePaid has run.
     */
    private static void recharge(String mobile) {
        await(PlayResultBean.class, cb -> HttpApi.get().payMent(2, 0, 1, cb));
        server.markRechargePaid(mobile);
    }

    /**
     * Each call asks the server again rather than caching, so helpers called one after another see
     * the state left by the previous step; blockingFirst makes the request synchronous on the test
     * thread.
     */
    private static UserOrderBean.DataBean current() {
        return HttpApi.get().userOrder().blockingFirst().getData();
    }

    /** Books a free car: cars_type "3" a city car, "1" an intercity AA car; answers the order id. */
    private static String book(String carsType, LeaseInfoBean riders) {
        // City cars and intercity cars come from separate id lists. The loop keeps the first car
        // whose server state is 0, because car stops being null after the first match. For
        // example, if car 1001 is taken and 1002 is free, 1002 is booked.
        List<String> cars = "3".equals(carsType) ? Arrays.asList("1001", "1002", "1003", "1004")
                : Arrays.asList("2001", "2002", "2003");
        String car = null;
        for (String c : cars) {
            if (car == null && server.car(c).get("state").getAsInt() == 0) {
                car = c;
            }
        }
        CreateOrderBean created = HttpApi.get().createOrder(car, "1", "1", riders, carsType).blockingFirst();
        // Code 1 is success, and the server's msg becomes the failure message, so a refused
        // booking reports the server's reason.
        assertEquals(created.getMsg(), 1, created.getCode());
        // The new order's id is read from the user's current order on the server.
        return current().getOrder_id();
    }

    private static void openDoor(String id) {
        // The pickup photos are sent before the door is opened. The car id comes from the current
        // order, so this works only while that order is the booked one.
        HttpApi.get().borrowCarImg(id, Arrays.asList("/p1.jpg", "/p2.jpg", "/p3.jpg")).blockingFirst();
        HttpApi.get().openDoor(current().getCar_id(), id).blockingFirst();
    }

    /** Returns the car in use at the nearest return station (moving it there if it is elsewhere). */
    private static void returnCar(String id) {
        String car = current().getCar_id();
        // outEnergize runs before checkReturnCar, so the return check sees the car in the state it
        // has once it is switched off.
        HttpApi.get().outEnergize(car).blockingFirst();
        CheckReturnCarBean check = HttpApi.get().checkReturnCar(car).blockingFirst();
        // The first station is read before the code is checked, so the check must return at least
        // one station even when the car is already at one.
        CheckReturnCarBean.DataBean station = check.getData().get(0);
        // Any code other than 1 is handled by moving the car onto the first station's coordinates,
        // so that the returnCar call below can use that station's id.
        if (check.getCode() != 1) {
            server.moveCar(car, Double.parseDouble(station.getStation_latitude()), Double.parseDouble(station.getStation_long()));
        }
        HttpApi.get().returnCar(car, id, "/r1.jpg", station.getStation_id()).blockingFirst();
    }

    private static String returned(String carsType, LeaseInfoBean riders) {
        // The order goes through book, open and return in that order and ends unpaid, which is
        // what the confirm screen needs.
        String id = book(carsType, riders);
        openDoor(id);
        returnCar(id);
        return id;
    }

    private static OrderInfoBean.DataBean info(String id) {
        return HttpApi.get().orderInfo(id).blockingFirst().getData();
    }

    private static BigDecimal money(String mobile) {
        // setScale(2) makes assertEquals with values such as 110.00 work, since BigDecimal.equals
        // also compares scale. setScale without a rounding mode throws if the stored money has
        // more than two decimals.
        return server.user(mobile).get("money").getAsBigDecimal().setScale(2);
    }

    private static JsonObject coupon(String mobile, int type, float discount) {
        // Answers the first of the user's coupons with the given type and discount, or null if
        // there is none. The float comparison is exact, which holds for whole values such as 5, 9
        // and 10.
        for (com.google.gson.JsonElement c : server.user(mobile).getAsJsonArray("coupons")) {
            JsonObject o = c.getAsJsonObject();
            if (o.get("type").getAsInt() == type && o.get("discount").getAsFloat() == discount) {
                return o;
            }
        }
        return null;
    }

    // ---- screens ----

    /** ConfirmOrderActivity as MainActivity's pending-order dialog starts it, loaded. */
    private ConfirmOrderActivity confirm(String id) {
        // current() is called twice, once for the car id and once for the seat type, so each extra
        // reflects the server at that moment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("carId", current().getCar_id()).putExtra("carType", current().getCar_seats_type())
                .putExtra("orderId", id);
        return loaded(open(ConfirmOrderActivity.class, intent));
    }

    private static ConfirmOrderActivity loaded(ConfirmOrderActivity confirm) {
        // Both fields must be non-empty before the test reads them, so assertions never see a
        // half-filled screen.
        waitFor("order and car", () -> text(confirm, R.id.tv_order_real_money).length() > 0
                && text(confirm, R.id.tv_car_num).length() > 0);
        return confirm;
    }

    /** Opens PayDialog, picks the method and pays. */
    private static void pay(ConfirmOrderActivity confirm, int method) {
        // The first btn_pay opens PayDialog. method is a radio button id inside it, such as
        // R.id.rb_yue, and the dialog's own btn_pay then submits.
        click(confirm.findViewById(R.id.btn_pay));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayDialog);
        click(dialog.findViewById(method));
        click(dialog.findViewById(R.id.btn_pay));
    }

    private static Fragment tab(MyItineraryActivity itinerary, Class<? extends Fragment> cls) {
        // Fails with the fragment class's name if the itinerary screen holds no fragment of that
        // class.
        for (Fragment f : itinerary.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }

    private static RecyclerView list(MyItineraryActivity itinerary, Class<? extends Fragment> cls) {
        return tab(itinerary, cls).getView().findViewById(R.id.recycler_view);
    }

    /** Pulls the tab down and waits for page 1 again with the given row count. */
    private static RecyclerView refresh(MyItineraryActivity itinerary, Class<? extends Fragment> cls, int rows) {
        RecyclerView rv = list(itinerary, cls);
        // The list is kept by reference. A reload counts as done only when the adapter returns a
        // different list object, so an update in place would not end the wait.
        List<?> before = ((SimpleRecyclerAdapter<?, ?>) rv.getAdapter()).getData();
        // autoRefresh answers false when the pull cannot start, and that is asserted here so a
        // silent no-op fails the test.
        assertTrue(((SmartRefreshLayout) tab(itinerary, cls).getView().findViewById(R.id.refresh_layout)).autoRefresh());
        waitFor("page 1 of " + cls.getSimpleName(), () -> ((SimpleRecyclerAdapter<?, ?>) rv.getAdapter()).getData() != before);
        return rows(itinerary, cls, rows);
    }

    private static RecyclerView rows(MyItineraryActivity itinerary, Class<? extends Fragment> cls, int rows) {
        RecyclerView rv = list(itinerary, cls);
        waitFor(rows + " rows of " + cls.getSimpleName(), () -> itemCount(rv) == rows);
        return rv;
    }

    /** The row's status label, and its button's text or "" when the button area is hidden. */
    private static String status(View row) {
        // Gives strings such as "预约中/取消预约" for a row with a button, or "已结束/" when the button area
        // is not visible.
        boolean button = row.findViewById(R.id.area_status).getVisibility() == View.VISIBLE;
        return text(row, R.id.tv_status) + "/" + (button ? text(row, R.id.btn_status) : "");
    }

    private static void sure(String message) {
        // The latest dialog must be a TwoButtonDialog showing exactly this message before its
        // confirm button is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TwoButtonDialog);
        assertEquals(message, text(dialog, R.id.tv_message));
        click(dialog.findViewById(R.id.btn_sure));
    }

    // ---- jobs ----

    /** O1: from the pending-order dialog to ConfirmOrderActivity; the server's money; balance pay. */
    @Test
    public void confirmAndPayByBalance() {
        // A user with a 110 balance and one unpaid city order: the state in which MainActivity
        // opens with the pending-order dialog.
        String mobile = newUser("", true);
        String id = returned("3", null);
        OrderInfoBean.DataBean order = info(id);
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor("pending order dialog", () -> ShadowDialog.getLatestDialog() instanceof TwoButtonDialog);
        assertEquals("您有未支付的订单", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        ConfirmOrderActivity confirm = loaded(follow(main, ConfirmOrderActivity.class));

        assertEquals(order.getCar_plate_number(), text(confirm, R.id.tv_car_num));
        assertEquals(order.getTrip_time() + "分钟", text(confirm, R.id.tv_trip_time));
        assertEquals("租金费" + order.getTrip_text(), text(confirm, R.id.tv_zujinfei));
        assertEquals(order.getTrip_money() + "元", text(confirm, R.id.tv_trip_money));
        assertEquals(order.getInsurance_money() + "元", text(confirm, R.id.tv_insurance_money1));
        assertEquals(order.getOrder_real_money() + "元", text(confirm, R.id.tv_order_real_money));
        assertEquals(order.getInitiate_price_text(), text(confirm, R.id.tv_initiate_price));

        click(confirm.findViewById(R.id.btn_pay));
        // The dialog is checked for the amount and then dismissed, so that pay() opens a fresh
        // PayDialog and finds it as the latest one.
        assertEquals("需支付：￥" + order.getOrder_real_money(), text(ShadowDialog.getLatestDialog(), R.id.tv_pay_money));
        ShadowDialog.getLatestDialog().dismiss();
        pay(confirm, R.id.rb_yue);
        waitForToast("支付成功");
        assertTrue(confirm.isFinishing());
        // The balance drops by exactly the order's real money. For example, with a real amount of
        // 23.50 the balance goes from 110 to 86.50.
        assertEquals(new BigDecimal("110").subtract(new BigDecimal(order.getOrder_real_money())), money(mobile));
        // Status 10 is the paid state that the unpaid status 8 changes to after a successful
        // balance payment.
        assertEquals(10, server.lastOrder(mobile).get("status").getAsInt());
    }

    /** Subscribes as the waiting screens do and counts the WeChat results posted. */
    public static class WXResults {
        /**
         * Incremented once per posted WXPayResult. The WeChat test expects exactly 1, so a second
         * post would fail it.
         */
        int count;

        @Subscribe
        public void onMessageEvent(WXPayResult result) {
            count++;
        }
    }

    /** O1: WeChat not installed; Alipay unpaid ends on the failure page; WeChat's callback reaches the screen once; Alipay paid. */
    @Test
    public void weChatAndAlipayChannels() {
        String mobile = newUser("", true);
        String id = returned("3", null);
        ConfirmOrderActivity confirm = confirm(id);
        // sWXAppInstalled is false here, as the finally block below leaves it, so WeChat is
        // refused and the page stays open.
        pay(confirm, R.id.rb_wechat);
        waitForToast("请先安装微信客户端");
        assertFalse(confirm.isFinishing());

        // PayTask's result is "6001" by default, which leads to the failure page. The order stays
        // unpaid at 8 and no money is taken.
        pay(confirm, R.id.rb_alipay);
        waitForToast("支付宝支付失败");
        PayResultActivity failed = follow(confirm, PayResultActivity.class);
        assertEquals(failed.getString(R.string.zhifushibai), text(failed, R.id.tv_message));
        assertTrue(confirm.isFinishing());
        assertEquals(8, server.lastOrder(mobile).get("status").getAsInt());
        assertEquals(new BigDecimal("110.00"), money(mobile));

        WXResults results = new WXResults();
        // The subscriber is registered just before the WeChat payment, so its count covers only
        // this one.
        EventBus.getDefault().register(results);
        WXAPIFactory.sWXAppInstalled = true;
        try {
            // A new confirm screen is needed because the Alipay failure finished the previous one.
            ConfirmOrderActivity again = confirm(id);
            pay(again, R.id.rb_wechat);
            waitFor("WeChat's callback", () -> started(again));
            WXPayEntryActivity entry = follow(again, WXPayEntryActivity.class);
            assertTrue(entry.isFinishing());
            assertEquals(1, results.count);
            assertEquals("微信支付成功", toast());
            PayResultActivity paid = follow(again, PayResultActivity.class);
            assertEquals(paid.getString(R.string.zhifuchenggong), text(paid, R.id.tv_message));
            assertTrue(again.isFinishing());
        } finally {
            WXAPIFactory.sWXAppInstalled = false;
            EventBus.getDefault().unregister(results);
        }

        // Alipay paid: the order is paid once the provider's notice reaches the server
        PayTask.sResultStatus = "9000";
        // "9000" makes PayTask report success. The finally block restores "6001" even if an
        // assertion fails.
        try {
            ConfirmOrderActivity third = confirm(id);
            pay(third, R.id.rb_alipay);
            waitForToast("支付宝支付成功");
            assertEquals(third.getString(R.string.zhifuchenggong), text(follow(third, PayResultActivity.class), R.id.tv_message));
        } finally {
            PayTask.sResultStatus = "6001";
        }
        // A success reported by the app alone leaves the order at 8. Only markOrderPaid moves it
        // to 10 with payment "2".
        assertEquals(8, server.lastOrder(mobile).get("status").getAsInt());
        server.markOrderPaid(mobile);
        JsonObject order = server.lastOrder(mobile);
        assertEquals(10, order.get("status").getAsInt());
        assertEquals("2", order.get("payment").getAsString());
        // compareTo ignores scale, so for example 23.5 and 23.50 count as equal. The balance stays
        // 110 because the order was paid by Alipay.
        assertEquals(0, new BigDecimal(info(id).getOrder_real_money()).compareTo(order.get("pay_money").getAsBigDecimal()));
        assertEquals(new BigDecimal("110.00"), money(mobile));
    }

    /** O2: CouponActivity for result 666; a cash coupon above the amount is refused; the chosen one is paid with. */
    @Test
    public void couponForTheOrder() {
        String mobile = newUser("", true);
        // Registering the second user logs that user in, so the first user is logged in again
        // before booking. The second user is registered with the first one's reward code.
        newUser(server.user(mobile).get("reward_code").getAsString(), false);
        login(mobile, PASSWORD);
        String id = returned("3", null);
        BigDecimal real = new BigDecimal(info(id).getOrder_real_money());
        ConfirmOrderActivity confirm = confirm(id);

        CouponActivity coupons = chooseCoupon(confirm, real);
        // A cash coupon (type 2) worth 10 is larger than this order's amount, so picking it is
        // refused and the list stays open.
        click(row(couponList(coupons), couponAt(coupons, 2, 10)));
        assertEquals("代金卷金额不能大于支付金额", toast());
        assertFalse(coupons.isFinishing());
        click(row(couponList(coupons), couponAt(coupons, 1, 9)));
        couponBack(confirm, coupons);
        // A 9.0 coupon applies a 0.9 rate, rounded down to cents. For example, 8.35 × 0.9 = 7.515,
        // which becomes 7.51, and the label shows a saving of 0.84.
        BigDecimal rated = real.multiply(new BigDecimal("0.9")).setScale(2, RoundingMode.DOWN);
        assertEquals("9.0折(省" + real.subtract(rated).doubleValue() + "元)", text(confirm, R.id.tv_coupon));
        assertEquals(rated + "元", text(confirm, R.id.tv_order_real_money));
        // picking again and going back without one: no coupon, the full amount
        coupons = chooseCoupon(confirm, real);
        // Leaving with back, without a pick, still returns a result that clears the earlier
        // coupon, so the screen shows no label and the full amount.
        coupons.onBackPressed();
        couponBack(confirm, coupons);
        assertEquals("", text(confirm, R.id.tv_coupon));
        assertEquals(real + "元", text(confirm, R.id.tv_order_real_money));

        coupons = chooseCoupon(confirm, real);
        click(row(couponList(coupons), couponAt(coupons, 2, 5)));
        couponBack(confirm, coupons);
        assertEquals("已使用5.0元代金券(省5.0元)", text(confirm, R.id.tv_coupon));
        // The cash coupon subtracts 5 exactly. For example, 8.35 becomes 3.35, and that is what
        // the balance pays.
        BigDecimal due = real.subtract(new BigDecimal(5));
        assertEquals(due + "元", text(confirm, R.id.tv_order_real_money));

        pay(confirm, R.id.rb_yue);
        waitForToast("支付成功");
        assertEquals(new BigDecimal("110").subtract(due), money(mobile));
        // Only the coupon used is marked with status 1; the other two stay at 0.
        assertEquals(1, coupon(mobile, 2, 5).get("status").getAsInt());
        assertEquals(0, coupon(mobile, 1, 9).get("status").getAsInt());
        assertEquals(0, coupon(mobile, 2, 10).get("status").getAsInt());
    }

    private CouponActivity chooseCoupon(ConfirmOrderActivity confirm, BigDecimal real) {
        click(confirm.findViewById(R.id.tv_youhui));
        // peek leaves the started intent in place so that follow can still take it below.
        Intent request = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        assertEquals(666, shadowOf(confirm).peekNextStartedActivityForResult().requestCode);
        // The default passed is true, so a missing "skip" extra also fails this check.
        assertFalse(request.getBooleanExtra("skip", true));
        assertEquals(real.toPlainString(), request.getStringExtra("money"));
        CouponActivity coupons = follow(confirm, CouponActivity.class);
        // Idling the main looper for 50 ms lets delayed posts from the coupon screen run before
        // the wait for its three rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        waitFor("coupons", () -> itemCount(couponList(coupons)) == 3);
        return coupons;
    }

    private static RecyclerView couponList(CouponActivity coupons) {
        return coupons.findViewById(R.id.recycler_view);
    }

    private static int couponAt(CouponActivity coupons, int type, float discount) {
        // Answers the adapter position of the first coupon with the given type and discount, or
        // fails with both values named.
        SimpleRecyclerAdapter<?, ?> adapter = (SimpleRecyclerAdapter<?, ?>) couponList(coupons).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Coupon c = (Coupon) adapter.getItem(i);
            if (c.type == type && c.discountX == discount) {
                return i;
            }
        }
        throw new AssertionError("no coupon " + type + "/" + discount);
    }

    private static void couponBack(ConfirmOrderActivity confirm, CouponActivity coupons) {
        assertTrue(coupons.isFinishing());
        // receiveResult finds request code 666 by matching this intent's component with the intent
        // that was started for result. It then hands the coupon screen's result code and intent to
        // the confirm screen.
        shadowOf(confirm).receiveResult(new Intent(confirm, CouponActivity.class),
                shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
    }

    /** O3: MineFragment's 行程 opens the three tabs; labels and buttons by status; the finished tab pages. */
    @Test
    public void itineraryTabs() {
        newUser("", true);
        // Ten orders are booked and cancelled. With the paid order below there are eleven finished
        // orders, one more than the first page of the finished tab holds.
        for (int i = 0; i < 10; i++) {
            HttpApi.get().cancelOrder(book("3", null)).blockingFirst();
        }
        String paid = returned("3", null);
        // Paying directly through HttpApi makes this order the newest finished one, so it is row
        // 0, and the oldest cancelled order on page 1 is row 9.
        HttpApi.get().payOrder(paid, "3", "").blockingFirst();
        // This booking stays only reserved, so it fills the wait tab while the active tab stays
        // empty.
        String id = book("3", null);
        OrderInfoBean.DataBean order = info(id);

        ActivityController<MainActivity> main = openMeTab();
        opened.add(main);
        click(main.get().findViewById(R.id.civ_xingcheng));
        MyItineraryActivity itinerary = follow(main.get(), MyItineraryActivity.class);

        View waiting = row(rows(itinerary, WaitItineraryFragment.class, 1), 0);
        assertEquals("预约中/取消预约", status(waiting));
        assertEquals(order.getCar_plate_number(), text(waiting, R.id.tv_car_no));
        assertEquals("取车" + order.getStart_station_name(), text(waiting, R.id.tv_start_station_name));
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_back_station_name).getVisibility());
        rows(itinerary, ActiveItineraryFragment.class, 0);

        RecyclerView finished = rows(itinerary, FinishItineraryFragment.class, 10);
        assertEquals("已结束/", status(row(finished, 0)));
        assertEquals("￥" + info(paid).getOrder_money(), text(row(finished, 0), R.id.tv_money));
        assertEquals(View.VISIBLE, row(finished, 0).findViewById(R.id.tv_back_station_name).getVisibility());
        assertEquals("已取消/", status(row(finished, 9)));
        // on a phone-sized list scrolled down, rows reused for cancelled orders show no time
        finished.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        finished.layout(0, 0, 1080, 600);
        finished.getRecycledViewPool().clear();
        // Scrolls 100 px at a time, at most 100 times. Every row shown after position 0 is a
        // cancelled order and must show an empty time, even in a view reused from the paid row.
        for (int step = 0; step < 100 && finished.canScrollVertically(1); step++) {
            finished.scrollBy(0, 100);
            for (int i = 0; i < finished.getChildCount(); i++) {
                View shown = finished.getChildAt(i);
                if (finished.getChildAdapterPosition(shown) > 0) {
                    assertEquals("", text(shown, R.id.tv_time));
                }
            }
        }
        SmartRefreshLayout finishedRefresh = tab(itinerary, FinishItineraryFragment.class).getView().findViewById(R.id.refresh_layout);
        failedLoadMore(finishedRefresh);
        // This load-more adds the eleventh order. The next call answers false because there is no
        // third page.
        assertTrue(finishedRefresh.autoLoadMore());
        rows(itinerary, FinishItineraryFragment.class, 11);
        assertFalse("no page 3", finishedRefresh.autoLoadMore());

        openDoor(id);
        refresh(itinerary, WaitItineraryFragment.class, 0);
        // Opening the door moves the order from the wait tab to the active tab as 计费中; returning
        // it then shows it there as 未支付 with a pay button.
        assertEquals("计费中/我要还车", status(row(refresh(itinerary, ActiveItineraryFragment.class, 1), 0)));
        returnCar(id);
        View unpaid = row(refresh(itinerary, ActiveItineraryFragment.class, 1), 0);
        assertEquals("未支付/我要支付", status(unpaid));
        assertEquals("￥" + info(id).getOrder_money(), text(unpaid, R.id.tv_money));
        // tv_is_aa is hidden for a city car. orderDetails checks that it shows for an intercity
        // order with riders.
        assertEquals(View.GONE, unpaid.findViewById(R.id.tv_is_aa).getVisibility());
    }

    private MyItineraryActivity itinerary() {
        return open(MyItineraryActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyItineraryActivity.class));
    }

    /** O4: the wait tab's 取消预约 cancels after confirming; a reservation that ran out meanwhile shows the server's msg. */
    @Test
    public void cancelFromWaitTab() {
        String mobile = newUser("", false);
        String id = book("3", null);
        String car = current().getCar_id();
        MyItineraryActivity itinerary = itinerary();
        click(row(rows(itinerary, WaitItineraryFragment.class, 1), 0).findViewById(R.id.btn_status));
        // Cancelling sets the order to -1 and frees the car (state 0), so the cancelled order
        // appears in the finished tab.
        sure("是否确定取消此预约");
        rows(itinerary, WaitItineraryFragment.class, 0);
        assertEquals(-1, server.lastOrder(mobile).get("status").getAsInt());
        assertEquals(0, server.car(car).get("state").getAsInt());
        assertEquals("已取消/", status(row(refresh(itinerary, FinishItineraryFragment.class, 1), 0)));

        book("3", null);
        click(row(refresh(itinerary, WaitItineraryFragment.class, 1), 0).findViewById(R.id.btn_status));
        // The dialog is already up when the server clock moves 16 minutes. The cancel request
        // therefore reaches a reservation that has run out: the server refuses it and the order is
        // already at -1.
        server.advanceClock(16 * 60);
        sure("是否确定取消此预约");
        waitForToast("该订单不能取消");
        assertEquals(-1, server.lastOrder(mobile).get("status").getAsInt());
    }

    /** O5: wait-tab row and active-tab button for an order in use go to CarInfoActivity; an unpaid one to ConfirmOrderActivity. */
    @Test
    public void continueActiveOrder() {
        newUser("", false);
        String id = book("3", null);
        MyItineraryActivity itinerary = itinerary();
        // Tapping a booked row starts CarInfoActivity and finishes the itinerary screen, so a new
        // one is opened for the next step.
        click(row(rows(itinerary, WaitItineraryFragment.class, 1), 0));
        assertEquals(CarInfoActivity.class.getName(), shadowOf(itinerary).getNextStartedActivity().getComponent().getClassName());
        assertTrue(itinerary.isFinishing());

        openDoor(id);
        MyItineraryActivity again = itinerary();
        click(row(rows(again, ActiveItineraryFragment.class, 1), 0).findViewById(R.id.btn_status));
        assertEquals(CarInfoActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        returnCar(id);
        // Once the car is returned, the same button leads to the confirm screen, which is filled
        // from the order's server data.
        click(row(refresh(again, ActiveItineraryFragment.class, 1), 0).findViewById(R.id.btn_status));
        ConfirmOrderActivity confirm = loaded(follow(again, ConfirmOrderActivity.class));
        assertEquals(info(id).getOrder_real_money() + "元", text(confirm, R.id.tv_order_real_money));
        assertEquals(current().getCar_plate_number(), text(confirm, R.id.tv_car_num));
    }

    /** O6: ActiveOrderInfoActivity from the active tab (AA passengers) and the finished tab. */
    @Test
    public void orderDetails() {
        newUser("", true);
        // Only the front passenger and left rear seats are filled, so the detail list has exactly
        // two rows, in that order.
        LeaseInfoBean riders = new LeaseInfoBean();
        riders.copilot_name = "张三";
        riders.copilot_phone = "13800000001";
        riders.copilot_price = "50";
        riders.left_name = "李四";
        riders.left_phone = "13800000002";
        riders.left_price = "40";
        // Car type "1" books an intercity car, so the riders are sent with the order.
        String id = returned("1", riders);
        OrderInfoBean.DataBean order = info(id);
        MyItineraryActivity itinerary = itinerary();
        View active = row(rows(itinerary, ActiveItineraryFragment.class, 1), 0);
        assertEquals(View.VISIBLE, active.findViewById(R.id.tv_is_aa).getVisibility());
        click(active);
        ActiveOrderInfoActivity details = follow(itinerary, ActiveOrderInfoActivity.class);
        waitFor("details", () -> text(details, R.id.tv_car_num).length() > 0);
        assertEquals(order.getCar_plate_number(), text(details, R.id.tv_car_num));
        assertEquals("未支付", text(details, R.id.tv_state));
        assertEquals("取车" + order.getStart_station_name(), text(details, R.id.tv_start_station_name));
        assertEquals("还车" + order.getBack_station_name(), text(details, R.id.tv_back_station_name));
        assertEquals(order.getOrder_money() + "元", text(details, R.id.tv_order_money));
        assertEquals(order.getOrder_real_money() + "元", text(details, R.id.tv_order_real_money));
        assertEquals("我要支付", text(details, R.id.bt_use_car));
        RecyclerView aa = details.findViewById(R.id.recycler);
        assertEquals(View.VISIBLE, aa.getVisibility());
        assertEquals(2, itemCount(aa));
        assertEquals("副驾驶：张三 13800000001", text(row(aa, 0), R.id.tv_name));
        assertEquals("50元", text(row(aa, 0), R.id.tv_value));
        assertEquals("左后座：李四 13800000002", text(row(aa, 1), R.id.tv_name));

        // After payment the order moves to the finished tab, and its details hide the pay button.
        HttpApi.get().payOrder(id, "3", "").blockingFirst();
        click(row(refresh(itinerary, FinishItineraryFragment.class, 1), 0));
        ActiveOrderInfoActivity finished = follow(itinerary, ActiveOrderInfoActivity.class);
        waitFor("details", () -> text(finished, R.id.tv_state).length() > 0);
        assertEquals("已结束", text(finished, R.id.tv_state));
        assertEquals(View.GONE, finished.findViewById(R.id.bt_use_car).getVisibility());
    }

    // ---- rules ----

    /** Balance payment: short balance shows the server's msg and keeps the page; a second stale page is told it is paid. */
    @Test
    public void balancePaymentRules() {
        String mobile = newUser("", false);
        String id = returned("3", null);
        ConfirmOrderActivity confirm = confirm(id);
        // A second screen for the same order is opened before any payment, so it still holds the
        // unpaid state later.
        ConfirmOrderActivity stale = confirm(id);
        pay(confirm, R.id.rb_yue);
        // Without a recharge the balance is 0, so the server refuses the payment and the page and
        // the status 8 both stay.
        waitForToast("余额不足，请先充值");
        assertFalse(confirm.isFinishing());
        assertEquals(8, server.lastOrder(mobile).get("status").getAsInt());

        recharge(mobile);
        pay(confirm, R.id.rb_yue);
        waitForToast("支付成功");
        assertTrue(confirm.isFinishing());
        // The stale page's request reaches an already-paid order. The server's msg is shown, the
        // page stays open, and the balance is charged only once.
        pay(stale, R.id.rb_yue);
        waitForToast("订单已支付");
        assertFalse(stale.isFinishing());
        assertEquals(new BigDecimal("110").subtract(new BigDecimal(info(id).getOrder_real_money())), money(mobile));
    }

    /** A VIP's rate: the saving shown is the server's, coupons are closed, and the server charges the rated amount. */
    @Test
    public void vipRate() {
        // This VIP account is shared between tests and may hold an open order. A booked one (1) is
        // cancelled, one in use (6) is returned, and any unpaid one (8) is then paid, so a new
        // order can be booked.
        String vip = "13900000002";
        login(vip, PASSWORD);
        UserOrderBean.DataBean open = current();
        if (open.getStatus() == 1) {
            HttpApi.get().cancelOrder(open.getOrder_id()).blockingFirst();
        } else if (open.getStatus() == 6) {
            returnCar(open.getOrder_id());
        }
        if (current().getStatus() == 8) {
            HttpApi.get().payOrder(current().getOrder_id(), "3", "").blockingFirst();
        }
        String id = returned("3", null);
        OrderInfoBean.DataBean order = info(id);
        BigDecimal before = money(vip);
        ConfirmOrderActivity confirm = confirm(id);
        // The amount due is the real money minus the server's VIP saving. The label shows the rate
        // and that saving.
        BigDecimal due = new BigDecimal(order.getOrder_real_money()).subtract(new BigDecimal(order.getVip_discount_money()));
        assertEquals(order.getVip_discount() + "折(省" + new BigDecimal(order.getVip_discount_money()).doubleValue() + "元)",
                text(confirm, R.id.tv_coupon));
        assertEquals(due + "元", text(confirm, R.id.tv_order_real_money));
        click(confirm.findViewById(R.id.tv_youhui));
        // For a VIP the coupon row starts no screen.
        assertNull(shadowOf(confirm).getNextStartedActivity());

        pay(confirm, R.id.rb_yue);
        waitForToast("支付成功");
        assertEquals(before.subtract(due), money(vip));
    }
}
