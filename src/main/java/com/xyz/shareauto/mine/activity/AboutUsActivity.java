/*
 * Shows the 关于我们 page from one aboutUs request, made as the screen is created. The request runs on
 * the IO thread and its answer is handled on the main thread. The company name, the installed
 * version and the latest version are rendered as a small HTML page through loadHtml. A waiting
 * dialog covers the request and closes in doFinally whether it succeeds or fails. The subscription
 * ends at DESTROY, so an answer that comes later touches no view.
 */
package com.xyz.shareauto.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.common.BaseWebPageActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.AboutUsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 关于我们: the company and the installed and latest app versions from aboutUs.
 */
public class AboutUsActivity extends BaseWebPageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.setTitle("关于我们");

        HttpApi.get()
                .aboutUs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(disposable -> showWaitingDialog("请稍后", false))
                .doFinally(this::dismissWaitingDialog)
                .subscribe(new OkObserver<AboutUsBean>() {
                    @Override
                    public void onSuccess(AboutUsBean bean) {
                        AboutUsBean.DataBean data = bean.getData();
                        // Both versions get a V prefix, so 1.0.0 shows as V1.0.0; the installed
                        // one comes from SettingActivity.getVersionName.
                        loadHtml("<h3>" + data.getCompany_name() + "</h3>"
                                + "<p>当前版本：V" + SettingActivity.getVersionName(AboutUsActivity.this) + "</p>"
                                + "<p>最新版本：V" + data.getApp_version() + "</p>");
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        // No page is loaded on failure; only the server's message shows.
                        showOneToast(msg);
                    }
                });
    }
}
