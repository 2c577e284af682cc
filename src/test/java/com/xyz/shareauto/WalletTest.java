/*
 * Exercises the wallet screens end to end against the test server. Each test makes a user with
 * newUser or login, opens MyWalletActivity through the "me" tab's wallet item, and taps through
 * the payment, refund, recharge, coupon and expense screens. It then checks both the views and the
 * server's user record. Payments never succeed inside the app, so a test confirms them itself with
 * server.markDepositPaid or markRechargePaid and then brings the wallet back with returnTo so it
 * reloads. The helpers at the end build the wallet intent, wait for its content state and wait for
 * lists that refresh on open.
 */
package com.xyz.shareauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.TimeFormats;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xyz.shareauto.common.MainActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.PlayResultBean;
import com.xyz.shareauto.http.bean.ReimburseBean;
import com.xyz.shareauto.mine.activity.PayResultActivity;
import com.xyz.shareauto.mine.activity.wallet.CouponActivity;
import com.xyz.shareauto.mine.activity.wallet.ExpenseDetailsActivity;
import com.xyz.shareauto.mine.activity.wallet.MyWalletActivity;
import com.xyz.shareauto.mine.activity.wallet.NoDepositActivity;
import com.xyz.shareauto.mine.activity.wallet.PayDepositActivity;
import com.xyz.shareauto.mine.activity.wallet.RechargeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The wallet from the "me" tab: balance and deposit, deposit payment and refund, recharge, coupons, expenses. */
public class WalletTest extends AppTestBase {

    // ---- W1..W7 ----

    @Test
    public void walletShowsBalanceAndDeposit() {
        String mobile = newUser("");
        ActivityController<MyWalletActivity> wallet = openWallet();
        // A new user starts with a zero balance and no deposit, which also hides the refund
        // button.
        assertEquals("￥0", text(wallet.get(), R.id.tv_money));
        assertEquals("未缴纳", text(wallet.get(), R.id.tv_money_status));
        assertEquals(View.GONE, wallet.get().findViewById(R.id.btn_apply_refund).getVisibility());

        payDeposit(mobile);
        // Once confirmed, package 2 is credited as ￥110.00, and the deposit line then shows the
        // ￥300.00 paid.
        recharge(mobile, 2);
        // Returning to the kept controller reloads the wallet; the balance text is polled because
        // the reload answers asynchronously.
        returnTo(wallet);
        waitFor("reloaded wallet", () -> "￥110.00".equals(text(wallet.get(), R.id.tv_money)));
        assertEquals("￥300.00", text(wallet.get(), R.id.tv_money_status));
        assertEquals(View.VISIBLE, wallet.get().findViewById(R.id.btn_apply_refund).getVisibility());
    }

    @Test
    public void payDepositEndsUnpaidUntilTheProviderConfirms() {
        String mobile = newUser("");
        ActivityController<MyWalletActivity> wallet = openWallet();
        click(wallet.get().findViewById(R.id.civ_deposit));
        PayDepositActivity pay = next(wallet.get(), PayDepositActivity.class);
        // The deposit amount comes from the server, so the field is polled until it reads 300.00.
        waitFor("deposit amount", () -> "300.00".equals(text(pay, R.id.et_money)));

        // The default payment choice stops at once with a toast about its missing client app; only
        // after switching to rb_alipay does the request reach the provider, which then reports
        // failure.
        click(pay.findViewById(R.id.btn_sure));
        waitForToast("请先安装微信客户端");
        click(pay.findViewById(R.id.rb_alipay));
        click(pay.findViewById(R.id.btn_sure));
        waitForToast("支付宝支付失败");
        // A failed provider payment opens the result page with the failure text and finishes the
        // payment screen, while the server still records pay_deposit as -1, unpaid.
        PayResultActivity result = next(pay, PayResultActivity.class);
        assertEquals("支付失败", text(result, R.id.tv_message));
        assertTrue(pay.isFinishing());
        assertEquals(-1, server.user(mobile).get("pay_deposit").getAsInt());

        // The provider's confirmation goes straight to the server; the wallet learns of it only on
        // reload.
        server.markDepositPaid(mobile);
        returnTo(wallet);
        waitFor("paid deposit", () -> "￥300.00".equals(text(wallet.get(), R.id.tv_money_status)));
        click(wallet.get().findViewById(R.id.civ_deposit));
        // With the deposit paid, a second tap on the deposit item is refused with a toast and
        // starts no screen.
        assertEquals("押金已缴纳,无需再次缴纳!", toast());
        assertNull(shadowOf(wallet.get()).getNextStartedActivity());
    }

