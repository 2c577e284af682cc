/*
 * Shows the user's reward records as a paged list, with a count of people above it. initRecy sets
 * up the adapter and empty view, registers refresh and load-more handlers that both call loadMore,
 * and starts a refresh. Here page always holds the next page to request: refresh resets it to 1
 * and each successful response advances it. A failed request leaves it unchanged, so the next
 * request retries the same page.
 */
package com.xyz.shareauto.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.UserRewardBean;
import com.xyz.shareauto.mine.adapter.RewordAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InvitationInfoActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    private RewordAdapter rewordAdapter;
    /**
     * The next page to request. After the refresh loads page 1 this becomes 2, so the first
     * load-more asks for page 2.
     */
    private int page = 1;
    private int pageSize =10;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        initRecy();

    }

    private void initRecy() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        rewordAdapter = new RewordAdapter();
        mRecycler.setAdapter(rewordAdapter);

        EmptyRecyclerView.bind(mRecycler, mEmptyView).hindEmptyView();

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before loading so that the response replaces the list instead of being
                // appended.
                page =1;
                loadMore();
            }
        });

        mRefreshLayout.autoRefresh();
    }

    private void loadMore() {

        HttpApi.get().userReward(page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new OkObserver<UserRewardBean>() {
                    @Override
                    public void onSuccess(UserRewardBean bean) {
                        // The count text is updated from every successful response, including
                        // later pages.
                        mTvCount.setText(bean.getData().getCount()+"人");
                        // page still holds the number that was just requested, since it advances
                        // only after this branch.
                        if (page == 1)
                        {
                            mRefreshLayout.finishRefresh();
                            rewordAdapter.setNewData(bean.getData().getListBeans());
                        }else {
                            mRefreshLayout.finishLoadMore();
                            rewordAdapter.appendData(bean.getData().getListBeans());
                        }
                        // Advancing only on success means a failed load-more asks for the same
                        // page next time.
                        page++;
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        // Both indicators are closed because this handler does not check which
                        // kind of request failed.
                        showOneToast(msg);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_info;
    }
}
