/*
 * Lets the user edit their nickname. onCreate fills the field from UserHelper and places the
 * cursor at the end, and the save button sends the new value to the server through
 * HttpApi.rxEditUser. The request runs on an IO thread and delivers its result on the main thread,
 * and delivery stops when the activity is destroyed. A waiting dialog shown before the call is
 * dismissed however it ends. The local copy in UserHelper changes only after the server reports
 * success.
 */
package com.xyz.shareauto.mine.activity.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rx.RxUtil;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.EditUserBean;
import com.xyz.shareauto.utils.UserHelper;

import io.reactivex.functions.Action;

/**
 * 修改昵称
 */
public class ModifyNicknameActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    @BindView(R.id.btn_save)
    TextView mBtnSave;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        String nickname = UserHelper.get().getNickname();
        mEtNickname.setText(nickname);
        // Moves the cursor after the existing text, taking the length from the field so it matches
        // what setText stored.
        mEtNickname.setSelection(mEtNickname.getText().length());
    }

    @OnClick(R.id.btn_save)
    public void onClick() {
        String nickname = mEtNickname.getText().toString();
        // An empty field is rejected locally and no request is sent; text made only of spaces is
        // not empty and is sent.
        if (TextUtils.isEmpty(nickname)){
            showOneToast(R.string.nichengbunengweikong);
            return;
        }
        showWaitingDialog(R.string.zhengzaitijiao, false);
        // Only the nickname argument has a value, so the request changes just that field.
        HttpApi.get().rxEditUser(null, null, nickname, null)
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
                        // Updated only on success; on failure the stored nickname keeps its old
                        // value while the field still shows the edited text.
                        UserHelper.get().setNickname(nickname);
                        showOneToast(R.string.xiugaichenggong);
                    }

                    @Override
                    public void onFailure(String msg, Throwable error) {
                        showOneToast(msg);
                    }
                });
    }
}
