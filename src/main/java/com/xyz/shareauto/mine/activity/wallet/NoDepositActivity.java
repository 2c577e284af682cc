/*
 * Shows a page of HTML text fetched from HttpApi.getMieyaoInfo, rendered by RichText into a single
 * TextView. A MultiStateView switches to content on success, and on any failure it switches to an
 * error view that has a retry button. The request runs on an IO thread, delivers its result on the
 * main thread and is tied to the activity's lifecycle.
 */
package com.xyz.shareauto.mine.activity.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.MieyaoInfoBean;
import com.zzhoujay.richtext.RichText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NoDepositActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.state_view)
    MultiStateView mStateView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_deposit;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);


        // RichText's cache directory is set up before init makes any fromHtml call.
        RichText.initCacheDir(this);
        mStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                init();
            }
        });
        // The first load does not switch the state view to loading, so the layout's initial state
        // shows until the response arrives.
        init();
    }

    private void init() {
        HttpApi.get()
                .getMieyaoInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<MieyaoInfoBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new OkObserver<MieyaoInfoBean>() {
                    @Override
                    public void onSuccess(MieyaoInfoBean mieyaoInfoBean) {
                        // A null data field or a rendering failure is caught and shown as the
                        // error state instead of crashing the activity.
                        try {
                            RichText.fromHtml(mieyaoInfoBean.data.mieyao_info).into(mTvContent);
                            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(String message, Throwable e) {
                        // Network and server failures end here, where the retry button becomes
                        // available.
                        mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);

                    }
                });
    }
}
