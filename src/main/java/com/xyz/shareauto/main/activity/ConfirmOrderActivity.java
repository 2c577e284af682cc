/*
 * Shows a rental order's car and charges, lets the user apply a coupon, and then pays through
 * WeChat or Alipay. onCreate reads the car and order ids from the intent, and initData loads the
 * car and the order in parallel to fill the views. orderMoney holds the amount shown to the user.
 * It is recomputed from the VIP discount or from a chosen coupon, and it is handed to PayDialog.
 * The pay request returns a channel: a WeChat result comes back later as an EventBus event, while
 * an Alipay result comes back from a Single. Both end in showResult, which opens the result screen
 * and closes this one.
 */
package com.xyz.shareauto.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.dlcpaymodule.alipay.AliPayHelper;
import cn.ralvefen.dlcpaymodule.alipay.AliPayResult;
import cn.ralvefen.dlcpaymodule.wechat.WXPayResult;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kennyc.view.MultiStateView;
import com.licheedev.myutils.LogPlus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.Profile;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.CarInfoBean;
import com.xyz.shareauto.http.bean.Coupon;
import com.xyz.shareauto.http.bean.OrderInfoBean;
import com.xyz.shareauto.http.bean.PayOrderBean;
import com.xyz.shareauto.mine.activity.PayResultActivity;
import com.xyz.shareauto.mine.activity.wallet.CouponActivity;
import com.xyz.shareauto.widget.dialog.PayDialog;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 确认订单 去支付
 **/
