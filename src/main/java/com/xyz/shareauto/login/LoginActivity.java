/*
 * Password login screen. doLogin validates the phone and password fields and requires the
 * agreement box to be checked. It then logs in and fetches the user profile in one chained
 * request, opens MainActivity and closes this screen. The register and forgot-password screens are
 * started for a result, and a phone number they hand back is written into the phone field. Other
 * links open the agreement, privacy and phone-login screens.
 */
package com.xyz.shareauto.login;

import android.content.Intent;
import android.os.Bundle;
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

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.common.MainActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.GetUserBean;
import com.xyz.shareauto.http.bean.LoginBean;
import com.xyz.shareauto.utils.UserHelper;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    /**
     * Request codes for the two result screens. onActivityResult never compares them, so both
     * results are handled the same way.
     */
    private static final int REQUEST_REGISTER = 233;
    private static final int REQUEST_FORGOT_PASSWORD = 234;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R.id.btn_commit)
    TextView mBtnCommit;
    @BindView(R.id.checkbox)
    CheckedTextView mCheckbox;
    @BindView(R.id.tv_contract)
    TextView mTvContract;
    @BindView(R.id.area_agreement)
    LinearLayout mAreaAgreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);
        mEtPhone.setText(UserHelper.get().getPhone());
        // doLogin writes this mobile and password pair through saveTestMobilePassword before each
        // login request.
        mEtPhone.setText(UserHelper.get().getTestMobile());
        mEtPassword.setText(UserHelper.get().getTestPassword());
    }

    /**
     * Neither requestCode nor resultCode is checked. Whenever RegisterForgotPwdActivity.getResult
     * yields a pair, its first element replaces the phone field and the password field is left as
     * it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Pair<String, String> result = RegisterForgotPwdActivity.getResult(data);
        if (result != null) {
            mEtPhone.setText(result.first);
        }
    }

    /**
     * Tapping anywhere in area_agreement toggles mCheckbox, which is the state doLogin checks
     * before sending anything.
     */
    @OnClick({R.id.area_agreement, R.id.tv_phone_login, R.id.tv_contract, R.id.btn_commit, R.id.tv_register, R.id.tv_forget_pwd, R.id.tv_privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.area_agreement:
                mCheckbox.toggle();
                break;
            case R.id.btn_commit:
                doLogin();
                break;
            case R.id.tv_forget_pwd:
                startActivityForResult(RegisterForgotPwdActivity.forgotPwdIntent(this, true), REQUEST_FORGOT_PASSWORD);
                break;
            case R.id.tv_register:
                startActivityForResult(RegisterForgotPwdActivity.registerIntent(this), REQUEST_REGISTER);
                break;
            case R.id.tv_contract:
                startActivity(AgreementActivity.class);
                break;
            case R.id.tv_phone_login:
                startActivity(PhoneLoginActivity.class);
                break;
            case R.id.tv_privacy:
                startActivity(PrivacyActivity.class);
                break;
        }
    }

    /**
     * Checks run in order: phone, then password, then agreement. Each failure shows a toast and
     * returns before any dialog or request starts.
     */
    private void doLogin() {

        final String phone = mEtPhone.getText().toString();
        final String password = mEtPassword.getText().toString();

        // Only the length is tested, not the characters. "12345678901" passes, while a
        // 10-character entry or a number typed with spaces fails.
        if (phone.length() != 11) {
            showOneToast(R.string.qingshruzhengquedeshoujihaoma);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            showOneToast(R.string.mimabunengweikong);
            return;
        }

        if (!mCheckbox.isChecked()) {
            showOneToast(R.string.qingxianyuedubingtongyiyonghuxieyi);
            return;
        }

        showWaitingDialog(R.string.zhengzaidenglu, false);
        // Saved before the request is sent, so the pair is kept even when login then fails.
        UserHelper.get().saveTestMobilePassword(phone, password);

        // Both requests run on an io thread. flatMap stores the token from the login reply before
        // chaining rxGetUser, so the user fetch starts only after login succeeds. An exception
        // thrown inside flatMap, such as bean.data being null, travels the same error path as a
        // failed request. Callbacks are moved to the main thread so they can touch views, and the
        // stream is cut on DESTROY.
        HttpApi.get()
                .rxLogin(phone,password)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<LoginBean, ObservableSource<GetUserBean>>() {
                    @Override
                    public ObservableSource<GetUserBean> apply(LoginBean bean) throws Exception {
                        UserHelper.get().setToken(bean.data.token);
                        return HttpApi.get().rxGetUser();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Runs for an error from either request, including a failed user fetch
                        // after a good login, and sets the token back to null.
                        UserHelper.get().setToken(null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new OkObserver<GetUserBean>() {
                    @Override
                    public void onSuccess(GetUserBean bean) {

                        // User info is stored before MainActivity starts, and finish removes this
                        // screen so Back does not return to it.
                        UserHelper.get().setUserInfo(bean);
                        dismissWaitingDialog();
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        dismissWaitingDialog();
                        showOneToast(msg);
                    }
                });
    }
}
