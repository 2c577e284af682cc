/*
 * Shows one rental order in full and, while the order can go on, a button to its next step.
 * onCreate reads the order id from the intent, sets up the passenger list and the retry button,
 * then calls initData. initData fetches orderInfo, stores the answer in orderInfoBean and passes
 * it to showOrder, which fills every view and ends with showStatus. The state view switches to
 * content or error, and retry sets it to loading and runs initData again. The button reads the
 * stored orderInfoBean, so it does nothing until a load has succeeded.
 */
package com.xyz.shareauto.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.AAInfoBean;
import com.xyz.shareauto.http.bean.OrderInfoBean;
import com.xyz.shareauto.main.activity.CarInfoActivity;
import com.xyz.shareauto.main.activity.ConfirmOrderActivity;
import com.xyz.shareauto.mine.adapter.AAInfoAdapter;
import com.xyz.shareauto.utils.glide.GlideUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @description: 订单详情 (active and finished orders); bt_use_car continues an open order
 **/
public class ActiveOrderInfoActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.tv_car_num)
    TextView mTvCarNum;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.iv_car_img)
    ImageView mIvCarImg;
    @BindView(R.id.tv_car_name)
    TextView mTvCarName;
    @BindView(R.id.tv_car_style)
    TextView mTvCarStyle;
    @BindView(R.id.tv_start_station_name)
    TextView mTvStartStationName;
    @BindView(R.id.tv_back_station_name)
    TextView mTvBackStationName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.ll_img)
    LinearLayout mLlImg;
    @BindView(R.id.tv_guize)
    TextView mTvGuize;
    @BindView(R.id.tv_charging_per_half_hour_text)
    TextView mTvChargingPerHalfHourText;
    @BindView(R.id.tv_charging_per_day_max_text)
    TextView mTvChargingPerDayMaxText;
    @BindView(R.id.tv_initiate_price)
    TextView mTvInitiatePrice;
    @BindView(R.id.ll_zujin)
    LinearLayout mLlZujin;
    @BindView(R.id.tv_insurance_per_half_hour_text)
    TextView mTvInsurancePerHalfHourText;
    @BindView(R.id.tv_insurance_per_day_max_text)
    TextView mTvInsurancePerDayMaxText;
    @BindView(R.id.ll_baoxian)
    LinearLayout mLlBaoxian;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_start_key)
    TextView mTvStartKey;
    @BindView(R.id.tv_car_start_time)
    TextView mTvCarStartTime;
    @BindView(R.id.tv_end_key)
    TextView mTvEndKey;
    @BindView(R.id.tv_car_back_time)
    TextView mTvCarBackTime;
    @BindView(R.id.tv_run_time_key)
    TextView mTvRunTimeKey;
    @BindView(R.id.tv_trip_time)
    TextView mTvTripTime;
    @BindView(R.id.tv_run_kilometre_key)
    TextView mTvRunKilometreKey;
    @BindView(R.id.tv_trip_miles)
    TextView mTvTripMiles;
    @BindView(R.id.tv_zujinfei)
    TextView mTvZujinfei;
    @BindView(R.id.tv_trip_money)
    TextView mTvTripMoney;
    @BindView(R.id.ll_zujinfei)
    LinearLayout mLlZujinfei;
    @BindView(R.id.tv_baoxianfei)
    TextView mTvBaoxianfei;
    @BindView(R.id.tv_insurance_money)
    TextView mTvInsuranceMoney;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_order_money)
    TextView mTvOrderMoney;
    @BindView(R.id.tv_youhui)
    TextView mTvYouhui;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_real_pay)
    TextView mTvRealPay;
    @BindView(R.id.tv_order_real_money)
    TextView mTvOrderRealMoney;
    @BindView(R.id.cl_info)
    ConstraintLayout mClInfo;
    @BindView(R.id.bt_use_car)
    Button mBtUseCar;
    @BindView(R.id.state_view)
    MultiStateView mStateView;
    @BindView(R.id.tv_is_aa)
    TextView mTvIsAa;
    @BindView(R.id.tv_aa_info)
    TextView mTvAaInfo;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Order id from the intent extra "id"; getStringExtra gives null if the extra was never put.
     */
    private String id;
    /**
     * Set on each successful load and read by onClick; null until the first success.
     */
    private OrderInfoBean.DataBean orderInfoBean;
    /**
     * Built once in onCreate and used only on the main thread, through formatTime.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Created once; showOrder replaces its rows on each load.
     */
    private AAInfoAdapter mAAInfoAdapter;

    /**
     * id is the order's id, as payOrder and ConfirmOrderActivity use it.
     */
    public static void start(Context context, String id) {
        // The extra key "id" must match the one onCreate reads back.
        Intent intent = new Intent(context, ActiveOrderInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_order_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        mTitleBar.leftExit(this);
        // The pattern is all digits and separators, so the locale changes nothing visible; times
        // come out in the device's default time zone.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CANADA);
        mAAInfoAdapter = new AAInfoAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list leaves scroll gestures to an enclosing scrolling
        // parent.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setAdapter(mAAInfoAdapter);
        // The retry button sits in the state view's error layout, so it is looked up there rather
        // than bound with BindView.
        mStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.btn_retry).setOnClickListener(view -> {
            // Loading is shown first so the error view is hidden while the new request runs.
            mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            initData();
        });
        initData();
    }

    private void initData() {
        // Runs on the IO thread and returns on the main thread; bound to DESTROY so no view is
        // touched after the screen is gone.
        HttpApi.get().orderInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new OkObserver<OrderInfoBean>() {
                    @Override
                    public void onSuccess(OrderInfoBean bean) {
                        // Stored before drawing, so the button acts on the same order that is
                        // shown.
                        orderInfoBean = bean.getData();
                        showOrder(orderInfoBean);
                        // Content is revealed only after showOrder has filled the views.
                        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showOneToast(msg);
                        // The error view carries the retry button; after an earlier success,
                        // orderInfoBean keeps that older order.
                        mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                });
    }

    private void showOrder(OrderInfoBean.DataBean order) {
        mTvCarNum.setText(order.getCar_plate_number());
        Glide.with(this).load(order.getCar_cover()).apply(GlideUtil.centerCrop().error(R.drawable.ic_car2)).into(mIvCarImg);
        mTvCarName.setText(order.getCar_model());
        // Joins colour and seat count, e.g. 白色 and 5 give 白色·5座.
        mTvCarStyle.setText(order.getCar_color() + "·" + order.getCar_seats() + "座");
        mTvStartStationName.setText("取车" + order.getStart_station_name());
        // The return station shows only once the order has a name for it; the text is set either
        // way and stays hidden while the name is empty or null.
        mTvBackStationName.setVisibility(TextUtils.isEmpty(order.getBack_station_name()) ? View.GONE : View.VISIBLE);
        mTvBackStationName.setText("还车" + order.getBack_station_name());
        mTvMoney.setText("￥" + order.getOrder_money());

        // Times are epoch seconds; 0 means not yet (not taken, not returned).
        String startTime = formatTime(order.getCar_start_time());
        String backTime = formatTime(order.getCar_back_time());
        // With no return time yet only the start shows, e.g. a car taken and not returned;
        // otherwise the two times are joined by a dash.
        mTvTime.setText(TextUtils.isEmpty(backTime) ? startTime : startTime + "-" + backTime);
        mTvCarStartTime.setText(startTime);
        mTvCarBackTime.setText(backTime);
        mTvTripTime.setText(order.getTrip_time() + "分钟");
        mTvTripMiles.setText(order.getTrip_miles() + "Km");

        /*租车类型 1临时 2日租 3 月租: as in ConfirmOrderActivity, only the temporary rental has the
         starting price, the daily cap and the insurance tariffs */
        switch (String.valueOf(order.getMake_type())) {
            case "1":
                mTvInitiatePrice.setText(order.getInitiate_price_text());
                // The starting price is made visible only here, for a temporary rental.
                mTvInitiatePrice.setVisibility(View.VISIBLE);
                mTvChargingPerHalfHourText.setText(order.getCharging_per_half_hour_text());
                mTvChargingPerDayMaxText.setText(order.getCharging_per_day_max_text());
                mTvInsurancePerHalfHourText.setText(order.getInsurance_per_half_hour_text());
                mTvInsurancePerDayMaxText.setText(order.getInsurance_per_day_max_text());
                break;
            case "2":
                // Daily and monthly rentals reuse the half-hour line for their one price text.
                mTvChargingPerHalfHourText.setText(order.getDay_per_price_text());
                // Nothing in this class makes these views visible again, apart from the starting
                // price in the temporary case.
                hideTemporaryTariffs();
                break;
            case "3":
                mTvChargingPerHalfHourText.setText(order.getMonth_per_price_text());
                hideTemporaryTariffs();
                break;
            default:
                break;
        }

        mTvZujinfei.setText("租金费" + order.getTrip_text());
        mTvTripMoney.setText(order.getTrip_money() + "元");
        mTvBaoxianfei.setText("保险费" + order.getInsurance_text());
        mTvInsuranceMoney.setText(order.getInsurance_money() + "元");
        mTvOrderMoney.setText(order.getOrder_money() + "元");
        // vip_discount is a rate out of ten (0 = none); coupon is the amount a coupon took off.
        if (!isZero(order.getVip_discount())) {
            // Reached whenever the VIP rate is nonzero, so a coupon is then not shown; e.g. 8.5
            // gives 8.5折.
            mTvCoupon.setText(order.getVip_discount() + "折");
        } else if (!isZero(order.getCoupon())) {
            // Only when no rate applies: a coupon of 10 gives 已优惠10元.
            mTvCoupon.setText("已优惠" + order.getCoupon() + "元");
        } else {
            // Both values zero, empty or unparsable end here.
            mTvCoupon.setText("无");
        }
        mTvOrderRealMoney.setText(order.getOrder_real_money() + "元");

        // 1=需要拼车: the passengers entered in LeaseInfoDialog, one row per filled seat.
        boolean aa = order.getIs_aa() == 1;
        // The AA label, the info line and the list show only when is_aa is 1; any other value
        // hides all three.
        mTvIsAa.setText("AA拼车");
        mTvIsAa.setVisibility(aa ? View.VISIBLE : View.GONE);
        mTvAaInfo.setVisibility(aa ? View.VISIBLE : View.GONE);
        mRecycler.setVisibility(aa ? View.VISIBLE : View.GONE);
        // Built fresh on each call, so a reload replaces rows rather than adding to them.
        List<AAInfoBean> seats = new ArrayList<>();
        if (aa) {
            // Seats go in a fixed order, front passenger then right, centre and left rear, read
            // straight from the order's fields.
            addSeat(seats, "副驾驶", order.copilot_name, order.copilot_phone, order.copilot_price);
            addSeat(seats, "右后座", order.right_name, order.right_phone, order.right_price);
            addSeat(seats, "中后座", order.centre_name, order.centre_phone, order.centre_price);
            addSeat(seats, "左后座", order.left_name, order.left_phone, order.left_price);
        }
        // The empty list when not AA clears any rows from an earlier load.
        mAAInfoAdapter.setNewData(seats);

        // Status is set last, so the state text and button match the order just drawn.
        showStatus(String.valueOf(order.getStatus()));
    }

    /**
     * Status as in MyItineraryAdapter; the button shows only for an order that can go on
     * (1 reserved, 6 in use, 8 returned but unpaid).
     */
    private void showStatus(String status) {
        // Made visible first so 1, 6 and 8 show it; every other branch hides it again.
        mBtUseCar.setVisibility(View.VISIBLE);
        // Matched as a string, e.g. -1 reaches the "-1" case through String.valueOf.
        switch (status) {
            case "1":
                mTvState.setText(R.string.yuyuezhong);
                mBtUseCar.setText("去用车");
                break;
            case "6":
                mTvState.setText(R.string.jifeizhong);
                mBtUseCar.setText(R.string.woyaohuanche);
                break;
            case "8":
                mTvState.setText(R.string.weizhifu);
                mBtUseCar.setText(R.string.woyaozhifu);
                break;
            case "-1":
                mTvState.setText(R.string.yiquxiao);
                mBtUseCar.setVisibility(View.GONE);
                break;
            case "10":
                mTvState.setText(R.string.yijieshu);
                mBtUseCar.setVisibility(View.GONE);
                break;
            // Any status not listed above, e.g. 2, gets the fallback text and no button.
            default:
                mTvState.setText(R.string.weizhidingdan);
                mBtUseCar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Hides the rows only a temporary rental has: the starting price, the daily cap and the whole
     * insurance block.
     */
    private void hideTemporaryTariffs() {
        mTvInitiatePrice.setVisibility(View.GONE);
        mTvChargingPerDayMaxText.setVisibility(View.GONE);
        mLlBaoxian.setVisibility(View.GONE);
        mTvBaoxianfei.setVisibility(View.GONE);
        mTvInsuranceMoney.setVisibility(View.GONE);
    }

    private String formatTime(long seconds) {
        // 0 gives an empty string, which showOrder tests to leave out the return time; otherwise
        // seconds become milliseconds, e.g. 90 becomes 90000.
        return seconds == 0 ? "" : dateFormat.format(seconds * 1000L);
    }

    private static boolean isZero(String money) {
        try {
            // BigDecimal's signum ignores scale, so "0" and "0.00" both count as zero, as do null
            // and empty.
            return TextUtils.isEmpty(money) || new BigDecimal(money).signum() == 0;
        } catch (NumberFormatException e) {
            // An unparsable amount counts as zero, so it is simply not shown.
            return true;
        }
    }

    /**
     * Seats left empty in the lease form are skipped.
     */
    private static void addSeat(List<AAInfoBean> seats, String seat, String name, String phone, String price) {
        // A seat counts as filled if either name or phone is present; a price alone does not add a
        // row.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(phone)) {
            return;
        }
        // A null name or phone becomes empty and a missing price shows as 0, e.g. name A with no
        // phone or price gives "副驾驶：A " and "0元".
        seats.add(new AAInfoBean(seat + "：" + (name == null ? "" : name) + " " + (phone == null ? "" : phone),
                (TextUtils.isEmpty(price) ? "0" : price) + "元"));
    }

    /**
     * Goes on with the order as the itinerary list's button does: a reserved or running order on
     * the car screen, any other one on the pay screen. This page closes, its data being stale then.
     */
    @OnClick(R.id.bt_use_car)
    public void onClick() {
        // No order loaded yet, so there is no status to act on.
        if (orderInfoBean == null) {
            return;
        }
        String status = String.valueOf(orderInfoBean.getStatus());
        // 1 reserved and 6 in use go to the car screen; 8 goes to the pay screen with the car id,
        // seat type and order id.
        if ("1".equals(status) || "6".equals(status)) {
            CarInfoActivity.start(this);
        } else {
            ConfirmOrderActivity.start(this, orderInfoBean.getCar_id(), orderInfoBean.getCar_seats_type(), orderInfoBean.getId());
        }
        finish();
    }
}
