/*
 * Shows one common-problem answer as rich text. start() packs the id and title into the Intent,
 * and onCreate reads them back. init() requests that id, renders the returned HTML into the text
 * view and then switches the state view. The error view's retry button returns to loading and
 * calls init() again with the same id.
 */
package com.xyz.shareauto.mine.activity;

import android.content.Context;
import android.content.Intent;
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
import com.xyz.shareauto.http.bean.IssueInfoBean;
import com.zzhoujay.richtext.RichText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommonProblemInfoActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar mTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.state_view)
    MultiStateView mStateView;
    /**
     * Read once in onCreate and reused by every retry.
     */
    private String mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_problem_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.leftExit(this);
        // Sets up RichText's cache directory before any fromHtml call in init() renders content.
        RichText.initCacheDir(this);

        // The keys "Id" and "title" must match the ones start() writes; a missing extra comes back
        // as null and is passed on as it is.
        mId = getIntent().getStringExtra("Id");
        mTitle.setTitle(getIntent().getStringExtra("title"));
        mStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                init();
            }
        });
        init();
    }

    /**
     * Runs the request on io and handles the result on the main thread, and it is disposed at
     * DESTROY so no update reaches a destroyed activity.
     */
    private void init() {
        HttpApi.get().issueInfo(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<IssueInfoBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new OkObserver<IssueInfoBean>() {
                    @Override
                    public void onSuccess(IssueInfoBean value) {
                        // A null data object or any exception while rendering is caught here and
                        // shows the error view instead of crashing.
                        try {
                            RichText.fromHtml(value.getData().getConent()).into(mTvContent);
                            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }catch (Exception e){
                            e.printStackTrace();
                            mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        // Network and server failures end in the same error view as rendering
                        // failures.
                        mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                });
    }

    /**
     * The single entry point that sets both extras onCreate expects.
     */
    public static void start(Context context, String id,String title) {
        Intent intent = new Intent(context, CommonProblemInfoActivity.class);
        intent.putExtra("Id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
