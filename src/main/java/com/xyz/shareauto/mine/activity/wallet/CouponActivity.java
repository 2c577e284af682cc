/*
 * Lists the user's coupons with pull-to-refresh and paging, and can serve as a picker. A caller
 * builds the intent with newInstance and reads the chosen Coupon back with getResult. The extras
 * "skip" and "money" decide whether taps select anything and which payment amount vouchers are
 * checked against. A qualifying tap returns the coupon with RESULT_OK and finishes. getData loads
 * pages through HttpApi and keeps mPage at the last page that loaded.
 */
package com.xyz.shareauto.mine.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.SimpleRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.licheedev.adaptscreen.AdaptScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.Coupon;
import com.xyz.shareauto.http.bean.DiscountBean;
import com.xyz.shareauto.mine.adapter.CouponAdapter;
import com.xyz.shareauto.utils.RefreshWrapper;

import java.util.List;

/**
 * <pre>
 *     desc  : 优惠券
 * </pre>
 */
public class CouponActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Last page number loaded. A refresh resets it to 1 before its request, and a load-more
     * advances it only on success. Example: with mPage 2, a load-more asks for page 3; if that
     * fails, mPage stays 2 and the next load-more asks for page 3 again.
     */
    private int mPage;
    private CouponAdapter mAdapter;
    /**
     * When true, the list is read-only: taps never return a coupon.
     */
    private boolean mSkipClickItem;
    /**
     * Payment amount as text. When null or empty, the voucher cap check is skipped.
     */
    private String money;

    /**
     * The extra keys here must match those read in resolveIntent.
     */
    public static Intent newInstance(Context context, boolean skipClickItem, String money) {
        Intent intent = new Intent(context, CouponActivity.class);

        intent.putExtra("skip", skipClickItem);
        intent.putExtra("money", money);
        return intent;
    }

    private void resolveIntent() {
        Intent intent = getIntent();

        mSkipClickItem = intent.getBooleanExtra("skip", false);
        money = intent.getStringExtra("money");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resolveIntent();

        mTitleBar.leftExit(this);

        initRecyclerView();
    }

    /**
     * Returns null when there is no result intent. The "coupon" key must match the one written in
     * setResult.
     */
    public static Coupon getResult(Intent data) {
        if (data != null) {
            return (Coupon) data.getSerializableExtra("coupon");
        }
        return null;
    }

    private void setResult(Coupon coupon) {
        Intent intent = new Intent();
        intent.putExtra("coupon", coupon);
        setResult(RESULT_OK, intent);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerViewUtil.addSpace(mRecyclerView, layoutManager, AdaptScreenUtils.pt2Px((20)));

        mAdapter = new CouponAdapter();
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CouponAdapter.ViewHolder>() {
            @Override
            public void onItemClick(ViewGroup parent, CouponAdapter.ViewHolder holder, int itemViewType) {
                if (mSkipClickItem) {
                    return;
                }

                // 非可用状态的不让继续
                if (mAdapter.getItem(itemViewType).getStatue() != 0) {
                    return;
                }

                // 代金卷金额不能大于支付金额
                if (mAdapter.getItem(itemViewType).type == 2 && !TextUtils.isEmpty(money)) {
                    if (Float.parseFloat(money) - mAdapter.getItem(itemViewType).getDiscount() < 0) {
                        showOneToast("代金卷金额不能大于支付金额");
                        return;
                    }
                }

                // The result is set before finish() so the caller receives it.
                setResult(mAdapter.getItem(itemViewType));
                finish();
            }
        });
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

        // onCreate never calls getData directly, so pages are requested only through the two
        // listeners attached above.
        RefreshWrapper.refresh(mRefreshLayout);
    }

    /**
     * refresh true loads page 1 and replaces the list; false requests the page after mPage and
     * appends it. The local page is captured by the callback, so mPage is not read again when the
     * response comes back.
     */
    public void getData(boolean refresh) {
        int page;
        if (refresh) {
            mPage = 1;
            page = 1;
        } else {
            page = mPage + 1;
        }

        HttpApi.get().coupon(page, new Bean01Callback<DiscountBean>() {
            @Override
            public void onSuccess(DiscountBean bean) {

                List<Coupon> list = bean.data;

                // Page 1 always replaces the data, whether or not the call was a refresh.
                if (page == 1) {
                    mAdapter.setNewData(list);
                    mRefreshLayout.finishRefresh();
                } else {
                    mPage = page;
                    mAdapter.appendData(list);
                    mRefreshLayout.finishLoadMore();
                }
                // A null or empty page turns off further loading. This also applies when a refresh
                // returns nothing.
                mRefreshLayout.setNoMoreData(list == null || list.isEmpty());
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }


}
