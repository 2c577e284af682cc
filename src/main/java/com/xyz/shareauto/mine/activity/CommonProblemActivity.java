/*
 * Shows a list of common problems fetched from the server and opens the detail screen for the
 * tapped entry. onCreate sets up the list and the retry button, then calls getData(). getData()
 * runs the request off the main thread and delivers the result back on it. The result switches the
 * MultiStateView between content, empty and error, and the error view's retry button goes back to
 * loading and calls getData() again.
 */
package com.xyz.shareauto.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.IssueListBean;
import com.xyz.shareauto.mine.adapter.CommonProblemAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommonProblemActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.state_view)
    MultiStateView mStateView;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Shared between the item-click listener, which reads entries by position, and onSuccess,
     * which replaces its data.
     */
    private CommonProblemAdapter problemAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound views are used right after this line, so they must already be set when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        problemAdapter = new CommonProblemAdapter();
        problemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Passes the tapped entry's id and title, which the detail screen reads back as
                // its "Id" and "title" extras.
                CommonProblemInfoActivity.start(CommonProblemActivity.this, problemAdapter.getItem(position).getId(),problemAdapter.getItem(position).getTitle());
            }
        });
        mRecycler.setAdapter(problemAdapter);
        // The retry button lives inside the error-state view, so it can only be clicked after a
        // failure has shown that state.
        mStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                getData();
            }
        });
        getData();
    }

    /**
     * Subscribes on the io scheduler and observes on the main thread, and the request is disposed
     * at DESTROY, so no callback touches views after the activity is gone.
     */
    private void getData() {
        HttpApi.get().issueList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<IssueListBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new OkObserver<IssueListBean>() {
                    @Override
                    public void onSuccess(IssueListBean value) {
                        // A null or empty list shows the empty state and leaves the adapter
                        // untouched, so any earlier items stay in it, hidden behind that view.
                        if (value.getData() == null || value.getData().isEmpty()) {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        } else {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            problemAdapter.setNewData(value.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        // Every failure shows the same error view; the message and exception are
                        // not used.
                        mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                });
    }
}
