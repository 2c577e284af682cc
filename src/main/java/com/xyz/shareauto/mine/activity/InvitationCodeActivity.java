/*
 * Lets the user submit a reward code typed into a text field. The commit button's handler rejects
 * an empty entry with a toast. Otherwise it calls userReward with the text, shows a waiting dialog
 * while the request runs, and toasts the server's message on success or failure.
 */
package com.xyz.shareauto.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.BaseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InvitationCodeActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.et_invitation_code)
    EditText mEtInvitationCode;
    @BindView(R.id.btn_commit)
    TextView mBtnCommit;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_code;
    }

    /**
     * Called through the view binding's click listener, which debounces repeated taps.
     */
    @OnClick(R.id.btn_commit)
    public void onClick()
    {
        String invicode = mEtInvitationCode.getText().toString();
        // Only a zero-length entry is rejected here; whitespace is sent as typed.
        if (TextUtils.isEmpty(invicode))
        {
            showOneToast("请输入奖励码");
            return;
        }
        HttpApi.get().userReward(invicode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(disposable -> showWaitingDialog("请稍后",false))
                .doFinally(this::dismissWaitingDialog)
                .subscribe(new OkObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The field is cleared only on success, so a failed code stays in place
                        // for correction.
                        mEtInvitationCode.setText("");
                        showOneToast(baseBean.msg);
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showOneToast(msg);
                    }
                });

    }
}
