/*
 * Shows one car's details and prices, lets the user pick hourly, daily or monthly billing and
 * whether to add insurance, then places a rental order. onCreate reads the extras written by
 * start, sets the defaults (hourly plan, insurance on, agreement accepted) and loads the car info
 * and two insurance texts in one merged request. makeType and the insurance icon's selected state
 * are the shared choice: selectView renders it and useCar sends it to createOrder. The order
 * response is routed by its server code to the next screen, a deposit prompt, a lease info dialog
 * or a plain message.
 */
package com.xyz.shareauto.main.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.dlcpaymodule.alipay.AliPayHelper;
import cn.ralvefen.dlcpaymodule.alipay.AliPayResult;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.CarInfoBean;
import com.xyz.shareauto.http.bean.CreateOrderBean;
import com.xyz.shareauto.http.bean.InsuranceInfoBean;
import com.xyz.shareauto.http.bean.LeaseInfoBean;
import com.xyz.shareauto.http.bean.ServicePhoneBean;
import com.xyz.shareauto.mine.activity.wallet.PayDepositActivity;
import com.xyz.shareauto.widget.dialog.LeaseInfoDialog;
import com.xyz.shareauto.widget.dialog.OneButtonDialog;
import com.xyz.shareauto.widget.dialog.TwoButtonDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 用车详情界面
 */
