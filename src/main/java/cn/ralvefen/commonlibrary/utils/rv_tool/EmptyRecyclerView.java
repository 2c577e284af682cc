/*
 * Observes a list's adapter and shows the EmptyView while the adapter has no items, hiding it
 * otherwise.
 */
package cn.ralvefen.commonlibrary.utils.rv_tool;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;

/**
 * 把空数据视图和列表关联：列表的适配器为空时显示 EmptyView，否则隐藏
 */
public class EmptyRecyclerView extends RecyclerView.AdapterDataObserver {

    private final RecyclerView.Adapter<?> mAdapter;
    private final EmptyView mEmptyView;

    private EmptyRecyclerView(RecyclerView.Adapter<?> adapter, EmptyView emptyView) {
        mAdapter = adapter;
        mEmptyView = emptyView;
    }

    /**
     * 列表须已设置适配器
     */
    public static EmptyRecyclerView bind(RecyclerView recyclerView, EmptyView emptyView) {
        // The adapter is taken once here; an adapter set on the list later is not observed.
        EmptyRecyclerView observer = new EmptyRecyclerView(recyclerView.getAdapter(), emptyView);
        observer.mAdapter.registerAdapterDataObserver(observer);
        // Sets the initial visibility before any data change arrives.
        observer.onChanged();
        return observer;
    }

    /**
     * 先隐藏空视图，直到数据第一次变化
     */
    public void hindEmptyView() {
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void onChanged() {
        // Adapters built on SimpleRecyclerAdapter report every change through
        // notifyDataSetChanged, which lands here.
        mEmptyView.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // Inserted and removed ranges recount the items the same way as a full change.
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
