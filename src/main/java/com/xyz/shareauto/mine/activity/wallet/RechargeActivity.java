/*
 * Tops up the wallet, either with a preset package picked from a two-column grid or with a custom
 * amount typed in, paid by WeChat or Alipay. Picking from the grid and typing an amount exclude
 * each other. Focusing the input box clears the grid selection, and tapping a package clears,
 * unfocuses and empties the box. commitCharge sends either the package id or the typed amount,
 * along with the pay type. The payment result then follows the same path as the deposit screen: an
 * Alipay Single or a WeChat event, ending in showResult, which opens the result screen and
 * finishes.
 */
package com.xyz.shareauto.mine.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.SimpleRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;
import cn.ralvefen.dlcpaymodule.alipay.AliPayHelper;
import cn.ralvefen.dlcpaymodule.alipay.AliPayResult;
import cn.ralvefen.dlcpaymodule.wechat.WXPayResult;

import com.licheedev.adaptscreen.AdaptScreenUtils;
import com.licheedev.myutils.LogPlus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.Profile;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.ChargeMoney;
import com.xyz.shareauto.http.bean.PlayResultBean;
import com.xyz.shareauto.http.bean.RechargeBean;
import com.xyz.shareauto.mine.activity.PayResultActivity;
import com.xyz.shareauto.mine.adapter.ChargeMoneyAdapter;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_other_money)
    EditText mEtOtherMoney;
    @BindView(R.id.rb_wechat)
    RadioButton mRbWechat;
    @BindView(R.id.rb_alipay)
    RadioButton mRbAlipay;
    @BindView(R.id.rg_pay_method)
    RadioGroup mRgPayMethod;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;

    /**
     * Holds the package list and the selected position. commitCharge uses it to decide whether a
     * preset or the typed amount is paid.
     */
    private ChargeMoneyAdapter mAdapter;
    private IWXAPI mIWXAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        initRecyclerView();
        mEtOtherMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogPlus.i("focus="+hasFocus);
                // 输入框获取焦点时，取消其他选项的选中状态
                if(hasFocus){
                    mAdapter.setSelected(-1);
                }
            }
        });

        // With WeChat checked by default, pay type 1 is sent unless the user picks Alipay.
        mRgPayMethod.check(R.id.rb_wechat);

        getRechargeList();

        mIWXAPI = WXAPIFactory.createWXAPI(this, Profile.WeChatAppkey);
        mIWXAPI.registerApp(Profile.WeChatAppkey);

        // WeChat results arrive as a WXPayResult event, so registration must happen before any
        // payment starts; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initRecyclerView() {
        // Two columns, so packages appear in pairs.
        GridLayoutManager mgr = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(mgr);

        // 设置间距
        int space = AdaptScreenUtils.pt2Px(20);
        RecyclerViewUtil.addSpace(mRecyclerView, mgr, space, space);

        mAdapter = new ChargeMoneyAdapter(this);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ChargeMoneyAdapter.ViewHolder>() {
            @Override
            public void onItemClick(ViewGroup parent, ChargeMoneyAdapter.ViewHolder holder, int position) {

                // The selection lives in the adapter, and commitCharge reads it back through
                // getSelectedItem.
                mAdapter.setSelected(position);
                // 清除输入框焦点，关闭软键盘
                clearFocusAndHideIme();

            }
        });
        mRecyclerView.setAdapter(mAdapter);

    }

    @OnClick({R.id.btn_sure})
    public void onClick() {
        commitCharge();
    }

    private void clearFocusAndHideIme(){
        mEtOtherMoney.clearFocus();
        // Emptying the text as well means a tapped preset never leaves a stale typed amount
        // behind.
        mEtOtherMoney.setText(null);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS closes the keyboard only if it was not shown explicitly by the user.
        imm.hideSoftInputFromWindow(mEtOtherMoney.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void getRechargeList() {
        HttpApi.get().recharge(new Bean01Callback<RechargeBean>() {
            @Override
            public void onSuccess(RechargeBean bean) {
                // Replaces the grid contents with the server's package list.
                mAdapter.setNewData(bean.data.result);
            }

            @Override
            public void onFailure(String message, Throwable throwable) {
                showOneToast(message);
            }
        });
    }

    /**
     * 提交充值金额
     */
    private void commitCharge() {
        // A selected preset takes priority over any text in the input box.
        ChargeMoney chargeMoney = mAdapter.getSelectedItem();
        // When a preset is used, money stays 0. When a custom amount is used, package_id stays
        // Integer.MIN_VALUE. Both values are always sent to payMent.
        int money = 0;
        int package_id = Integer.MIN_VALUE;
        if (null != chargeMoney) {
            package_id = chargeMoney.package_id;
        } else {
            String moneyStr = mEtOtherMoney.getText().toString().trim();

            try {
                // Only whole numbers parse. Empty text, "12.5" or "abc" throw, leaving money at 0,
                // which the range check below then rejects.
                int inputMoney = Integer.parseInt(moneyStr);
                money = inputMoney;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // The limit is 1 to 200 inclusive. For example, "200" passes, while "250" or "0" shows
            // the toast and nothing is sent.
            if (money > 200 || money < 1) {
                showOneToast("请输入1~200的充值金额");
                return;
            }
        }

        int payType = mRbWechat.isChecked() ?  1 : 2;
        showWaitingDialog("请求中...", false);
        // The waiting dialog is shown before the request is sent, and each callback closes it.
        HttpApi.get().payMent(package_id, money, payType, new Bean01Callback<PlayResultBean>() {

            @Override
            public void onSuccess(PlayResultBean bean) {
                PlayResultBean.DataBean dataBean = bean.data;

                // The channel follows the server's AppType. A value other than 1 or 2 starts no
                // payment.
                if (dataBean.AppType == 1) {
                    weChatPay(dataBean);
                } else if (dataBean.AppType == 2) {
                    aliPay(dataBean.alipay);
                }

                // The dialog closes once the SDK is invoked, and the payment result arrives later.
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

        // The server's signed fields go into the request, and the WeChat result returns to
        // onMessageEvent as an event.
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
        return mIWXAPI.isWXAppInstalled() && mIWXAPI.isWXAppSupportAPI();
    }

    private void aliPay(String result) {
        // The call runs on the io scheduler and delivers on the main thread. It is bound to
        // DESTROY, so a late result is dropped once the activity is gone.
        AliPayHelper.pay(this.getActivity(), result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SingleObserver<AliPayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(AliPayResult aliPayResult) {

                        // Only "9000" leads to the success screen. Any other status or an error
                        // leads to the failure screen.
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
     * Runs on the main thread so the toast and screen change happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayResult wxPayResult) {
        LogPlus.e("支付结果码=" + wxPayResult.getErrCode() + "，错误提示=" + wxPayResult.getErrStr());

        // Only error code 0 is a success. Any other code is shown along with its message.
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
        // The activity finishes either way.
        if (result) {
            startActivity(PayResultActivity.newIntent(this, PayResultActivity.TYPE_PAY_SUCCESS));
        } else {
            startActivity(PayResultActivity.newIntent(this, PayResultActivity.TYPE_PAY_FAILURE));
        }

        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }
}
