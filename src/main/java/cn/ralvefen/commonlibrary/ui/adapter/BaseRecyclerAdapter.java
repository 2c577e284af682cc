/*
 * Supplies one generic holder type to SimpleRecyclerAdapter, so subclasses only give the item
 * layout and bind data. CommonHolder finds child views by id on first request and caches them per
 * item view, which fits RecyclerView reusing the same holder across many positions.
 */
package cn.ralvefen.commonlibrary.ui.adapter;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用列表适配器：子类给出条目布局并在 onBindViewHolder 里通过 CommonHolder 取控件
 */
public abstract class BaseRecyclerAdapter<T> extends SimpleRecyclerAdapter<T, BaseRecyclerAdapter.CommonHolder> {

    @Override
    public CommonHolder createViewHolderInstance(View itemView, int viewType) {
        return new CommonHolder(itemView);
    }

    public interface OnItemClickListener extends SimpleRecyclerAdapter.OnItemClickListener<CommonHolder> {
    }

    public static class CommonHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> mViews = new SparseArray<>();

        public CommonHolder(View itemView) {
            super(itemView);
        }

        /**
         * A found view is cached, so each id is searched once per holder. An id absent from the
         * layout maps to null and is searched again on every call.
         */
        public View getView(@IdRes int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            return view;
        }

        public TextView getText(@IdRes int id) {
            return (TextView) getView(id);
        }

        public ImageView getImage(@IdRes int id) {
            return (ImageView) getView(id);
        }

        public void setText(@IdRes int id, CharSequence text) {
            getText(id).setText(text);
        }
    }
}
