/*
 * Changes the phone number bound to the account in two steps. The get-code button checks that the
 * number has 11 characters and asks the server to send a code. On success, the button disables
 * itself while a CountDownTimer shows the seconds left, and it re-enables after a minute. The save
 * button sends the number and the typed code through HttpApi.rxEditUser and, on success, stores
 * the number in UserHelper. onDestroy cancels any running timer so its ticks stop updating the
 * button once the screen is gone.
 */
package com.xyz.shareauto.mine.activity.profile;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rx.RxUtil;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.EditUserBean;
import com.xyz.shareauto.http.bean.SendCodeBean;
import com.xyz.shareauto.utils.UserHelper;

import io.reactivex.functions.Action;

/**
 * 修改绑定手机号
 */
public class ModifyPhoneActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_get_code)
    TextView mBtnGetCode;
    @BindView(R.id.btn_save)
    TextView mBtnSave;

    /**
     * Holds the latest countdown; it stays null until a code has been sent successfully.
     */
    private CountDownTimer mTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever sent; cancelling a timer that has already finished has no
        // effect.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_get_code, R.id.btn_save})
    public void onClick(View v) {
        // Both buttons share this handler and the view id picks the action; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.btn_get_code:
                getCode();
                break;
            case R.id.btn_save:
                updateNewPhone();
                break;
        }
    }

    /**
     * 发送验证码到新号码
     */
    private void getCode() {
        String phone = mEtMobile.getText().toString();
        // Only the length is checked here, not which characters the number contains.
        if (phone.length() != 11) {
            showOneToast(R.string.qingshruzhengquedeshoujihaoma);
            return;
        }
        // The dialog cannot be cancelled by the user and is closed in the callback's
        // beforeSuccessOrFailure.
        showWaitingDialog(R.string.huoquyanzhengma, false);
        // Type 1, as for registering: a code goes only to a number that no account uses yet. The
        // button counts down 60 s after a code is sent.
        HttpApi.get().sendCode(phone, 1, new Bean01Callback<SendCodeBean>() {
            @Override
            public void beforeSuccessOrFailure() {
                dismissWaitingDialog();
            }

            @Override
            public void onSuccess(SendCodeBean bean) {
                // The button stays disabled for the whole countdown, so no new code or second
                // timer can start until onFinish re-enables it.
                mBtnGetCode.setEnabled(false);
                // Counts down 60 000 ms with a tick every 1000 ms; integer division rounds down,
                // so 42 500 ms left shows 42.
                mTimer = new CountDownTimer(60 * 1000L, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mBtnGetCode.setText(getString(R.string.shengyu_x_miao, (int) (millisUntilFinished / 1000)));
                    }

                    @Override
                    public void onFinish() {
                        // Restores the original label and lets the user ask for another code.
                        mBtnGetCode.setText(R.string.huoquyanzhengma);
                        mBtnGetCode.setEnabled(true);
                    }
                }.start();
            }

            @Override
            public void onFailure(String message, Throwable throwable) {
                // The button was never disabled on this path, so the user can retry at once.
                showOneToast(message);
            }
        });
    }

    /**
     * 保存新号码
     */
    private void updateNewPhone() {
        String phone = mEtMobile.getText().toString();
        String code = mEtCode.getText().toString();
        // An empty number, or one that is not exactly 11 characters, stops here before any
        // request; the code is sent as typed, even when empty.
        if (TextUtils.isEmpty(phone) || phone.length() != 11){
            showOneToast(R.string.qingshruzhengquedeshoujihaoma);
            return;
        }
        showWaitingDialog(R.string.gengxinshoujihao, false);

        // Only the number and its code carry values, so this call changes just the number.
        HttpApi.get().rxEditUser(null, phone, null, code)
                .compose(RxUtil.rxIoMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissWaitingDialog();
                    }
                })
                .subscribe(new OkObserver<EditUserBean>() {
                    @Override
                    public void onSuccess(EditUserBean bean) {
                        // The locally stored number changes only once the server has accepted the
                        // change.
                        UserHelper.get().setPhone(phone);
                        showOneToast(R.string.xiugaichenggong);
                    }

                    @Override
                    public void onFailure(String msg, Throwable error) {
                        showOneToast(msg);
                    }
                });
    }
}
