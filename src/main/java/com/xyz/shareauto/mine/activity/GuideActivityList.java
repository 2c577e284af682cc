/*
 * Shows a list of guide entries fetched from the server and opens a tapped entry in GuideActivity
 * with its id and title. onCreate sets up the title bar, the RecyclerView and its adapter, and the
 * retry button inside the MultiStateView error layout, then calls getData once. getData's
 * callbacks choose which layout MultiStateView shows: content, empty or error. Only the content
 * case fills the adapter.
 */
package com.xyz.shareauto.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.GuideListBean;
import com.xyz.shareauto.mine.adapter.GuideAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GuideActivityList extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.state_view)
    MultiStateView mStateView;
    /**
     * Created once in onCreate and reused by every getData call, so each successful load replaces
     * its data rather than creating a new adapter.
     */
    private GuideAdapter guideAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        guideAdapter = new GuideAdapter();
        // The item is read from the adapter at click time, so the id and title always come from
        // the list set by the last successful load.
        guideAdapter.setOnItemClickListener((parent, holder, position) ->
                        GuideActivity.start(GuideActivityList.this, guideAdapter.getItem(position).getId(), guideAdapter.getItem(position).getTitle())
                );
        mRecycler.setAdapter(guideAdapter);

        // The retry button lives inside the error layout. Switching to the loading state first
        // hides that layout while the new request runs.
        mStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.btn_retry).setOnClickListener(view -> {
            mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            getData();
        });
        getData();
    }

    /**
     * The request runs on the io scheduler and results arrive on the main thread, where view state
     * may change. Binding to DESTROY stops results from reaching a destroyed activity.
     */
    private void getData() {
        HttpApi.get().compassList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new OkObserver<GuideListBean>() {
                    @Override
                    public void onSuccess(GuideListBean guideListBean) {
                        // A null or empty list shows the empty layout and leaves the adapter's
                        // previous data untouched.
                        if (guideListBean.getData() == null || guideListBean.getData().isEmpty()) {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        } else {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            guideAdapter.setNewData(guideListBean.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_list;
    }
}
