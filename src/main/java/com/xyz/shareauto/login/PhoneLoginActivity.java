/*
 * Phone login screen: the user enters an 11-character phone number and a code fetched from the
 * server, ticks the agreement row, and logs in. Clicks go through onClick to getCode or doLogin.
 * getCode asks the server for a code and, on success, starts a 60-second countdown on the single
 * mTimer, which disables the send button; the timer is cancelled before each restart and on
 * destroy. doLogin chains the login request into a user-info request, stores the token between the
 * two, and on success saves the user info and opens MainActivity.
 */
package com.xyz.shareauto.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.common.MainActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.GetUserBean;
import com.xyz.shareauto.http.bean.LoginBean;
import com.xyz.shareauto.http.bean.SendCodeBean;
import com.xyz.shareauto.utils.UserHelper;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class PhoneLoginActivity extends BaseActivity {


    /**
     * These fields are assigned and cleared by PhoneLoginActivity_ViewBinding, which writes them
     * directly, so they cannot be private.
     */
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_commit)
    TextView mBtnCommit;
    @BindView(R.id.checkbox)
    CheckedTextView mCheckbox;
    @BindView(R.id.tv_contract)
    TextView mTvContract;
    @BindView(R.id.area_agreement)
    LinearLayout mAreaAgreement;
    @BindView(R.id.btn_send_code)
    TextView mBtnSendCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    private static final int REQUEST_REGISTER = 233;
    private static final int REQUEST_FORGOT_PASSWORD = 234;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        mEtPhone.setText(UserHelper.get().getPhone());
        mEtPhone.setText(UserHelper.get().getTestMobile());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getResult returns null unless the data carries both a non-empty phone and a non-empty
        // password, so a cancelled screen leaves the field unchanged; requestCode is not checked.
        Pair<String, String> result = RegisterForgotPwdActivity.getResult(data);
        if (result != null) {
            mEtPhone.setText(result.first);
        }
    }

    /**
     * The binding class installs the click listeners for these ids and forwards every click to
     * this method.
     */
    @OnClick({R.id.btn_commit, R.id.tv_contract, R.id.area_agreement, R.id.btn_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                doLogin();
                break;
            case R.id.tv_contract:
                startActivity(AgreementActivity.class);
                break;
            // Tapping anywhere on the agreement row flips the checkbox; doLogin refuses to proceed
            // while it is unchecked.
            case R.id.area_agreement:
                mCheckbox.toggle();
                break;
            case R.id.btn_send_code:
                getCode();
                break;

            default:
                break;
        }
    }
    /**
     * Only the length is checked, so any 11 characters pass. Type 2 here is the same value
     * RegisterForgotPwdActivity sends when it is not registering.
     */
    private void getCode() {
        String phone = mEtPhone.getText().toString();
        if (phone.length() != 11) {
            showOneToast(R.string.qingshruzhengquedeshoujihaoma);
            return;
        }

        // The dialog cannot be cancelled; beforeSuccessOrFailure dismisses it before either
        // outcome callback runs.
        showWaitingDialog(R.string.huoquyanzhengma, false);
        HttpApi.get().sendCode(phone, 2, new Bean01Callback<SendCodeBean>() {
            @Override
            public void beforeSuccessOrFailure() {
                dismissWaitingDialog();
            }

            @Override
            public void onSuccess(SendCodeBean bean) {
                startCountDown(60);
            }

            @Override
            public void onFailure(String message, Throwable throwable) {
                showOneToast(message);
            }
        });
    }
    /**
     * Shared by startCountDown, cancelTimer and onDestroy; it stays null until the first
     * successful code request.
     */
    private CountDownTimer mTimer;

    /**
     * Any running timer is cancelled first, so two timers never write to the button at once. The
     * full count is shown at once and the button stays disabled until onFinish. Each tick shows
     * whole seconds by integer division, e.g. 59,400 ms left gives 59.
     */
    public void startCountDown(int seconds) {
        cancelTimer();
        // The multiplication is done in long, so 60 becomes 60,000 ms.
        mTimer = new CountDownTimer(seconds * 1000l, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // An exception thrown while updating the button is printed rather than propagated
                // out of the timer callback.
                try {
                    int miao = (int) (millisUntilFinished / 1000);
                    setGetCodeText(miao);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                try {
                    // -1 selects the default label branch in setGetCodeText.
                    setGetCodeText(-1);
                    mBtnSendCode.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        setGetCodeText(seconds);
        mBtnSendCode.setEnabled(false);
        mTimer.start();
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * A non-negative count is formatted into the remaining-seconds string; any negative value
     * restores the default label.
     */
    private void setGetCodeText(int seconds) {
        if (seconds >= 0) {
            mBtnSendCode.setText(getString(R.string.shengyu_x_miao, seconds));
        } else {
            mBtnSendCode.setText(R.string.huoquyanzhengma);
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so it stops touching the views.
        cancelTimer();
        super.onDestroy();
    }

    /**
     * Checks run in this order: phone length, non-empty code field, agreement ticked. The first
     * failure shows a toast and returns before any request is made.
     */
    private void doLogin() {
        String phone = mEtPhone.getText().toString();
        String password = mEtPassword.getText().toString();
        if (phone.length() != 11) {
            showOneToast(R.string.qingshruzhengquedeshoujihaoma);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showOneToast("请输入验证码");
            return;
        }
        if (!mCheckbox.isChecked()) {
            showOneToast(R.string.qingxianyuedubingtongyiyonghuxieyi);
            return;
        }

        showWaitingDialog(R.string.zhengzaidenglu, false);
        // The login runs on the IO scheduler. flatMap saves the returned token before the
        // user-info request is built. doOnError clears the token on a failure in either request,
        // so a token from a successful login is dropped if the user fetch fails. bindUntilEvent
        // disposes the chain on DESTROY, so no callback reaches a destroyed activity.
        HttpApi.get().rxLogin(phone, "", "2",password)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<LoginBean, ObservableSource<GetUserBean>>() {
                    @Override
                    public ObservableSource<GetUserBean> apply(LoginBean loginBean) throws Exception {
                        UserHelper.get().setToken(loginBean.data.token);
                        return HttpApi.get().rxGetUser();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        UserHelper.get().setToken(null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new OkObserver<GetUserBean>() {
                    @Override
                    public void onSuccess(GetUserBean getUserBean) {
                        // User info is saved before MainActivity starts, and finish removes this
                        // screen from the back stack.
                        UserHelper.get().setUserInfo(getUserBean);
                        dismissWaitingDialog();
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onFailure(String message, Throwable e) {
                        dismissWaitingDialog();
                        showOneToast(message);
                    }
                });
    }



}
