/*
 * Base list adapter: it inflates the subclass's item layout, lets the subclass build the holder,
 * and turns whole-item clicks into OnItemClickListener calls. The list is held in mData, and each
 * change method calls notifyDataSetChanged, so observers only ever see a full change, never
 * item-range events.
 */
package cn.ralvefen.commonlibrary.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义 ViewHolder 的列表适配器：子类给出条目布局和 ViewHolder
 */
public abstract class SimpleRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Protected and returned as is by getData, so edits made through it show only after the caller
     * notifies the adapter.
     */
    protected List<T> mData = new ArrayList<>();
    private OnItemClickListener<VH> mOnItemClickListener;

    public abstract int getItemLayoutId(int viewType);

    public abstract VH createViewHolderInstance(View itemView, int viewType);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params to the item
        // root without adding it, since RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        final VH holder = createViewHolderInstance(itemView, viewType);
        // Runs once per created holder, not once per bind, so child listeners must read the
        // position at click time, as the item listener below does.
        setChildViewListener(holder, viewType);
        // The position is read at click time, so it stays right after the list changes.
        itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(parent, holder, position);
            }
        });
        return holder;
    }

    /**
     * 给条目内的子控件设置监听，子类按需覆盖
     */
    public void setChildViewListener(VH holder, int viewType) {
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * 替换全部数据（复制一份，不持有传入的列表）
     */
    public void setNewData(List<? extends T> data) {
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加数据
     */
    public void appendData(List<? extends T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<VH> listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener<VH extends RecyclerView.ViewHolder> {
        void onItemClick(ViewGroup parent, VH holder, int position);
    }
}
