/*
 * Shows the user's messages as a paged pull-to-refresh list. Refreshing sets page to 1 and loading
 * more increments it; both then call init, which fetches that page and either replaces or appends
 * the adapter's data. Tapping a row stores the row in messagesBean and opens the detail screen for
 * a result. When that screen returns RESULT_OK, the stored item is marked read and the list is
 * redrawn. The page field is shared by the refresh listener and the response callbacks, so each
 * callback acts on the value page holds when the response arrives.
 */
package com.xyz.shareauto.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.xyz.shareauto.http.bean.UserMessagesBean;
import com.xyz.shareauto.mine.adapter.MessageAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageActivity extends BaseActivity {
    private MessageAdapter mAdapter;
    /**
     * Request code that links startActivityForResult for the detail screen to the check in
     * onActivityResult.
     */
    public static final int REQUEST_DETAIL = 233;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * One-based page number. It starts at 0, but the refresh fired by autoRefresh sets it to 1
     * before the first request.
     */
    private int page;
    /**
     * Number of messages requested per page, passed to userMessages together with page.
     */
    private int pageSize = 10;
    /**
     * Row tapped most recently, kept so onActivityResult knows which message to mark read. It is
     * null until a row is tapped in this instance.
     */
    private UserMessagesBean.DataBean messagesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.setLeftOnClickListener(v -> onBackPressed());
        initRecyclerView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Marks a row only when the detail screen reported a successful load and a row was
        // actually tapped. Cancelling or a failed detail load leaves the row as it was.
        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK && messagesBean != null) {
            messagesBean.setRead(1);
            // Redraws every row so the changed read flag becomes visible.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messages;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Puts 10 pt of space between rows, converted to pixels for the current screen.
        RecyclerViewUtil.addSpace(mRecyclerView, layoutManager, AdaptScreenUtils.pt2Px(10));
        mAdapter = new MessageAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            messagesBean = mAdapter.getItem(position);
            // Passes only the message id. The detail screen fetches the content itself.
            startActivityForResult(MessageDetailActivity.newIntent(getActivity(), messagesBean.getId()), REQUEST_DETAIL);
        });
        mRecyclerView.setAdapter(mAdapter);

        EmptyRecyclerView.bind(mRecyclerView, mEmptyView)
                .hindEmptyView();

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before requesting it. onFailure takes the step back if
                // that request fails.
                page++;
                init();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which makes onSuccess replace the list
                // instead of appending to it.
                page = 1;
                init();
            }
        });
        // Starts the first load by triggering onRefresh, so the screen fills without a pull
        // gesture.
        mRefreshLayout.autoRefresh();
    }

    private void init() {
        // Requests on the io scheduler and handles the result on the main thread. The subscription
        // ends on DESTROY, so no callback touches the views after the activity is gone.
        HttpApi.get().userMessages(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new OkObserver<UserMessagesBean>() {
                    @Override
                    public void onSuccess(UserMessagesBean bean) {
                        // Page 1 replaces the list and closes the refresh indicator. Any later
                        // page is appended and closes the load-more indicator.
                        if (page == 1) {
                            mAdapter.setNewData(bean.getData());
                            mRefreshLayout.finishRefresh(true);
                        } else {
                            mAdapter.appendData(bean.getData());
                            mRefreshLayout.finishLoadMore(true);
                        }
                        // Only an empty page ends paging, not a short one. For example, with 25
                        // messages the pages hold 10, 10 and 5, and page 4 comes back empty, which
                        // marks the list as having no more data.
                        if (bean.getData().isEmpty()) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable t) {
                        // Closes whichever indicator this request opened, so the spinner does not
                        // stay up after a failure. A failed later page is asked for again next time.
                        if (page == 1) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            page--;
                            mRefreshLayout.finishLoadMore(false);
                        }
                        showOneToast(msg);
                    }
                });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
