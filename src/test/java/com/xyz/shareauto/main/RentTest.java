/*
 * Drives the renting screens under Robolectric against the test server, each test starting from a
 * freshly registered user. A test opens screens with open, taps with click, then waits with
 * waitFor or waitForToast for the asynchronous answer before it checks views, dialogs, started
 * intents and the order the server recorded. Robolectric only records the screens an activity
 * starts, so the tests open or follow them themselves. Tests that book call track first, so that
 * the base class's tearDown hands the car back. PayTask.sResultStatus is static and shared across
 * tests, so the one test that changes it restores it in a finally.
 */
package com.xyz.shareauto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.kennyc.view.MultiStateView;
import com.xyz.shareauto.R;
import com.xyz.shareauto.common.MainActivity;
import com.xyz.shareauto.main.activity.CarInfoActivity;
import com.xyz.shareauto.main.activity.ImmediateUseCarActivity;
import com.xyz.shareauto.main.activity.TelnetProtocolActivity;
import com.xyz.shareauto.main.activity.UseCarActivity;
import com.xyz.shareauto.mine.activity.wallet.PayDepositActivity;
import com.xyz.shareauto.widget.dialog.LeaseDialog;
import com.xyz.shareauto.widget.dialog.LeaseInfoDialog;
import com.xyz.shareauto.widget.dialog.OneButtonDialog;
import com.xyz.shareauto.widget.dialog.TwoButtonDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Renting: the QR scan, the car's page, booking and its answers, the deposit waiver, service call, agreement. */
public class RentTest extends CarTestBase {
    /**
     * Scanned codes are built by appending a car id and "&type=": type=2 sends the user back to
     * the home screen with the lease dialog, and type=1 opens the car's page.
     */
    private static final String QR = "http://car.example/app/api/Station/qrcodeDetail?code=";

    /** The car's page as UseCarActivity.start builds it, content loaded. */
    private UseCarActivity carPage(String carId, String type, String carsType) {
        // These are the same three extras the scan flow puts on its intent (checked in the first
        // test), so the page is built as the scan would build it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseCarActivity.class)
                .putExtra("carId", carId).putExtra("type", type).putExtra("carsType", carsType);
        UseCarActivity page = open(UseCarActivity.class, intent);
        MultiStateView state = page.findViewById(R.id.state_view);
        // Checking before the state view reaches CONTENT would read the empty views of a page
        // whose car info has not arrived yet.
        waitFor("car info", () -> state.getViewState() == MultiStateView.VIEW_STATE_CONTENT);
        return page;
    }

    /**
     * Both TwoButtonDialog and OneButtonDialog show their text in tv_message, so one helper reads
     * either.
     */
    private static String message(android.app.Dialog d) {
        return text(d, R.id.tv_message);
    }

    @Test
    public void scanCodeOpensCarPageOrLeaseDialogs() { // R1
        newUser(true);
        // The scanner screen uses the camera, so the permission is granted on the shadow
        // application before the home screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The second bottom-bar tab asks for a scan with request code 1001; the test opens that
        // recorded intent itself.
        click(main.mBottomBar.getChildAt(1));
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1001, request.requestCode);

        ImmediateUseCarActivity scan = open(ImmediateUseCarActivity.class, request.intent);
        ZXingView zxing = scan.findViewById(R.id.zxingview);
        // The scan is taken but the foreign URL is not a car code, so only the toast follows.
        assertTrue(zxing.onScanned("https://example.com/app"));
        assertEquals("无法识别", toast());
        // away before the 2 s are up, the camera stays off until the screen is back
        ActivityController<?> scanning = opened.get(opened.size() - 1);
        // Stopped within the 2 s pause and kept away for 2.5 s, the scanner still takes no code
        // (false) until the screen is resumed.
        scanning.pause().stop();
        long later = System.currentTimeMillis() + 2500;
        waitFor("2.5 s", () -> System.currentTimeMillis() > later);
        assertFalse(zxing.onScanned(QR + "2001&type=2"));
        scanning.restart().start().resume();
        // scanning restarts after 2 s; an intercity code goes back to the home screen
        waitFor("scanning again", () -> zxing.onScanned(QR + "2001&type=2"));
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The scan screen's result is handed back to the home screen by hand, as Robolectric does
        // not deliver it.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        LeaseDialog lease = dialog(LeaseDialog.class);
        ((RadioButton) lease.findViewById(R.id.rb_own)).setChecked(true);
        click(lease.findViewById(R.id.tv_pay));
        Intent own = shadowOf(main).getNextStartedActivity();
        assertEquals(UseCarActivity.class.getName(), own.getComponent().getClassName());
        assertEquals("2001", own.getStringExtra("carId"));
        assertEquals("2", own.getStringExtra("type"));
        assertEquals("2", own.getStringExtra("carsType"));

