/*
 * Shows the privacy policy inside the web page of BaseWebPageActivity: onCreate sets the title,
 * fetches the policy on an IO thread and loads the returned HTML, with a waiting dialog shown
 * while the request runs.
 */
package com.xyz.shareauto.login;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.common.BaseWebPageActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.PrivacyBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PrivacyActivity extends BaseWebPageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.setTitle("隐私政策");

        // doOnSubscribe runs on the thread that calls subscribe, here the main thread in onCreate.
        // doFinally dismisses the dialog after success, after failure, or when the chain is
        // disposed on DESTROY.
        HttpApi.get().privacy_policy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(disposable -> showWaitingDialog("请稍后", false))
                .doFinally(this::dismissWaitingDialog)
                .subscribe(new OkObserver<PrivacyBean>() {
                    @Override
                    public void onSuccess(PrivacyBean bean) {
                        loadHtml(bean.getData().getPrivacy_policy());
                    }

                    @Override
                    public void onFailure(String message, Throwable e) {
                        showOneToast(message);
                    }
                });
    }
}
