/*
 * Lets the user pay a deposit whose amount comes from the server, by WeChat or Alipay. onCreate
 * preselects WeChat, registers the WeChat API and EventBus, then requests the amount into mMoney.
 * The confirm button calls doPayment, which sends the amount and pay type to the server and picks
 * a channel from the returned AppType. Alipay results come back through an Rx Single and WeChat
 * results through a WXPayResult EventBus event. Both paths end in showResult, which opens the
 * result screen and closes this one. Payment can only start after the amount request has
 * succeeded.
 */
package com.xyz.shareauto.mine.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.dlcpaymodule.alipay.AliPayHelper;
import cn.ralvefen.dlcpaymodule.alipay.AliPayResult;
import cn.ralvefen.dlcpaymodule.wechat.WXPayResult;

import com.licheedev.myutils.LogPlus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.Profile;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.DepositMoneyBean;
import com.xyz.shareauto.http.bean.PlayResultBean;
import com.xyz.shareauto.mine.activity.PayResultActivity;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayDepositActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.et_money)
    TextView mEtMoney;
    @BindView(R.id.rb_wechat)
    RadioButton mRbWechat;
    @BindView(R.id.rb_alipay)
    RadioButton mRbAlipay;
    @BindView(R.id.rg_pay_method)
    RadioGroup mRgPayMethod;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    /**
     * Created and registered in onCreate, then used by both the install check and weChatPay, so it
     * must exist before any payment starts.
     */
    private IWXAPI mIWXAPI;
    /**
     * Amount string returned by the server. It stays null until getDepositMoney succeeds, and
     * doPayment refuses to run while it is null.
     */
    private String mMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);

        // With WeChat checked by default, doPayment sends pay type 1 unless the user switches to
        // Alipay.
        mRgPayMethod.check(R.id.rb_wechat);

        mIWXAPI = WXAPIFactory.createWXAPI(this, Profile.WeChatAppkey);
        // The app key is registered here, before sendReq can be used in weChatPay.
        mIWXAPI.registerApp(Profile.WeChatAppkey);

        // WeChat results reach onMessageEvent only through EventBus, so registration must happen
        // before any payment is sent.
        EventBus.getDefault().register(this);

        getDepositMoney();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from holding on to this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.btn_sure})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_sure) {
            doPayment();
        }
    }

    private void getDepositMoney(){
        HttpApi.get().depositMoney(new Bean01Callback<DepositMoneyBean>() {
            @Override
            public void onSuccess(DepositMoneyBean bean) {
                // The same string is stored for the payment request and shown in the amount field.
                mMoney = bean.data.deposit_money;
                mEtMoney.setText(mMoney);
            }

            @Override
            public void onFailure(String message, Throwable throwable) {
                showOneToast(message);
            }
        });
    }

    private void doPayment(){
        if (mMoney == null) {
            showOneToast("未获取到押金金额请退出重试!");
            return;
        }

        showWaitingDialog("请求中...", false);
        // WeChat gives 1 and anything else gives 2. These are the same values that onSuccess reads
        // back from AppType.
        int payType = mRbWechat.isChecked() ? 1 : 2;
        HttpApi.get().depositPayment(mMoney, payType, new Bean01Callback<PlayResultBean>() {

            @Override
            public void onSuccess(PlayResultBean bean) {
                PlayResultBean.DataBean dataBean = bean.data;

                // The channel follows the server's AppType, not the radio button. For any value
                // other than 1 or 2, no payment starts and only the dialog closes.
                if (dataBean.AppType == 1) {
                    weChatPay(dataBean);
                } else if (dataBean.AppType == 2) {
                    aliPay(dataBean.alipay);
                }

                // The dialog closes as soon as the SDK call is made. The real result arrives
                // later, through the event or the Single.
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String message, Throwable throwable) {
                showOneToast(message);
                dismissWaitingDialog();
            }
        });
    }

    public void weChatPay(PlayResultBean.DataBean dataBean) {
        if (!isWXAppInstalledAndSupported()) {
            showToast("请先安装微信客户端");
            return;
        }

        // Each field is copied from the server's signed response into the request. sendReq opens
        // WeChat, and its result comes back as a WXPayResult event.
        PayReq request = new PayReq();
        request.appId = dataBean.appid;
        request.partnerId = dataBean.partnerid;
        request.prepayId = dataBean.prepayid;
        request.nonceStr = dataBean.noncestr;
        request.timeStamp = dataBean.timestamp;
        request.packageValue = dataBean.packageX;
        request.sign = dataBean.paySign;
        request.extData = "app data";
        mIWXAPI.sendReq(request);
    }

    private boolean isWXAppInstalledAndSupported() {
        // Both checks must pass: the app must be installed and must support the API.
        return  mIWXAPI.isWXAppInstalled() && mIWXAPI.isWXAppSupportAPI();
    }

    private void aliPay(String orderInfo) {
        // The payment call runs on the io scheduler and its result is delivered on the main
        // thread. bindUntilEvent(DESTROY) drops the result if the activity is destroyed first.
        AliPayHelper.pay(this.getActivity(), orderInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SingleObserver<AliPayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(AliPayResult aliPayResult) {
                        // Only the status string "9000" counts as success. Every other status goes
                        // to the failure screen, and so does onError.
                        if ("9000".equals(aliPayResult.getResultStatus())) {
                            showToast("支付宝支付成功");
                            showResult(true);
                        } else {
                            showToast("支付宝支付失败");
                            showResult(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("支付宝支付失败");
                        showResult(false);
                    }
                });
    }

    /**
     * MAIN thread mode lets the toast and startActivity run on the UI thread, whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayResult wxPayResult) {
        LogPlus.e("支付结果码=" + wxPayResult.getErrCode() + "，错误提示=" + wxPayResult.getErrStr());

        // Error code 0 is the only success. Any other code is shown to the user together with its
        // message, and the failure screen opens.
        if (wxPayResult.getErrCode() == 0) {
            showToast("微信支付成功");
            showResult(true);
        } else {
            showToast("微信支付失败，code=" + wxPayResult.getErrCode() + "，msg=" + wxPayResult.getErrStr());
            showResult(false);
        }
    }

    /**
     *
     * @param result true成功 false失败
     */
    private void showResult(boolean result) {
        // The activity finishes either way, so each visit ends after one payment result.
        if (result) {
            startActivity(PayResultActivity.newIntent(this, PayResultActivity.TYPE_PAY_SUCCESS));
        } else {
            startActivity(PayResultActivity.newIntent(this, PayResultActivity.TYPE_PAY_FAILURE));
        }

        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_deposit;
    }
}
