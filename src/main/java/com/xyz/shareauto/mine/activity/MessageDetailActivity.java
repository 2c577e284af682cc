/*
 * Loads a single message, chosen by the id in the launching intent, and shows its HTML content on
 * the web page base screen. A waiting dialog stays up for the length of the request. On success it
 * sets RESULT_OK, which the message list uses to mark that message read. On failure it only shows
 * a toast and leaves the result at its default.
 */
package com.xyz.shareauto.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.common.BaseWebPageActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.MessagesDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageDetailActivity extends BaseWebPageActivity {
    private String mId;

    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        // The extra key must match the one read in resolveIntent.
        intent.putExtra("id", id);
        return intent;
    }

    private void resolveIntent() {
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init, because the request is built from mId.
        resolveIntent();
        mTitleBar.setTitle("消息详情");
        init();
    }

    private void init() {
        HttpApi.get().messagesDetail(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(disposable -> showWaitingDialog("请稍后", false))
                .doFinally(this::dismissWaitingDialog)
                .subscribe(new OkObserver<MessagesDetailBean>() {
                    @Override
                    public void onSuccess(MessagesDetailBean messagesDetailBean) {
                        loadHtml(messagesDetailBean.getData().getMsg_content());
                        // The result is set only after the content has been handed to loadHtml.
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onFailure(String msg, Throwable t) {
                        showOneToast(msg);
                    }
                });
    }
}