public class UseCarActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_car_color)
    TextView mTvCarColor;
    @BindView(R.id.tv_dian)
    TextView mTvDian;
    @BindView(R.id.tv_dian_value)
    TextView mTvDianValue;
    @BindView(R.id.tv_xunhang)
    TextView mTvXunhang;
    @BindView(R.id.tv_xunhang_value)
    TextView mTvXunhangValue;
    @BindView(R.id.tv_initiate_price)
    TextView mTvInitiatePrice;
    @BindView(R.id.tv_charging_per_half_hour)
    TextView mTvChargingPerHalfHour;
    @BindView(R.id.iv_baoxian)
    ImageView mIvBaoxian;
    @BindView(R.id.tv_charging_per_day_max)
    TextView mTvChargingPerDayMax;
    @BindView(R.id.tv_insurance_per_half_hour)
    TextView mTvInsurancePerHalfHour;
    @BindView(R.id.tv_insurance_per_day_max)
    TextView mTvInsurancePerDayMax;
    @BindView(R.id.tv_month_per_price_text)
    TextView mTvMonthPerPriceText;
    @BindView(R.id.checkbox)
    TextView mCheckbox;
    @BindView(R.id.tv_contract)
    TextView mTvContract;
    @BindView(R.id.bt_use_car)
    Button mBtUseCar;
    @BindView(R.id.bt_yimin)
    Button mBtYimin;
    @BindView(R.id.area_agreement)
    LinearLayout mAreaAgreement;
    @BindView(R.id.tv_charging_per_day_max1)
    TextView mTvChargingPerDayMax1;
    @BindView(R.id.iv_hour)
    ImageView mIvHour;
    @BindView(R.id.iv_day)
    ImageView mIvDay;
    @BindView(R.id.iv_month)
    ImageView mIvMonth;
    @BindView(R.id.ll_hour)
    LinearLayout mLlHour;
    @BindView(R.id.ll_month)
    LinearLayout mLlMonth;
    @BindView(R.id.ll_day)
    LinearLayout mLlDay;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.ll_insurance)
    LinearLayout mLlInsurance;
    @BindView(R.id.line3)
    View mLine3;
    @BindView(R.id.iv_insurance)
    ImageView mIvInsurance;
    @BindView(R.id.state_view)
    MultiStateView mStateView;
    /**
     * Sent together with carId to the carInfo request.
     */
    private String type;
    private String carId;
    /**
     * Passed through unchanged to createOrder.
     */
    private String mCarsType;
    /**
     * Lease details read from the intent; null when start was called without them. It is replaced
     * by the LeaseInfoDialog callback and sent with every order.
     */
    private LeaseInfoBean mLeaseInfoBean;
    /**
     * Billing plan chosen by the ll_hour, ll_day and ll_month rows: "1", "2" or "3", as mapped in
     * selectView and sent as-is to createOrder.
     */
    private String makeType;
    /**
     * Filled when the CarInfoBean response arrives; null until then.
     */
    private CarInfoBean.DataBean carInfo;
    /**
     * Text from the "insurance_warning" response, shown when the user turns insurance off; null
     * until that response arrives.
     */
    String insuranceWarning;
    /**
     * Text from the "insurance_success" response, shown when the insurance icon is tapped.
     */
    String insuranceSuccess;

    /**
     * Convenience overload for callers with no lease info; it delegates with null.
     */
    public static void start(Context context, String carId, String type, String carsType) {
        start(context, carId, type, carsType, null);
    }

    /**
     * The extra keys here must match the ones onCreate reads. The bundle is added only for
     * non-null data, so getSerializableExtra returns null otherwise.
     */
    public static void start(Context context, String carId, String type, String carsType, LeaseInfoBean data) {
        Intent intent = new Intent(context, UseCarActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("type", type);
        intent.putExtra("carsType", carsType);
        if (data != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("LeaseInfoBean", data);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        carId = getIntent().getStringExtra("carId");
        type = getIntent().getStringExtra("type");
        mCarsType = getIntent().getStringExtra("carsType");
        mLeaseInfoBean = (LeaseInfoBean) getIntent().getSerializableExtra("LeaseInfoBean");
        // Starts on the hourly plan, the only plan that shows the insurance row.
        makeType = "1";
        mIvBaoxian.setSelected(true);
        selectView();
        mBanner.setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.NOT_INDICATOR);
        mTitleBar.leftExit(this);
        // The agreement starts accepted, so the use-car button works without first tapping the
        // checkbox.
        mCheckbox.setSelected(true);
        // The retry button on the error page switches back to the loading state and repeats the
        // whole merged request.
        mStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.btn_retry).setOnClickListener(v -> {
            mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            getCarInfo();
        });
        getCarInfo();
    }

    /**
     * 选择
     */
    private void selectView() {
        // Any other value matches no case and leaves the views untouched. Plan "1" re-selects
        // insurance, so returning to hourly turns insurance back on. Plans "2" and "3" only hide
        // the row and keep mIvBaoxian's state, so useCar still sends whatever that state is.
        switch (makeType) {
            case "1":
                mIvBaoxian.setSelected(true);
                mIvHour.setSelected(true);
                mIvDay.setSelected(false);
                mIvMonth.setSelected(false);
                mLlInsurance.setVisibility(View.VISIBLE);
                break;
            case "2":
                mLlInsurance.setVisibility(View.GONE);
                mIvHour.setSelected(false);
                mIvDay.setSelected(true);
                mIvMonth.setSelected(false);
                break;
            case "3":
                mLlInsurance.setVisibility(View.GONE);
                mIvHour.setSelected(false);
                mIvDay.setSelected(false);
                mIvMonth.setSelected(true);
                break;
        }
    }

    private void getCarInfo() {
        // The three responses are merged and can arrive in any order, each going to onSuccess on
        // the main thread. The content page is shown only after all three complete. An error from
        // any of them ends the stream and shows the error page. The subscription is disposed when
        // the activity is destroyed.
        Observable.merge(HttpApi.get().carInfo(carId, type),
                HttpApi.get().insuranceInfo("insurance_warning"),
                HttpApi.get().insuranceInfo("insurance_success"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnComplete(() -> mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT))
                .subscribe(new OkObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        if (o instanceof CarInfoBean) {
                            // Fills the title, banner and all price texts from the car data;
                            // carInfo keeps it afterwards.
                            carInfo = ((CarInfoBean) o).getData();
                            mTitleBar.setTitle(carInfo.getCar_plate_number());
                            mBanner.setImages(carInfo.getPoster_url());
                            mBanner.start();
                            mTvName.setText(carInfo.getCar_model());
                            // Colour and seat count are joined with a middle dot; for example, 5
                            // seats gives the colour, then "·5座".
                            mTvCarColor.setText(carInfo.getCar_color() + "·" + carInfo.getCar_seats() + "座");
                            // A value of 80 shows as "80%", and an endurance of 200 shows as
                            // "200km" on the next line.
                            mTvDianValue.setText(carInfo.getCar_electricity() + "%");
                            mTvXunhangValue.setText(carInfo.getEndurance() + "km");
                            mTvChargingPerHalfHour.setText(carInfo.getRockon_hour_text());
                            mTvChargingPerDayMax.setText(carInfo.getCharging_per_day_max_text());
                            mTvChargingPerDayMax1.setText(carInfo.getDay_per_price_text());
                            mTvInsurancePerDayMax.setText(carInfo.getInsurance_per_day_max_text());
                            mTvInsurancePerHalfHour.setText(carInfo.getInsurance_per_half_hour_text());
                            mTvMonthPerPriceText.setText(carInfo.getMonth_per_price_text());
                            mTvInitiatePrice.setText(carInfo.getInitiate_price_text());
                        } else if (o instanceof InsuranceInfoBean) {
                            // Both insurance requests return the same bean type, so the lang_key
                            // tells which field to fill.
                            InsuranceInfoBean.DataBean insurance = ((InsuranceInfoBean) o).getData();
                            if ("insurance_warning".equals(insurance.getLang_key())) {
                                insuranceWarning = insurance.getLang_value();
                            } else if ("insurance_success".equals(insurance.getLang_key())) {
                                insuranceSuccess = insurance.getLang_value();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable throwable) {
                        mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_car;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The banner scrolls automatically only between onStart and onStop.
        mBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    @OnClick({R.id.bt_use_car, R.id.bt_yimin, R.id.checkbox, R.id.tv_contract, R.id.iv_insurance, R.id.ll_hour, R.id.ll_day, R.id.ll_month, R.id.ll_insurance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_use_car:
                // An order can be placed only while the agreement checkbox is selected; otherwise
                // a toast asks the user to accept it first.
                if (!mCheckbox.isSelected()) {
                    showOneToast("请先阅读并同意《租车协议》");
                    break;
                }
                useCar();
                break;
            case R.id.bt_yimin:
                getServer();
                break;
            case R.id.checkbox:
                // Toggles the agreement acceptance checked before ordering.
                mCheckbox.setSelected(!mCheckbox.isSelected());
                break;
            case R.id.tv_contract:
                startActivity(TelnetProtocolActivity.class);
                break;
            case R.id.iv_insurance:
                new OneButtonDialog(this).setMessageText(insuranceSuccess).setTitle("确定").show();
                break;
            case R.id.ll_hour:
                // Each plan row stores its code and redraws the selection through selectView.
                makeType = "1";
                selectView();
                break;
            case R.id.ll_day:
                makeType = "2";
                selectView();
                break;
            case R.id.ll_month:
                makeType = "3";
                selectView();
                break;
            case R.id.ll_insurance:
                // Turning insurance off needs confirmation in a dialog, while turning it on is
                // immediate. The dialog calls trim on insuranceWarning, so that text must already
                // have loaded.
                if (mIvBaoxian.isSelected()) {
                    new TwoButtonDialog(this).setSureListener(dialog -> {
                        dialog.dismiss();
                        mIvBaoxian.setSelected(false);
                    }).setMessageText(insuranceWarning.trim()).show();
                } else {
                    mIvBaoxian.setSelected(true);
                }
                break;
        }
    }

    /**
     * Fetches the customer service phone numbers. A blocking waiting dialog appears on subscribe,
     * and doFinally removes it on success, error or disposal.
     */
    private void getServer() {
        HttpApi.get().servicePhone()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(disposable -> {
                    showWaitingDialog("请稍后", false);
                })
                .doFinally(this::dismissWaitingDialog)
                .subscribe(new OkObserver<ServicePhoneBean>() {
                    @Override
                    public void onSuccess(ServicePhoneBean bean) {
                        // An empty list gives a toast. Otherwise only the first number is shown in
                        // the message and dialed.
                        if (bean.getData().isEmpty()) {
                            showOneToast("无客服电话");
                        } else {
                            OneButtonDialog dialog = new OneButtonDialog(UseCarActivity.this);
                            dialog.setListener(new OneButtonDialog.Listener() {
                                @Override
                                public void onClickButton(OneButtonDialog dialog) {
                                    // ACTION_DIAL opens the dialer with the number filled in and
                                    // leaves the call to the user.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getData().get(0)));
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                            dialog.setMessageText("请拨打客户电话用车\n" + bean.getData().get(0));
                            dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable throwable) {
                        // The failure message from OkObserver is shown as a toast.
                        showOneToast(msg);
                    }
                });

    }

    /**
     * Banner calls displayImage for each poster URL from carInfo, and Glide loads that URL into
     * the page's ImageView.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * 租车
     */
    private void useCar() {
        // Sends the insurance flag ("1" when the icon is selected, else "0"), the plan code and
        // the current lease info, which may be null. The waiting dialog covers the request.
        HttpApi.get().createOrder(carId, mIvBaoxian.isSelected() ? "1" : "0", makeType, mLeaseInfoBean, mCarsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(disposable -> {
                    showWaitingDialog("请稍后", false);
                })
                .doFinally(this::dismissWaitingDialog)
                .subscribe(new OkObserver<CreateOrderBean>() {
                    @Override
                    public void onSuccess(CreateOrderBean bean) {
                        // The outcome is chosen by the server's code rather than by request
                        // success.
                        switch (bean.getCode()) {
                            case 1:
                                // On code 1 the activity moves on to CarInfoActivity and closes
                                // itself, so back does not return here.
                                CarInfoActivity.start(UseCarActivity.this);
                                finishActivity();
                                break;
                            case 88:
                                // On code 88 the user either goes to PayDepositActivity or pays
                                // through Alipay with the order string carried in the response.
                                new TwoButtonDialog(UseCarActivity.this)
                                        .setMessageText("您还未交押金")
                                        .setCancelButton("支付宝授权")
                                        .setSureButton("去交押金")
                                        .setCancelListener(new TwoButtonDialog.Listener() {
                                            @Override
                                            public void onClickButton(TwoButtonDialog dialog) {
                                                dialog.dismiss();
                                                // The response's nested data is handed to
                                                // AliPayHelper as the payment order; the result
                                                // comes back on the main thread.
                                                AliPayHelper.pay(getActivity(), bean.getData().getData())
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                                        .subscribe(new SingleObserver<AliPayResult>() {
                                                            @Override
                                                            public void onSubscribe(Disposable d) {

                                                            }

                                                            @Override
                                                            public void onSuccess(AliPayResult aliPayResult) {
                                                                // Only the status "9000" is reported as success; any
                                                                // other status, or an error, shows the failure
                                                                // toast.
                                                                if ("9000".equals(aliPayResult.getResultStatus())) {
                                                                    showToast("支付宝支付成功");
                                                                } else {
                                                                    showToast("支付宝支付失败");
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                showToast("支付宝支付失败");
                                                            }
                                                        });
                                            }
                                        })
                                        .setSureListener(new TwoButtonDialog.Listener() {
                                            @Override
                                            public void onClickButton(TwoButtonDialog dialog) {
                                                dialog.dismiss();
                                                startActivity(PayDepositActivity.class);
                                            }
                                        })
                                        .show();
                                break;
                            // On code 9 the server message is shown and a lease info dialog opens,
                            // prefilled with the current lease info. Its callback only stores the
                            // edited bean, so the user must tap the use-car button again to
                            // resend.
                            case 9:
                                showOneToast(bean.getMsg());
                                LeaseInfoDialog dialog = new LeaseInfoDialog(UseCarActivity.this, leaseBean -> {
                                    mLeaseInfoBean = leaseBean;
                                });
                                dialog.setData(mLeaseInfoBean);
                                dialog.show();
                                break;
                            default:
                                // Any other code shows the server's message in a single-button
                                // dialog.
                                new OneButtonDialog(UseCarActivity.this).setMessageText(bean.getMsg()).setTitle("确定").show();
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable throwable) {
                        // Network or parsing failures show OkObserver's message in the same kind
                        // of dialog.
                        new OneButtonDialog(UseCarActivity.this).setMessageText(msg).setTitle("确定").show();
                    }
                });
    }
}
