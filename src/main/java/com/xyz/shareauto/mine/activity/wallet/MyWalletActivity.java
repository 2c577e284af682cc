/*
 * Shows the user's wallet by loading balance and deposit data from HttpApi.getUserMoney, filling
 * two amount labels and switching a MultiStateView between loading, error and content. The latest
 * response is kept in mData, which onClick reads to decide whether paying or refunding a deposit
 * is allowed. Data is fetched on create, on retry from the error view and again on every
 * onRestart. A refund goes from the apply button through a confirmation dialog to
 * HttpApi.reimburse, and either result opens PayResultActivity.
 */
package com.xyz.shareauto.mine.activity.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.kennyc.view.MultiStateView;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.ReimburseBean;
import com.xyz.shareauto.http.bean.UserMoney;
import com.xyz.shareauto.mine.activity.PayResultActivity;
import com.xyz.shareauto.widget.CommonItemView;
import com.xyz.shareauto.widget.dialog.TwoButtonDialog;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.state_view)
    MultiStateView mStateView;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_money_status)
    TextView mTvMoneyStatus;
    @BindView(R.id.btn_apply_refund)
    TextView mBtnApplyRefund;
    @BindView(R.id.civ_deposit)
    CommonItemView mCivDeposit;
    @BindView(R.id.civ_no_deposit)
    CommonItemView mCivNoDeposit;
    @BindView(R.id.civ_coupon)
    CommonItemView mCivCoupon;
    @BindView(R.id.civ_recharge)
    CommonItemView mCivRecharge;
    @BindView(R.id.civ_detail)
    CommonItemView mCivDetail;
    /**
     * Holds the last loaded wallet data and stays null until the first successful fetch; while it
     * is null, the deposit and refund guards in onClick are skipped.
     */
    private UserMoney.DataBean mData;
    /**
     * Created once here and reused by every showRefundDialog call, which resets its message and
     * listener each time.
     */
    private TwoButtonDialog mTwoButtonDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        mTwoButtonDialog = new TwoButtonDialog(this);
        // The retry button sits inside the state view's error layout, and it shows loading again
        // before refetching.
        mStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                getUserMoney();
            }
        });
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        getUserMoney();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the amounts when the user comes back from a screen opened here. The state view
        // is not reset to loading, so the old values stay visible until the response arrives.
        getUserMoney();
    }

    private void getUserMoney() {
        HttpApi.get().getUserMoney(new Bean01Callback<UserMoney>() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void onSuccess(UserMoney response) {

                mData = response.data;
                setRemainMoney(mData.money);
                //pay_deposit==1 已缴纳押金
                if (mData.pay_deposit == 1) {
                    setDepositMoney(mData.deposit);
                } else {
                    // Without a paid deposit the amount is forced to 0, so setDepositMoney shows
                    // the unpaid text and hides the refund button, whatever deposit holds.
                    setDepositMoney(0);
                }
                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // Only shows the error view when nothing has loaded yet; a failed refresh after a
                // success keeps the earlier content.
                if (mStateView.getViewState() != MultiStateView.VIEW_STATE_CONTENT) {
                    mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }
        });
    }

    @OnClick({R.id.civ_deposit, R.id.civ_no_deposit, R.id.civ_coupon, R.id.btn_apply_refund, R.id.civ_recharge, R.id.civ_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_deposit:
                // A second deposit payment is blocked only once loaded data shows pay_deposit ==
                // 1.
                if (null != mData && mData.pay_deposit == 1) {
                    showOneToast("押金已缴纳,无需再次缴纳!");
                    return;
                }
                startActivity(PayDepositActivity.class);
                break;
            case R.id.civ_no_deposit:
                startActivity(NoDepositActivity.class);
                break;
            case R.id.civ_coupon:
                startActivity(CouponActivity.newInstance(this, true, ""));
                break;
            case R.id.civ_recharge:
                startActivity(RechargeActivity.class);
                break;
            case R.id.civ_detail:
                startActivity(ExpenseDetailsActivity.class);
                break;
            case R.id.btn_apply_refund:
                // The not-paid check runs before the is_free check, so a user with pay_deposit ==
                // -1 gets that message first; with mData still null, both checks pass and the
                // dialog opens.
                if (null != mData && mData.pay_deposit == -1) {
                    showOneToast("你尚未缴纳押金!");
                    return;
                }
                //说明是芝麻免押
                if (null != mData && mData.is_free == 1) {
                    showOneToast("您是芝麻免押不能申请退款!");
                    return;
                }
                showRefundDialog();
                break;


            default:
                break;
        }
    }

    /**
     * Example: 99.5 shows as "￥99.50" with the refund button visible, while 0 or a negative amount
     * shows the weijiaona string and hides the button.
     */
    private void setDepositMoney(float money) {
        if (money > 0) {
            mTvMoneyStatus.setText(String.format("￥%.2f", money));
            mBtnApplyRefund.setVisibility(View.VISIBLE);
        } else {
            mTvMoneyStatus.setText(R.string.weijiaona);
            mBtnApplyRefund.setVisibility(View.GONE);
        }
    }

    private void setRemainMoney(float money) {
        if (money > 0) {
            mTvMoney.setText(String.format("￥%.2f", money));
        } else {
            // A balance of zero or less shows "￥0" with no decimals, unlike the two-decimal form
            // used for positive values such as 12.5 → "￥12.50".
            mTvMoney.setText("￥0");
        }
    }

    private void showRefundDialog() {
        // Setting the message and sure listener on each call overwrites what the shared dialog
        // held before; confirming dismisses it and only then starts the refund request.
        mTwoButtonDialog.setMessageText(R.string.shenqingtuikuanshuoming).setSureListener(new TwoButtonDialog.Listener() {
            @Override
            public void onClickButton(TwoButtonDialog dialog) {
                dialog.dismiss();
                doRefund();
            }
        }).show();
    }

    private void doRefund() {
        //退押金
        showWaitingDialog("请求退押金", false);
        HttpApi.get().reimburse(new Bean01Callback<ReimburseBean>() {
            @Override
            public void beforeSuccessOrFailure() {
                // Dismissing the waiting dialog here covers both outcomes, so neither handler
                // below has to do it.
                dismissWaitingDialog();
            }

            @Override
            public void onSuccess(ReimburseBean response) {

                // Both outcomes open PayResultActivity. Failure passes the server message along.
                startActivity(PayResultActivity.newIntent(getActivity(), PayResultActivity.TYPE_DEPOSIT_REFUND_SUCCESS));
            }

            @Override
            public void onFailure(String message, Throwable e) {

                startActivity(PayResultActivity.newIntent(getActivity(), PayResultActivity.TYPE_DEPOSIT_REFUND_FAILURE, message));
            }
        });
    }
}
