/*
 * One screen handles both registration and password reset, chosen by the "type" extra that the
 * static intent factories set. onCreate reads the extras, then switches the title, the button text
 * and the invitation-code row. commit validates the inputs locally and calls register or
 * changePwd; on success it returns phone and password as the activity result, which callers read
 * back with getResult. getCode sends type 1 for registration and 2 otherwise, then starts a
 * 60-second countdown on mTimer, which is cancelled on destroy.
 */
package com.xyz.shareauto.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.BaseBean;
import com.xyz.shareauto.http.bean.SendCodeBean;

public class RegisterForgotPwdActivity extends BaseActivity {
    /**
     * Stored in the "type" extra; every value other than TYPE_REGISTER takes the password-reset
     * branches.
     */
    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_FORGOT_PASSWORD = 2;

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_commit)
    TextView mBtnCommit;
    @BindView(R.id.btn_send_code)
    TextView mBtnSendCode;
    @BindView(R.id.fl_yaoqing)
    FrameLayout mFlYaoqing;
    @BindView(R.id.et_password2)
    EditText mEtPassword2;
    @BindView(R.id.et_invitation_code)
    EditText mEtInvitationCode;

    /**
     * Both are filled by resolveIntent in onCreate, before any click can read them.
     */
    private int mType;
    private boolean mFromLogin;


    /**
     * Registration always passes fromLogin as true.
     */
    public static Intent registerIntent(Context context) {
        return newIntent(context, TYPE_REGISTER, true);
    }

    public static Intent forgotPwdIntent(Context context, boolean fromLogin) {
        return newIntent(context, TYPE_FORGOT_PASSWORD, fromLogin);
    }

    /**
     * The keys "type" and "fromLogin" must match the ones resolveIntent reads.
     */
    private static Intent newIntent(Context context, int type, boolean fromLogin) {
        Intent intent = new Intent(context, RegisterForgotPwdActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("fromLogin", fromLogin);
        return intent;
    }

    private void resolveIntent() {
        // A missing extra means register mode, with fromLogin false.
        mType = getIntent().getIntExtra("type", TYPE_REGISTER);
        mFromLogin = getIntent().getBooleanExtra("fromLogin", false);
    }

    /**
     * Overloads Activity.setResult. The "phone" and "password" keys must match getResult.
     */
    private void setResult(String phone, String password) {
        Intent intent = new Intent();
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        setResult(RESULT_OK, intent);
    }

    @Nullable
    public static Pair<String, String> getResult(Intent data) {
        if (data == null) {
            return null;
        }
        String phone = data.getStringExtra("phone");
        String password = data.getStringExtra("password");
        return TextUtils.isEmpty(phone) || TextUtils.isEmpty(password) ? null : new Pair<>(phone, password);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveIntent();
        // The invitation-code row is shown only when registering, and commit sends the invitation
        // code only on the register call.
        if (mType == TYPE_REGISTER) {
            mTitleBar.setTitle(R.string.zhuce);
            mBtnCommit.setText(R.string.zhuce);
            mFlYaoqing.setVisibility(View.VISIBLE);
        } else {
            mFlYaoqing.setVisibility(View.GONE);
            mTitleBar.setTitle(R.string.wangjimima);
            mBtnCommit.setText(R.string.queren);
        }
        mTitleBar.leftExit(this);
    }

    @Override
    protected void onDestroy() {
        cancelTimer();
        super.onDestroy();
    }

    @OnClick({R.id.btn_commit, R.id.btn_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                commit();
                break;
            case R.id.btn_send_code:
                getCode();
                break;
        }
    }

    /**
     * Checks run in order: phone length, code, password, confirmation, then equality. The first
     * failure shows a toast and returns before the dialog opens.
     */
    private void commit() {
        String phone = mEtPhone.getText().toString();
        String password = mEtPassword.getText().toString();
        String password2 = mEtPassword2.getText().toString();
        String code = mEtCode.getText().toString();
        String invitationCode = mEtInvitationCode.getText().toString();

        //本地验证
        if (phone.length() != 11) {
            showOneToast(R.string.qingshruzhengquedeshoujihaoma);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showOneToast(R.string.yanzhengmabunengweikong);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showOneToast(R.string.mimabunengweikong);
            return;
        }
        if (TextUtils.isEmpty(password2)) {
            showOneToast(R.string.qingzaicishurudenglumima);
            return;
        }
        // This is an exact, case-sensitive comparison of the two entries.
        if (!password.equals(password2)) {
            showOneToast(R.string.liangcimimabuyizhi);
            return;
        }

        showWaitingDialog(R.string.qingshaodeng, false);
        if (mType == TYPE_REGISTER) {
            HttpApi.get().register(phone, password, code, invitationCode, new Bean01Callback<BaseBean>() {
                @Override
                public void beforeSuccessOrFailure() {
                    dismissWaitingDialog();
                }

                @Override
                public void onSuccess(BaseBean baseBean) {
                    showOneToast(R.string.zhucechenggong);
                    setResult(phone, password);
                    finish();
                }

                @Override
                public void onFailure(String message, Throwable throwable) {
                    showOneToast(message);
                }
            });
        } else {
            HttpApi.get().changePwd(phone, password, code, new Bean01Callback<BaseBean>() {
                @Override
                public void beforeSuccessOrFailure() {
                    dismissWaitingDialog();
                }

                @Override
                public void onSuccess(BaseBean baseBean) {
                    showOneToast(R.string.xiugaichenggong);
                    setResult(phone, password);
                    // After a reset the screen closes only when fromLogin was set; otherwise it
                    // stays open with the result already set.
                    if (mFromLogin) {
                        finish();
                    }
                }

                @Override
                public void onFailure(String message, Throwable throwable) {
                    showToast(message);
                }
            });
        }
    }

    private void getCode() {
        String phone = mEtPhone.getText().toString();
        if (phone.length() != 11) {
            showOneToast(R.string.qingshruzhengquedeshoujihaoma);
            return;
        }

        // The server receives code type 1 for registration and 2 for every other mode.
        boolean isForRegister = mType == TYPE_REGISTER;
        showWaitingDialog(R.string.huoquyanzhengma, false);
        HttpApi.get().sendCode(phone, isForRegister ? 1 : 2, new Bean01Callback<SendCodeBean>() {
            @Override
            public void beforeSuccessOrFailure() {
                dismissWaitingDialog();
            }

            @Override
            public void onSuccess(SendCodeBean sendCodeBean) {
                startCountDown(60);
            }

            @Override
            public void onFailure(String message, Throwable throwable) {
                showOneToast(message);
            }
        });
    }

    private CountDownTimer mTimer;

    /**
     * Same countdown as in PhoneLoginActivity: cancel any previous timer, show the full count,
     * disable the button, and re-enable it with the default label in onFinish.
     */
    public void startCountDown(int seconds) {
        cancelTimer();
        mTimer = new CountDownTimer(seconds * 1000l, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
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
     * A negative count, which onFinish passes as -1, restores the default label; zero and above
     * are formatted into the remaining-seconds string.
     */
    private void setGetCodeText(int seconds) {
        if (seconds >= 0) {
            mBtnSendCode.setText(getString(R.string.shengyu_x_miao, seconds));
        } else {
            mBtnSendCode.setText(R.string.huoquyanzhengma);
        }
    }
}
