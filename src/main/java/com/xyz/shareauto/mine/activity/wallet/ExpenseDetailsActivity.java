/*
 * Shows the user's paged account log with pull-to-refresh and load-more. Both gestures call
 * getData: refresh loads page 1 and replaces the adapter's data, while load-more requests the page
 * after mPage and appends it. mPage records the last page that loaded. When an empty or null page
 * comes back, the layout is told there is no more data.
 */
package com.xyz.shareauto.mine.activity.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.ConsumerItemBean;
import com.xyz.shareauto.http.bean.ExpenseDetail;
import com.xyz.shareauto.mine.adapter.ExpenseDetailAdapter;
import com.xyz.shareauto.utils.RefreshWrapper;

import java.util.List;

/**
 * <pre>
 *     desc  : 消费明细
 * </pre>
 */
public class ExpenseDetailsActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private ExpenseDetailAdapter mAdapter;
    /**
     * Last page number loaded. It is reset to 1 on refresh and advanced only after a load-more
     * succeeds, so a failed load-more retries the same page.
     */
    private int mPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expense_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Rows are separated by a drawable divider.
        RecyclerViewUtil.addDivider(mRecyclerView, layoutManager, R.drawable.shape_my_default_divider);

        mAdapter = new ExpenseDetailAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        EmptyRecyclerView.bind(mRecyclerView, mEmptyView).hindEmptyView();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(false);
            }
        });

        // Nothing here calls getData directly, so all requests go through the two listeners
        // attached above.
        RefreshWrapper.refresh(mRefreshLayout);
    }

    /**
     * Example: with mPage 3, a load-more requests page 4; if it succeeds, mPage becomes 4 and the
     * rows are appended. The local page is what the callback compares against 1.
     */
    public void getData(boolean refresh) {
        int page;
        if (refresh) {
            mPage = 1;
            page = 1;
        } else {
            page = mPage + 1;
        }

        HttpApi.get().getAccountLog(page, new Bean01Callback<ConsumerItemBean>() {
            @Override
            public void onSuccess(ConsumerItemBean bean) {
                // The items sit one level deeper here, under data.result.
                List<ExpenseDetail> list = bean.data.result;

                if (page == 1) {
                    mAdapter.setNewData(list);
                    mRefreshLayout.finishRefresh();
                } else {
                    mPage = page;
                    mAdapter.appendData(list);
                    mRefreshLayout.finishLoadMore();
                }
                // A null or empty page turns off further loading, whether it came from a refresh
                // or a load-more.
                mRefreshLayout.setNoMoreData(list == null || list.isEmpty());
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // Both indicators are finished because the failure path does not know which
                // gesture started the request.
                showOneToast(msg);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

}
