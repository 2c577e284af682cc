/*
 * Shows the user agreement. On creation it titles the shared web-page screen, fetches the
 * agreement over HTTP and loads the returned data as HTML, or shows the failure message in a
 * toast.
 */
package com.xyz.shareauto.login;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.common.BaseWebPageActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.AgreementBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AgreementActivity extends BaseWebPageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.setTitle("用户协议");

        // The request runs on an io thread and results arrive on the main thread.
        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed. doFinally
        // dismisses the waiting dialog on success, error or disposal alike.
        HttpApi.get()
                .agreement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(disposable -> showWaitingDialog("请稍后", false))
                .doFinally(this::dismissWaitingDialog)
                .subscribe(new OkObserver<AgreementBean>() {
                    @Override
                    public void onSuccess(AgreementBean bean) {
                        loadHtml(bean.getData());
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showOneToast(msg);
                    }
                });
    }
}
