/*
 * Shows a paged list of records from carViolate inside a pull-to-refresh layout. initRecyclerView
 * sets up the list, item spacing, adapter and empty view, registers the refresh and load-more
 * handlers, and starts a refresh. Both handlers adjust page and then call init. init sends page
 * and pageSize, and its callbacks use page == 1 to tell a refresh from a load-more, so page must
 * not change between a request and its answer.
 */
package com.xyz.shareauto.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.licheedev.adaptscreen.AdaptScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.CarViolateBean;
import com.xyz.shareauto.mine.adapter.IllegalRecordAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IllegalRecordActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private IllegalRecordAdapter mAdapter;
    /**
     * Starts at 0, but the automatic refresh sets it to 1 before the first request. Each load-more
     * increments it from there.
     */
    private int page;
    /**
     * Sent with every request as the number of items per page.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        initRecyclerView();

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Puts a 10 pt gap between items, converted to pixels for the current screen.
        RecyclerViewUtil.addSpace(mRecyclerView, linearLayoutManager, AdaptScreenUtils.pt2Px(10.0F));
        mAdapter = new IllegalRecordAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        // Ties the empty view to the list. It starts hidden so it does not appear before the first
        // response arrives.
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView).hindEmptyView();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                init();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                init();
            }
        });
        // Fires onRefresh through the layout, which shows the refresh indicator and sends the
        // first request with page 1.
        mRefreshLayout.autoRefresh();

    }

    private void init() {
        HttpApi.get().carViolate(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new OkObserver<CarViolateBean>() {
                    @Override
                    public void onSuccess(CarViolateBean carViolateBean) {
                        // Page 1 replaces all items, and any later page is appended. For example,
                        // after two load-mores page is 3, and with pageSize 10 that response is
                        // added after the first twenty items.
                        if(page == 1) {
                            mAdapter.setNewData(carViolateBean.getData());
                            mRefreshLayout.finishRefresh(true);
                        } else {
                            mAdapter.appendData(carViolateBean.getData());
                            mRefreshLayout.finishLoadMore(true);
                        }
                        // An empty page, whether it came from a refresh or a load-more, tells the
                        // layout there is no more data to load.
                        if(carViolateBean.getData().isEmpty()) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        // Closes whichever indicator matches the request that failed, then shows
                        // the server message. A failed later page is asked for again next time.
                        if(page == 1)
                            mRefreshLayout.finishRefresh(false);
                        else {
                            // Example: a failed page 3 sets page back to 2, so the next pull
                            // increments it to 3 again.
                            page--;
                            mRefreshLayout.finishLoadMore(false);
                        }
                        showOneToast(msg);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_illegal_record;
    }
}