public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.iv_car_img)
    ImageView mIvCarImg;
    @BindView(R.id.tv_car_num)
    TextView mTvCarNum;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.tv_car_name)
    TextView mTvCarName;
    @BindView(R.id.tv_car_color)
    TextView mTvCarColor;
    @BindView(R.id.gl_center)
    Guideline mGlCenter;
    @BindView(R.id.tv_start_time_key)
    TextView mTvStartTimeKey;
    @BindView(R.id.tv_car_start_time)
    TextView mTvCarStartTime;
    @BindView(R.id.tv_end_time_key)
    TextView mTvEndTimeKey;
    @BindView(R.id.tv_car_back_time)
    TextView mTvCarBackTime;
    @BindView(R.id.tv_run_time_key)
    TextView mTvRunTimeKey;
    @BindView(R.id.tv_trip_time)
    TextView mTvTripTime;
    @BindView(R.id.tv_run_distance_key)
    TextView mTvRunDistanceKey;
    @BindView(R.id.tv_trip_miles)
    TextView mTvTripMiles;
    @BindView(R.id.tv_zujinfei)
    TextView mTvZujinfei;
    @BindView(R.id.tv_trip_money)
    TextView mTvTripMoney;
    @BindView(R.id.v1)
    View mV1;
    @BindView(R.id.tv_baoxianfei)
    TextView mTvBaoxianfei;
    @BindView(R.id.tv_insurance_money1)
    TextView mTvInsuranceMoney1;
    @BindView(R.id.tv_youhui)
    TextView mTvYouhui;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.v2)
    View mV2;
    @BindView(R.id.tv_yingfu)
    TextView mTvYingfu;
    @BindView(R.id.tv_order_real_money)
    TextView mTvOrderRealMoney;
    @BindView(R.id.v3)
    View mV3;
    @BindView(R.id.tv_mingxi)
    TextView mTvMingxi;
    @BindView(R.id.fl_bt)
    FrameLayout mFlBt;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.state_view)
    MultiStateView mStateView;
    @BindView(R.id.v4)
    View mV4;
    @BindView(R.id.tv_guize)
    TextView mTvGuize;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_zuyong)
    TextView mTvZuyong;
    @BindView(R.id.tv_rent_money)
    TextView mTvRentMoney;
    @BindView(R.id.tv_rent_day)
    TextView mTvRentDay;
    @BindView(R.id.tv_baoxian)
    TextView mTvBaoxian;
    @BindView(R.id.tv_insurance_money)
    TextView mTvInsuranceMoney;
    @BindView(R.id.tv_insurance_day)
    TextView mTvInsuranceDay;
    @BindView(R.id.tv_zujin)
    TextView mTvZujin;
    @BindView(R.id.tv_initiate_price)
    TextView mTvInitiatePrice;

    private String carId;
    private String carType;
    private String orderId;
    private SimpleDateFormat dateFormat;
    /**
     * Set only when the order response arrives; onClick and onActivityResult dereference it, so
     * they need the order to have loaded first.
     */
    private OrderInfoBean.DataBean orderInfoBean;
    /**
     * Amount displayed and passed to PayDialog as a string: starts as order_real_money, then is
     * replaced by the VIP-discounted or coupon-adjusted value; payOrder itself sends no amount.
     */
    private String orderMoney;
    /**
     * Null means no coupon; when set, its tickets_id is sent as the discount id at payment.
     */
    private Coupon coupon;
    private IWXAPI mIWXAPI;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    /**
     * The extra keys here must match the ones onCreate reads back.
     */
    public static void start(Context context, String carId, String carType, String orderId) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("carType", carType);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        carId = getIntent().getStringExtra("carId");
        carType = getIntent().getStringExtra("carType");
        orderId = getIntent().getStringExtra("orderId");
        mTitleBar.leftExit(this);
        // Formats epoch milliseconds in the device's default time zone; server times are converted
        // from seconds before formatting.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CANADA);
        // The first load runs immediately; the retry button below sets the loading state and
        // reissues both requests.
        initData();
        mStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.btn_retry).setOnClickListener(view -> {
            mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            initData();
        });

        // The WeChat API must be created and registered with the app key before weChatPay can send
        // a PayReq through it.
        mIWXAPI = WXAPIFactory.createWXAPI(this, Profile.WeChatAppkey);
        //将应用的appId注册到微信
        mIWXAPI.registerApp(Profile.WeChatAppkey);
        // Registration lets onMessageEvent receive WXPayResult; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        // merge emits each response as it arrives, in no fixed order, so onSuccess tells them
        // apart with instanceof. doOnComplete shows the content once both streams complete; an
        // error from either reaches onFailure. bindUntilEvent ends the stream when the activity is
        // destroyed.
        Observable.merge(HttpApi.get().carInfo(carId, carType), HttpApi.get().orderInfo(orderId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnComplete(() -> mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT))
                .subscribe(new OkObserver<Object>() {
                    @Override
                    public void onSuccess(Object obj) {
                        if (obj instanceof CarInfoBean) {
                            CarInfoBean carInfoBean = (CarInfoBean) obj;
                            mTvCarNum.setText(carInfoBean.getData().getCar_plate_number());
                            Glide.with(ConfirmOrderActivity.this).load(carInfoBean.getData().getCover_url()).apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(mIvCarImg);
                            mTvCarName.setText(carInfoBean.getData().getCar_model());
                            mTvCarColor.setText(carInfoBean.getData().getCar_color() + "·" + carInfoBean.getData().getCar_seats());
                        } else if (obj instanceof OrderInfoBean) {
                            orderInfoBean = ((OrderInfoBean) obj).getData();
                            // The server times are in seconds, so they are multiplied by 1000 to
                            // get the milliseconds SimpleDateFormat expects.
                            mTvCarStartTime.setText(dateFormat.format(Long.valueOf(orderInfoBean.getCar_start_time() * 1000L)));
                            mTvCarBackTime.setText(dateFormat.format(Long.valueOf(orderInfoBean.getCar_back_time() * 1000L)));
                            mTvTripTime.setText(orderInfoBean.getTrip_time() + "分钟");
                            mTvTripMiles.setText(orderInfoBean.getTrip_miles() + "Km");
                            mTvZujinfei.setText("租金费" + orderInfoBean.getTrip_text());
                            mTvTripMoney.setText(orderInfoBean.getTrip_money() + "元");
                            mTvBaoxianfei.setText("保险费" + orderInfoBean.getInsurance_text());
                            mTvInsuranceMoney1.setText(orderInfoBean.getInsurance_money() + "元");
                            orderMoney = orderInfoBean.getOrder_real_money();
                            mTvOrderRealMoney.setText(orderInfoBean.getOrder_real_money() + "元");
                            // A VIP discount is given in tenths, and zero means none. Example:
                            // real money "100.00" with discount "8.5" gives 100.00 × 0.85 =
                            // 85.000, which is truncated to 85.00. The saving shown is 15.0 and
                            // orderMoney becomes "85.00". Division by exactly 10 always
                            // terminates, so divide needs no MathContext. parseFloat throws if the
                            // field is null or not numeric.
                            if (Float.parseFloat(orderInfoBean.getVip_discount()) != 0) {
                                BigDecimal bigDecimal = new BigDecimal(orderInfoBean.getOrder_real_money());
                                BigDecimal multiply = bigDecimal.multiply(new BigDecimal(orderInfoBean.getVip_discount()).divide(new BigDecimal("10")));
                                BigDecimal scale = multiply.setScale(2, RoundingMode.DOWN);
                                mTvCoupon.setText(orderInfoBean.getVip_discount() + "折(省" + bigDecimal.subtract(scale).doubleValue() + "元)");
                                orderMoney = scale.toString();
                                mTvOrderRealMoney.setText(orderMoney + "元");
                            }
                            /*租车类型 1临时 2日租 3 月租 */
                            switch (orderInfoBean.getMake_type()) {
                                case "1":
                                    mTvInitiatePrice.setText(orderInfoBean.getInitiate_price_text());
                                    mTvInitiatePrice.setVisibility(View.VISIBLE);
                                    mTvRentMoney.setText(orderInfoBean.getCharging_per_half_hour_text());
                                    mTvRentDay.setText(orderInfoBean.getCharging_per_day_max_text());
                                    mTvInsuranceMoney.setText(orderInfoBean.getInsurance_per_half_hour_text());
                                    mTvInsuranceDay.setText(orderInfoBean.getInsurance_per_day_max_text());
                                    break;
                                case "2":
                                    mTvRentMoney.setText(orderInfoBean.getDay_per_price_text());
                                    mTvInitiatePrice.setVisibility(View.GONE);
                                    mTvRentDay.setVisibility(View.GONE);
                                    mTvBaoxian.setVisibility(View.GONE);
                                    mTvInsuranceMoney.setVisibility(View.GONE);
                                    mTvBaoxianfei.setVisibility(View.GONE);
                                    mTvInsuranceMoney1.setVisibility(View.GONE);
                                    mV2.setVisibility(View.GONE);
                                    break;
                                case "3":
                                    mTvRentMoney.setText(orderInfoBean.getMonth_per_price());
                                    mTvInitiatePrice.setVisibility(View.GONE);
                                    mTvRentDay.setVisibility(View.GONE);
                                    mTvBaoxian.setVisibility(View.GONE);
                                    mTvInsuranceMoney.setVisibility(View.GONE);
                                    mTvBaoxianfei.setVisibility(View.GONE);
                                    mV2.setVisibility(View.GONE);
                                    mTvInsuranceMoney1.setVisibility(View.GONE);
                                    break;
                                default:
                                    break;
                            }
                            // Content is shown as soon as the order arrives, even if the car info
                            // is still pending.
                            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        // Either request failing switches to the error view, whose retry button
                        // reloads both.
                        mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                });
    }


    @OnClick({R.id.btn_pay, R.id.tv_youhui})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // The dialog shows orderMoney and calls payClick with the pay type the user
                // picked.
                PayDialog payDialog = new PayDialog(this, orderMoney, new PayDialog.ClickListener() {
                    @Override
                    public void payClick(String payType) {
                        // An empty discount id is sent when no coupon is chosen.
                        String discountId = "";
                        if (coupon != null) {
                            discountId = coupon.tickets_id;
                        }
                        // The waiting dialog appears on subscribe, and doFinally closes it on
                        // success, on error or on disposal at destroy.
                        HttpApi.get().payOrder(orderInfoBean.getId(), payType, discountId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                .doOnSubscribe(disposable -> showWaitingDialog("请稍后", false))
                                .doFinally(() -> dismissWaitingDialog())
                                .subscribe(new OkObserver<PayOrderBean>() {
                                    @Override
                                    public void onSuccess(PayOrderBean bean) {
                                        // AppType "1" builds a WeChat PayReq from the whole
                                        // response, and "2" passes the Alipay order string. Any
                                        // other value shows the server message and closes the
                                        // screen without a third-party payment.
                                        if ("1".equals(bean.data.AppType)) {
                                            weChatPay(bean.data);
                                        } else if ("2".equals(bean.data.AppType)) {
                                            aliPay(bean.data.alipay);
                                        } else {
                                            showOneToast(bean.msg);
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onFailure(String msg, Throwable e) {
                                        e.printStackTrace();
                                        showOneToast(msg);
                                    }
                                });
                    }
                });
                payDialog.show();

                break;
            case R.id.tv_youhui:
                // The coupon picker opens only when there is no VIP discount, so a VIP discount
                // and a coupon are never applied together; the 666 request code is not checked
                // when the result returns.
                if (Float.parseFloat(orderInfoBean.getVip_discount()) == 0) {
                    Intent intent = CouponActivity.newInstance(this, false, orderInfoBean.getOrder_real_money());
                    startActivityForResult(intent, 666);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handled here whatever its request code, and a result is treated
        // as a coupon only when it is OK and carries a "coupon" extra.
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without a coupon, including a cancel, clears the coupon so no discount id is
        // sent at payment, and puts back the undiscounted amount.
        if (resultCode == Activity.RESULT_OK && data != null && data.getSerializableExtra("coupon") != null) {
            // Both branches start from the undiscounted order_real_money, which matches how the
            // picker is reached only when the VIP discount is zero.
            coupon = (Coupon) data.getSerializableExtra("coupon");
            //2 代金券
            if (coupon.type == 2) {
                mTvCoupon.setText("已使用" + coupon.discountX + "元代金券(省" + coupon.discountX + "元)");
                orderMoney = new BigDecimal(orderInfoBean.getOrder_real_money()).subtract(new BigDecimal(coupon.discountX)).toString();
                mTvOrderRealMoney.setText(orderMoney + "元");
            } else {
                BigDecimal bigDecimal = new BigDecimal(orderInfoBean.getOrder_real_money());
                BigDecimal multiply = bigDecimal.multiply(new BigDecimal(coupon.discountX).divide(new BigDecimal("10")));
                BigDecimal scale = multiply.setScale(2, RoundingMode.DOWN);
                BigDecimal subtract = new BigDecimal(orderInfoBean.getOrder_real_money()).subtract(scale).setScale(2, RoundingMode.DOWN);
                mTvCoupon.setText(coupon.discountX + "折(省" + subtract.doubleValue() + "元)");
                orderMoney = scale.toString();
                mTvOrderRealMoney.setText(orderMoney + "元");
            }
        } else {
            coupon = null;
            mTvCoupon.setText(null);
            orderMoney = orderInfoBean.getOrder_real_money();
            mTvOrderRealMoney.setText(orderMoney + "元");
        }
    }

    /**
     * 微信支付
     */
    public void weChatPay(PayOrderBean.DataBean data) {
        // Without an installed and supported WeChat client, only a toast is shown and no request
        // is sent.
        if (!isWXAppInstalledAndSupported()) {
            showToast("请先安装微信客户端");
            return;
        }
        PayReq req = new PayReq();
        // Each field, including the signature, is copied unchanged from the server's pay response;
        // extData is a fixed string.
        req.appId = data.appid;
        req.partnerId = data.partnerid;
        req.prepayId = data.prepayid;
        req.nonceStr = data.noncestr;
        req.timeStamp = data.timestamp;
        req.packageValue = data.packageX;
        req.sign = data.paySign;
        req.extData = "app data";
        // sendReq only hands the request to WeChat; the outcome arrives later through
        // onMessageEvent.
        mIWXAPI.sendReq(req);
    }

    private boolean isWXAppInstalledAndSupported() {
        return mIWXAPI.isWXAppInstalled() && mIWXAPI.isWXAppSupportAPI();
    }

    /**
     * 微信支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayResult event) {
        LogPlus.e("支付结果码=" + event.getErrCode() + "，错误提示=" + event.getErrStr());

        if (event.getErrCode() == 0) {
            showToast("微信支付成功");

            showResult(true);

        } else {
            showToast("微信支付失败，code=" + event.getErrCode() + "，msg=" + event.getErrStr());

            showResult(false);
        }
    }

    /**
     * 支付宝支付
     */
    private void aliPay(String orderInfo) {
        // The payment call is subscribed on the io scheduler and observed on the main thread, and
        // it is disposed when the activity is destroyed.
        AliPayHelper.pay(getActivity(), orderInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SingleObserver<AliPayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(AliPayResult payResult) {
                        // 返回的支付状态信息
                        String resultStatus = payResult.getResultStatus();

                        // Only status "9000" counts as success; any other status goes to the
                        // failure screen.
                        if ("9000".equals(resultStatus)) {
                            showToast("支付宝支付成功");

                            showResult(true);
                        } else {
                            showToast("支付宝支付失败");
                            showResult(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error only shows a toast and keeps this screen open, unlike a
                        // non-success status, which opens the failure screen.
                        showToast("支付宝支付失败");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops WXPayResult events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 显示支付结果
     *
     * @param succeed true 支付成功 false 支付失败
     */
    private void showResult(boolean succeed) {
        // Opens the result screen with a success or failure type, then finishes so that going back
        // does not return to this order.
        if (succeed) {
            startActivity(PayResultActivity.newIntent(this, PayResultActivity.TYPE_PAY_SUCCESS));
        } else {
            startActivity(PayResultActivity.newIntent(this, PayResultActivity.TYPE_PAY_FAILURE));
        }
        finish();
    }
}