        // a city code opens the car's page itself
        ImmediateUseCarActivity again = open(ImmediateUseCarActivity.class, request.intent);
        assertTrue(((ZXingView) again.findViewById(R.id.zxingview)).onScanned(QR + "1002&type=1"));
        UseCarActivity page = follow(again, UseCarActivity.class);
        assertTrue(again.isFinishing());
        waitFor("car info", () -> "浙AD10002".equals(title(page)));
        // A city code type=1 gives carsType "3", the same extras the other tests pass to carPage.
        assertEquals("3", page.getIntent().getStringExtra("carsType"));
    }

    @Test
    public void carPageShowsCarPricesAndChoices() { // R2
        newUser(true);
        UseCarActivity page = carPage("1003", "1", "3");
        assertEquals("浙AD10003", title(page));
        assertEquals("EV紧凑型SUV", text(page, R.id.tv_name));
        assertEquals("灰色·5座", text(page, R.id.tv_car_color));
        assertEquals("72%", text(page, R.id.tv_dian_value));
        assertEquals("300km", text(page, R.id.tv_xunhang_value));
        assertEquals("8.00元/30分钟", text(page, R.id.tv_charging_per_half_hour));
        assertEquals("8.00元起步", text(page, R.id.tv_initiate_price));
        assertEquals("160.00元/天封顶", text(page, R.id.tv_charging_per_day_max));
        assertEquals("198.00元/天", text(page, R.id.tv_charging_per_day_max1));
        assertEquals("3600.00元/月", text(page, R.id.tv_month_per_price_text));
        assertEquals("1.50元/30分钟", text(page, R.id.tv_insurance_per_half_hour));

        View insuranceRow = page.findViewById(R.id.ll_insurance), insured = page.findViewById(R.id.iv_baoxian);
        // The insurance row only exists for the hourly plan: choosing the day plan hides it and
        // going back to hourly shows it again.
        click(page.findViewById(R.id.ll_day));
        assertTrue(page.findViewById(R.id.iv_day).isSelected());
        assertEquals(View.GONE, insuranceRow.getVisibility());
        click(page.findViewById(R.id.ll_hour));
        assertEquals(View.VISIBLE, insuranceRow.getVisibility());

        // Insurance starts selected; dropping it needs the warning confirmed, while adding it back
        // takes a single tap with no dialog.
        assertTrue(insured.isSelected());
        click(insuranceRow);
        TwoButtonDialog warning = dialog(TwoButtonDialog.class);
        assertTrue(message(warning).startsWith("不购买不计免赔保险"));
        click(warning.findViewById(R.id.btn_sure));
        assertFalse(insured.isSelected());
        click(insuranceRow);
        assertTrue(insured.isSelected());
        click(page.findViewById(R.id.iv_insurance));
        assertTrue(message(dialog(OneButtonDialog.class)).startsWith("不计免赔保险：每30分钟收费"));
    }

    @Test
    public void bookingOpensCurrentOrder() { // R3
        String mobile = newUser(true);
        // track reads the car's position before the UI books it, so tearDown can cancel the
        // reservation.
        track("1004");
        UseCarActivity page = carPage("1004", "1", "3");
        // The day plan gives make_type "2", and since it hides the insurance row the order is
        // stored with insurance_if 0.
        click(page.findViewById(R.id.ll_day));
        // the agreement untaken, nothing is booked
        click(page.findViewById(R.id.checkbox));
        click(page.findViewById(R.id.bt_use_car));
        assertEquals("请先阅读并同意《租车协议》", toast());
        // A null last order proves the refused tap sent no request to the server.
        assertEquals(null, server.lastOrder(mobile));
        click(page.findViewById(R.id.checkbox));
        click(page.findViewById(R.id.bt_use_car));
        waitFor("order screen", () -> started(page));
        assertEquals(CarInfoActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        JsonObject order = server.lastOrder(mobile);
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("2", order.get("make_type").getAsString());
        assertEquals(0, order.get("insurance_if").getAsInt());
    }

    @Test
    public void bookingAnswersNoDepositMissingRidersAndRefusals() { // R3 codes 88, 9 and others
        // Without a deposit, the booking tap answers with the deposit dialog, whose confirm button
        // starts PayDepositActivity.
        newUser(false);
        UseCarActivity page = carPage("1001", "1", "3");
        click(page.findViewById(R.id.bt_use_car));
        waitFor("deposit dialog", () -> showing(TwoButtonDialog.class) != null);
        TwoButtonDialog deposit = dialog(TwoButtonDialog.class);
        assertEquals("您还未交押金", message(deposit));
        click(deposit.findViewById(R.id.btn_sure));
        assertEquals(PayDepositActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // AA car-pooling needs the riders: the dialog collects them, the next tap books
        String mobile = newUser(true);
        track("2001");
        UseCarActivity aa = carPage("2001", "2", "1");
        click(aa.findViewById(R.id.bt_use_car));
        // The first tap on an AA car books nothing: it shows the toast and the rider dialog, and
        // only the next tap sends the order with the seats.
        waitForToast("拼车用车请填写乘客信息");
        LeaseInfoDialog riders = dialog(LeaseInfoDialog.class);
        ((EditText) riders.findViewById(R.id.et_copilot_name)).setText("张三");
        ((EditText) riders.findViewById(R.id.et_copilot_phone)).setText("13800000000");
        click(riders.findViewById(R.id.tv_submit));
        click(aa.findViewById(R.id.bt_use_car));
        waitFor("order screen", () -> started(aa));
        JsonObject order = server.lastOrder(mobile);
        assertEquals(1, order.get("is_aa").getAsInt());
        assertEquals("张三", order.getAsJsonObject("seats").get("copilot_name").getAsString());

        // any other answer is shown as it comes
        UseCarActivity other = carPage("1001", "1", "3");
        click(other.findViewById(R.id.bt_use_car));
        waitFor("refusal", () -> showing(OneButtonDialog.class) != null);
        assertEquals("您有未完成的订单，请先完成订单", message(dialog(OneButtonDialog.class)));
    }

    @Test
    public void depositWaiverThroughAlipay() { // R4
        String mobile = newUser(false);
        UseCarActivity page = carPage("1001", "1", "3");
        click(page.findViewById(R.id.bt_use_car));
        waitFor("deposit dialog", () -> showing(TwoButtonDialog.class) != null);
        // The deposit dialog's other button takes the waiver path through Alipay's PayTask, which
        // fails first with the status in force.
        click(dialog(TwoButtonDialog.class).findViewById(R.id.btn_cancel));
        waitForToast("支付宝支付失败");
        try {
            PayTask.sResultStatus = "9000";
            click(page.findViewById(R.id.bt_use_car));
            waitFor("deposit dialog", () -> showing(TwoButtonDialog.class) != null);
            click(dialog(TwoButtonDialog.class).findViewById(R.id.btn_cancel));
            waitForToast("支付宝支付成功");
        } finally {
            // "6001" is put back even if a wait throws, so the "9000" set above does not leak into
            // later tests.
            PayTask.sResultStatus = "6001";
        }

        // the provider's notice makes the user deposit-free: the next booking goes through
        server.markDepositWaived(mobile);
        // Tracked only now, because this is the first tap in the test that actually books.
        track("1001");
        click(page.findViewById(R.id.bt_use_car));
        waitFor("order screen", () -> started(page));
        assertEquals(1, server.lastOrder(mobile).get("status").getAsInt());
    }

    @Test
    public void serviceCallToRent() { // R5
        newUser(true);
        UseCarActivity page = carPage("1001", "1", "3");
        // bt_yimin shows the service number in a dialog, and its confirm button dials that number.
        click(page.findViewById(R.id.bt_yimin));
        waitFor("phone dialog", () -> showing(OneButtonDialog.class) != null);
        OneButtonDialog call = dialog(OneButtonDialog.class);
        assertEquals("请拨打客户电话用车\n400-800-1234", message(call));
        click(call.findViewById(R.id.btn_sure));
        assertDials(page, "400-800-1234");
    }

    @Test
    public void longDistanceAgreement() { // R6
        newUser(true);
        UseCarActivity page = carPage("2002", "2", "2");
        click(page.findViewById(R.id.tv_contract));
        TelnetProtocolActivity agreement = follow(page, TelnetProtocolActivity.class);
        // The agreement text arrives asynchronously, so the test waits for the intercity clause to
        // appear rather than reading tv_content at once.
        waitFor("agreement", () -> text(agreement, R.id.tv_content).contains("跨城用车须在目的城市的城际站点还车"));
    }
}
