/*
 * Shows the long-distance agreement page: sets the title, fetches the agreement from the server
 * and loads the returned HTML into the base web page screen, with a waiting dialog while the
 * request runs.
 */
package com.xyz.shareauto.main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.common.BaseWebPageActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.TelnetProtocolBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TelnetProtocolActivity extends BaseWebPageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.setTitle("长途协议");


        // The request is bound to DESTROY, so no result is delivered after the screen is gone;
        // doFinally closes the dialog on success, failure or when the stream ends with the screen.
        HttpApi.get().telnetProtocol()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(disposable -> showWaitingDialog("请稍后",false))
                .doFinally(this::dismissWaitingDialog)
                .subscribe(new OkObserver<TelnetProtocolBean>() {
                    @Override
                    public void onSuccess(TelnetProtocolBean bean) {
                        // loadHtml from the base class renders the agreement markup carried in the
                        // response data.
                        loadHtml(bean.getData().getTelnet_protocol());
                    }

                    @Override
                    public void onFailure(String msg, Throwable t) {
                        showOneToast(msg);
                    }
                });
    }
}