    @Test
    public void noDepositOptionShowsTheServerText() {
        login(USER, PASSWORD);
        MyWalletActivity wallet = openWallet().get();
        click(wallet.findViewById(R.id.civ_no_deposit));
        NoDepositActivity info = next(wallet, NoDepositActivity.class);
        // The text comes from the server, so the wait looks for a phrase of it, and the state view
        // must then have reached content.
        waitFor("mieyao info", () -> text(info, R.id.tv_content).contains("芝麻分达到650分及以上的用户"));
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, ((MultiStateView) info.findViewById(R.id.state_view)).getViewState());
    }

    @Test
    public void refundDepositGivesItBackAndLogsIt() {
        String mobile = newUser("");
        payDeposit(mobile);
        ActivityController<MyWalletActivity> wallet = openWallet();
        click(wallet.get().findViewById(R.id.btn_apply_refund));
        // A refund asks for confirmation first, and the dialog's message opens with the refund
        // notice.
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.tv_message).startsWith("押金退款申请提交后"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // The refund answer arrives asynchronously, so the wait is for the wallet to start any
        // activity before that activity is read.
        waitFor("refund result", () -> started(wallet.get()));
        PayResultActivity result = next(wallet.get(), PayResultActivity.class);
        assertEquals("您的押金已成功退还", text(result, R.id.tv_message));

        returnTo(wallet);
        waitFor("deposit gone", () -> "未缴纳".equals(text(wallet.get(), R.id.tv_money_status)));
        assertEquals(View.GONE, wallet.get().findViewById(R.id.btn_apply_refund).getVisibility());
        click(wallet.get().findViewById(R.id.civ_detail));
        // The list holds two movements, and row 0 is the refund, so the newest entry comes first.
        RecyclerView list = loaded(next(wallet.get(), ExpenseDetailsActivity.class), 2);
        assertEquals("退还押金", text(row(list, 0), R.id.tv_title));
        assertEquals("+300.00", text(row(list, 0), R.id.tv_money));
        assertEquals("退款完成", text(row(list, 0), R.id.tv_status));
    }

    @Test
    public void rechargeAPackageCreditsItOnceThePaymentIsConfirmed() {
        String mobile = newUser("");
        ActivityController<MyWalletActivity> wallet = openWallet();
        click(wallet.get().findViewById(R.id.civ_recharge));
        RechargeActivity recharge = follow(wallet.get(), RechargeActivity.class);
        RecyclerView packages = recharge.findViewById(R.id.recycler_view);
        // The four recharge packages come from the server; the first and the last carry the lowest
        // and the highest offer.
        waitFor("packages", () -> packages.getChildCount() == 4);
        assertEquals("充50送0", text(packages.getChildAt(0), R.id.tv_charge_money));
        assertEquals("充500送100", text(packages.getChildAt(3), R.id.tv_charge_money));

        click(packages.getChildAt(1));
        // Choosing a package marks its amount text as selected.
        assertTrue(packages.getChildAt(1).findViewById(R.id.tv_charge_money).isSelected());
        click(recharge.findViewById(R.id.rb_alipay));
        click(recharge.findViewById(R.id.btn_sure));
        waitForToast("支付宝支付失败");
        assertEquals("支付失败", text(next(recharge, PayResultActivity.class), R.id.tv_message));
        assertTrue(recharge.isFinishing());
        // gone, the screen takes no more WeChat results
        opened.get(0).pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(recharge));

        // Confirming the recharge credits ￥110.00, the same amount package 2 gives in
        // walletShowsBalanceAndDeposit.
        server.markRechargePaid(mobile);
        returnTo(wallet);
        waitFor("balance", () -> "￥110.00".equals(text(wallet.get(), R.id.tv_money)));
    }

    @Test
    public void myCouponsShowTypeStateAndExpiryPageByPage() {
        login(USER, PASSWORD);
        MyWalletActivity wallet = openWallet().get();
        click(wallet.findViewById(R.id.civ_coupon));
        CouponActivity coupons = next(wallet, CouponActivity.class);
        JsonArray expected = server.user(USER).getAsJsonArray("coupons");
        // The first page holds at most ten coupons, so a user with fewer is fully loaded at once;
        // for example, 13 coupons give 10 rows first and the other 3 on load-more.
        RecyclerView list = loaded(coupons, Math.min(10, expected.size()));
        SmartRefreshLayout refresh = coupons.findViewById(R.id.refresh_layout);
        // loadMore reports false once a page comes back empty, which ends the loop with every
        // coupon in the list.
        while (loadMore(refresh, list)) {
            // until a page comes back empty
        }
        assertEquals(expected.size(), itemCount(list));
        boolean sawDiscount = false, sawCash = false, sawExpired = false;
        for (int i = 0; i < expected.size(); i++) {
            JsonObject c = expected.get(i).getAsJsonObject();
            View row = row(list, i);
            int type = c.get("type").getAsInt(), status = c.get("status").getAsInt();
            float discount = c.get("discount").getAsFloat();
            // Each row is checked against its server record in list order: type 1 is a discount
            // coupon, any other type a cash coupon.
            assertEquals(type == 1 ? "折扣券" : "代金券", text(row, R.id.tv_coupon));
            // Type 1 shows the discount with one decimal, for example 8.5 as 8.5折; other types
            // show two decimals, for example 20 as 20.00元.
            assertEquals(type == 1 ? String.format("%.1f折", discount) : String.format("%.2f元", discount), text(row, R.id.tv_discount));
            // Status 0 and 1 mean unused and used; every other status shows as expired.
            assertEquals(status == 0 ? "未使用" : status == 1 ? "已使用" : "已过期", text(row, R.id.tv_used));
            // deadline is in seconds, so it is multiplied by 1000 to get the milliseconds the date
            // format takes.
            assertEquals(TimeFormats.DATE.format(c.get("deadline").getAsLong() * 1000L), text(row, R.id.tv_time));
            sawDiscount |= type == 1;
            sawCash |= type == 2;
            sawExpired |= status == -1;
        }
        // The server data must include a discount coupon, a cash coupon and an expired one (status
        // -1), or some branches above would go unchecked.
        assertTrue(sawDiscount && sawCash && sawExpired);

        // view only: a tap picks nothing
        click(list.getChildAt(0));
        assertFalse(coupons.isFinishing());
    }

    @Test
    public void expenseDetailsListEveryMovementPageByPage() {
        String mobile = newUser("");
        payDeposit(mobile);
        for (int i = 0; i < 5; i++) {
            recharge(mobile, 2);
        }
        // Refunding the deposit directly through HttpApi adds the newest movement without going
        // through the wallet UI.
        await(ReimburseBean.class, cb -> HttpApi.get().reimburse(cb));

        MyWalletActivity wallet = openWallet().get();
        click(wallet.findViewById(R.id.civ_detail));
        ExpenseDetailsActivity details = next(wallet, ExpenseDetailsActivity.class);
        // That makes twelve movements: the deposit payment, five recharges of two rows each (the
        // 100.00 top-up and the 10.00 bonus), and the refund. The first page shows ten of them.
        RecyclerView list = loaded(details, 10);
        SmartRefreshLayout refresh = details.findViewById(R.id.refresh_layout);
        // The first load-more brings the last two rows; a second still returns true, and only the
        // third reports nothing more, with the count unchanged at 12.
        assertTrue(loadMore(refresh, list));
        assertEquals(12, itemCount(list));
        assertTrue(loadMore(refresh, list));
        assertFalse("no more after an empty page", loadMore(refresh, list));
        assertEquals(12, itemCount(list));

        int green = ContextCompat.getColor(details, R.color.theme_green);
        int orange = ContextCompat.getColor(details, R.color.money_orange);
        String[][] rows = {{"退还押金", "+300.00", "退款完成"}, {"赠送", "+10.00", null}, {"充值", "+100.00", null}};
        for (int i = 0; i < 11; i++) {
            // Row 0 is the refund; after it, each recharge shows its bonus row before its top-up
            // row, so odd i picks rows[1] and even i picks rows[2]: i=1 gives 2-1=1, i=2 gives
            // 2-0=2.
            String[] want = rows[i == 0 ? 0 : 2 - i % 2];
            View row = row(list, i);
            assertEquals(want[0], text(row, R.id.tv_title));
            assertEquals(want[1], text(row, R.id.tv_money));
            // Every incoming amount is shown in theme green, and only the row with a status text,
            // the refund, shows the status view.
            assertEquals(green, ((TextView) row.findViewById(R.id.tv_money)).getCurrentTextColor());
            assertEquals(want[2] == null ? View.GONE : View.VISIBLE, row.findViewById(R.id.tv_status).getVisibility());
        }
        // The oldest row, index 11, is the deposit payment: money going out, shown negative and in
        // orange, with a full date-time stamp.
        View deposit = row(list, 11);
        assertEquals("缴纳押金", text(deposit, R.id.tv_title));
        assertEquals("-300.00", text(deposit, R.id.tv_money));
        assertEquals(orange, ((TextView) deposit.findViewById(R.id.tv_money)).getCurrentTextColor());
        assertTrue(text(deposit, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    // ---- rules and error paths ----

    @Test
    public void refundRefusals() {
        // no deposit: the button is hidden, and the code's own check refuses a click on it
        newUser("");
        MyWalletActivity wallet = openWallet().get();
        // The refund button is hidden but can still be clicked through its view, and the wallet's
        // own check refuses the click.
        click(wallet.findViewById(R.id.btn_apply_refund));
        assertEquals("你尚未缴纳押金!", toast());

        // deposit-free (芝麻免押): the deposit shows as held, but a refund is refused
        login("13900000002", PASSWORD);
        wallet = openWallet().get();
        // This account is deposit-free: it shows ￥300.00 as held, yet both a refund and a second
        // deposit payment are refused.
        assertEquals("￥300.00", text(wallet, R.id.tv_money_status));
        click(wallet.findViewById(R.id.btn_apply_refund));
        assertEquals("您是芝麻免押不能申请退款!", toast());
        click(wallet.findViewById(R.id.civ_deposit));
        assertEquals("押金已缴纳,无需再次缴纳!", toast());

        // the server refuses (the deposit went back meanwhile from another device): the failure page with its msg
        String mobile = newUser("");
        payDeposit(mobile);
        MyWalletActivity stale = openWallet().get();
        // The wallet was opened before this direct refund, so it still shows the deposit; the
        // app's own refund then fails on the server, and the result page shows the server's
        // message.
        await(ReimburseBean.class, cb -> HttpApi.get().reimburse(cb));
        click(stale.findViewById(R.id.btn_apply_refund));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        waitFor("refund result", () -> started(stale));
        assertEquals("你尚未缴纳押金!", text(next(stale, PayResultActivity.class), R.id.tv_message));
    }

    @Test
    public void rechargeAmountRules() {
        String mobile = newUser("");
        MyWalletActivity wallet = openWallet().get();
        click(wallet.findViewById(R.id.civ_recharge));
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        RecyclerView packages = recharge.findViewById(R.id.recycler_view);
        waitFor("packages", () -> packages.getChildCount() == 4);
        TextView other = recharge.findViewById(R.id.et_other_money);
        // Each typed amount gets the same 1 to 200 toast: empty, 0, above 200 (201) and a fraction
        // (12.5). The toast is reset each round so toast() reads only that round's message, and
        // typed names the failing case.
        for (String typed : new String[]{"", "0", "201", "12.5"}) {
            ShadowToast.reset();
            other.setText(typed);
            click(recharge.findViewById(R.id.btn_sure));
            assertEquals(typed, "请输入1~200的充值金额", toast());
        }

        // a package clears the typed amount; focusing the field clears the package
        click(packages.getChildAt(0));
        assertEquals("", other.getText().toString());
        other.requestFocus();
        // idle lets the focus change run before the package's selection is read.
        idle();
        assertFalse(packages.getChildAt(0).findViewById(R.id.tv_charge_money).isSelected());

        // 200 is accepted: the request goes to the default method, which stops for want of its
        // client app, and the server's confirmation then credits exactly 200 with no bonus.
        other.setText("200");
        click(recharge.findViewById(R.id.btn_sure));
        waitForToast("请先安装微信客户端");
        server.markRechargePaid(mobile);
        assertEquals(200, server.user(mobile).get("money").getAsInt());
    }

    @Test
    public void walletLoadFailureShowsErrorViewAndRetries() {
        // No one is logged in here, so the wallet's load fails and its state view shows the error
        // layout.
        MyWalletActivity wallet = start(MyWalletActivity.class, walletIntent());
        MultiStateView state = wallet.findViewById(R.id.state_view);
        waitFor("error view", () -> state.getViewState() == MultiStateView.VIEW_STATE_ERROR);
        login(USER, PASSWORD);
        // After login, the retry button inside the error layout reloads the wallet into its
        // content state, which shows the balance with two decimals.
        click(state.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.btn_retry));
        waitFor("content", () -> state.getViewState() == MultiStateView.VIEW_STATE_CONTENT);
        assertEquals(String.format("￥%.2f", server.user(USER).get("money").getAsFloat()), text(wallet, R.id.tv_money));
    }

    // ---- helpers ----

    /** A package recharge asked for through HttpApi, then the provider's notice. */
    private static void recharge(String mobile, int packageId) {
        // The request is awaited so the recharge order exists on the server before
        // markRechargePaid confirms it.
        await(PlayResultBean.class, cb -> HttpApi.get().payMent(packageId, 0, 2, cb));
        server.markRechargePaid(mobile);
    }

    private static ActivityController<MyWalletActivity> openWallet() {
        // setup runs the activity through create, start and resume; the controller is returned so
        // a test can later take the wallet through returnTo.
        ActivityController<MyWalletActivity> wallet = Robolectric.buildActivity(MyWalletActivity.class, walletIntent()).setup();
        MultiStateView state = wallet.get().findViewById(R.id.state_view);
        // Tests read the wallet only after its state view shows content, that is, once the first
        // load has answered.
        waitFor("wallet", () -> state.getViewState() == MultiStateView.VIEW_STATE_CONTENT);
        return wallet;
    }

    /** MainActivity, the "me" tab, its wallet item. */
    private static Intent walletIntent() {
        MainActivity main = openMeTab().get();
        click(main.findViewById(R.id.civ_qianbao));
        // The wallet item starts MyWalletActivity; the intent is taken instead of the launched
        // screen so each caller can build its own controller from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWalletActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The list of a refresh-on-open screen once its first page (at least n rows) arrived. */
    private static RecyclerView loaded(Activity activity, int n) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor("first page", () -> {
            // Each poll advances the main looper by 100 ms so posted work, such as adapter
            // updates, runs before the item count is read.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return itemCount(list) >= n;
        });
        return list;
    }
}
