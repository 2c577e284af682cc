/*
 * Shows a pull-to-refresh, paged list of the user's orders, where each subclass supplies the
 * status string sent to the server and the adapter's click handling. Views are bound, onCreateView
 * builds the dialog and the list, the first page loads lazily, and every resume starts another
 * refresh through the refresh layout. Refresh and load-more share mPage: refreshData resets it to
 * 1, loadMoreData advances it, and loadOrders sends it with mPageSize and reads it again in the
 * callbacks to choose between replacing and appending.
 */
package com.xyz.shareauto.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.licheedev.adaptscreen.AdaptScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseFragment;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.UserOrdersBean;
import com.xyz.shareauto.mine.adapter.MyItineraryAdapter;
import com.xyz.shareauto.widget.dialog.TwoButtonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseItineraryFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private MyItineraryAdapter mAdapter;

    /**
     * Rows per request; also used with mPage to tell when the last page has arrived.
     */
    private int mPageSize = 10;
    /**
     * Page being requested, counting from 1; the response callbacks read its value when the reply
     * arrives, not a copy taken at request time.
     */
    private int mPage;
    protected TwoButtonDialog mTwoButtonDialog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);


        // Both steps run after super.onCreateView has produced the view; initRecycle dereferences
        // mRecyclerView, mEmptyView and mRefreshLayout.
        mTwoButtonDialog = new TwoButtonDialog(_mActivity);
        initRecycle();

        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_itinerary;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The layout is null before views are bound and after unbinding, so the refresh starts
        // only when it exists; autoRefresh shows the refresh animation and invokes the refresh
        // listener, which calls refreshData.
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    private void initRecycle() {
        mAdapter = new MyItineraryAdapter(_mActivity);
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        mRecyclerView.setLayoutManager(manager);
        //添加分隔符
        int space = AdaptScreenUtils.pt2Px(20);
        RecyclerViewUtil.addSpace(mRecyclerView, manager, space);

        mRecyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView).hindEmptyView();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMoreData();
            }
        });


        // Called last so the subclass registers its listeners on the fully configured adapter.
        setupAdapter(mAdapter);

    }

    protected abstract void setupAdapter(MyItineraryAdapter adapter);

    protected void refreshData() {
        mPage = 1;
        loadOrders();
    }

    protected void loadMoreData() {
        mPage++;
        loadOrders();
    }

    public abstract String getStatus();

    public void loadOrders() {
        // The request runs on the io scheduler, results return on the main thread, and the
        // subscription is dropped when the fragment's view is destroyed, so the callbacks below do
        // not reach views after they are cleared.
        HttpApi.get().userOrders(getStatus(), mPage, mPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new OkObserver<UserOrdersBean>() {

                    @Override
                    public void onSuccess(UserOrdersBean ordersBean) {
                        if (mPage == 1) {
                            mRefreshLayout.finishRefresh(true);
                            mAdapter.setNewData(ordersBean.getData().getResult());
                        } else {
                            mRefreshLayout.finishLoadMore(true);
                            mAdapter.appendData(ordersBean.getData().getResult());
                        }
                        // Stops load-more once the fetched pages cover the total; with total 23
                        // and 10 per page, page 2 gives 20 and more is allowed, page 3 gives 30
                        // and loading stops.
                        if (mPage * mPageSize >= ordersBean.getData().getTotal()) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        // A failed later page is asked for again by the next load-more.
                        if (mPage == 1) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            // Undoing the increment from loadMoreData keeps mPage on the last page
                            // that did load.
                            mPage--;
                            mRefreshLayout.finishLoadMore(false);
                        }
                        showOneToast(msg);
                    }
                });
    }

}
