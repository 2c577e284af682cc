/*
 * Builds a bottom-anchored share dialog whose RecyclerView lists ShareItems and reports taps to a
 * listener. Builder collects the layout, adapter, layout manager, decoration, view click handlers
 * and items. build() then creates the Dialog, wires those pieces, and binds the adapter to the new
 * ShareDialog and the item list. A tap reads the ShareDialog's listener and tag at click time, so
 * values passed to show() win over those set in build(). ShareHolder caches view lookups for each
 * item view.
 */
package cn.ralvefen.dlcsharemodule;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog {
    private final Dialog mDialog;
    private OnClickShareItemListener mListener;
    /**
     * Starts empty; every show overload overwrites it, and it is handed unchanged to the item
     * listener as the tag argument.
     */
    private String mTag = "";

    private ShareDialog(Dialog dialog) {
        mDialog = dialog;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void setShareItemListener(OnClickShareItemListener listener) {
        mListener = listener;
    }

    private OnClickShareItemListener getListener() {
        return mListener;
    }

    public String getTag() {
        return mTag;
    }

    /**
     * Keeps whatever listener is already set and replaces only the tag.
     */
    public void show(@NonNull String tag) {
        mTag = tag;
        mDialog.show();
    }

    /**
     * Replaces the listener even when given null; item clicks are then ignored by the null check
     * in the adapter.
     */
    public void show(OnClickShareItemListener listener, @NonNull String tag) {
        mListener = listener;
        mTag = tag;
        mDialog.show();
    }

    /**
     * Resets the tag to empty, so a tag from an earlier show call is not carried over.
     */
    public void show() {
        show("");
    }

    public void show(OnClickShareItemListener listener) {
        show(listener, "");
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    @Nullable
    public <T extends View> T findViewById(@IdRes int id) {
        return mDialog.findViewById(id);
    }

    public interface OnViewClickedListener {
        void onViewClicked(ShareDialog shareDialog, View view);
    }

    public interface OnClickShareItemListener {
        void onClickShareItem(ShareDialog shareDialog, ShareItem shareItem, int position, String tag);
    }

    /**
     * Subclasses supply the item layout and the binding. The list and owning dialog are set only
     * by the private bindShareDialog, which build() calls. Until then mShareItems is null, so
     * getItemCount and binding need build() to have run first.
     */
    public static abstract class ShareAdapter extends RecyclerView.Adapter<ShareHolder> {
        /**
         * Same list instance as the Builder's mShareItems; build() passes the reference, not a
         * copy.
         */
        ArrayList<ShareItem> mShareItems;
        private ShareDialog mShareDialog;

        private void bindShareDialog(ShareDialog dialog, ArrayList<ShareItem> shareItems) {
            mShareDialog = dialog;
            mShareItems = shareItems;
        }

        @Override
        public ShareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
            final ShareHolder holder = new ShareHolder(itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up per click, not captured when the holder is
                    // created, so changing it after build still takes effect.
                    OnClickShareItemListener listener = mShareDialog.getListener();
                    if (listener != null) {
                        int position = holder.getAdapterPosition();
                        listener.onClickShareItem(mShareDialog, mShareItems.get(position), position, mShareDialog.getTag());
                    }
                }
            });

            return holder;
        }

        @LayoutRes
        public abstract int getItemLayoutId();

        @Override
        public void onBindViewHolder(ShareHolder holder, int position) {
            onBindShareMenu(holder, mShareItems.get(position), position);
        }

        public abstract void onBindShareMenu(ShareHolder holder, ShareItem item, int position);

        @Override
        public int getItemCount() {
            return mShareItems.size();
        }


    }

    public static class ShareHolder extends RecyclerView.ViewHolder {
        /**
         * One cache per holder, keyed by view id. A missing id stores null, so the lookup is
         * repeated on the next call.
         */
        private SparseArray<View> mViews = new SparseArray<>();

        public ShareHolder(View itemView) {
            super(itemView);
        }

        /**
         * The cast is unchecked; asking for the wrong view type fails with ClassCastException
         * where the caller assigns the result.
         */
        public <V extends View> V getView(@IdRes int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (V) view;
        }

        public void setText(@IdRes int viewId, String text) {
            TextView textView = getView(viewId);
            textView.setText(text);
        }

        /**
         * An int argument selects this overload, which treats the value as a string resource id
         * rather than text.
         */
        public void setText(@IdRes int viewId, @StringRes int value) {
            TextView textView = getView(viewId);
            textView.setText(value);
        }

        public void setImage(@IdRes int viewId, @DrawableRes int icon) {
            ImageView imageView = getView(viewId);
            imageView.setImageResource(icon);
        }

    }

    public static class Builder {
        private Context mContext;
        private OnClickShareItemListener mListener;
        private ArrayList<ShareItem> mShareItems;
        private int mLayoutId;
        private int mRecyclerViewId;
        /**
         * Keyed by view id, so registering the same id twice keeps only the last listener.
         */
        private SparseArray<OnViewClickedListener> mViewClickedListeners;
        private ShareAdapter mAdapter;
        private RecyclerView.LayoutManager mLayoutManager;
        private RecyclerView.ItemDecoration mItemDecoration;

        private Builder(Context context) {
            mContext = context;
            mShareItems = new ArrayList<>();
            mViewClickedListeners = new SparseArray<>();
        }

        public Builder customDialogLayout(@LayoutRes int layoutId, @IdRes int recyclerId) {
            mLayoutId = layoutId;
            mRecyclerViewId = recyclerId;
            return this;
        }

        public Builder customShareAdapter(ShareAdapter adapter) {
            mAdapter = adapter;
            return this;
        }

        public Builder customShareLayoutStyle(@Nullable RecyclerView.LayoutManager layoutManager, @Nullable RecyclerView.ItemDecoration itemDecoration) {
            mLayoutManager = layoutManager;
            mItemDecoration = itemDecoration;
            return this;
        }


        /**
         * viewId is required and further ids are optional varargs; every id gets the same
         * listener, and a null varargs array is skipped.
         */
        public Builder customViewClicked(OnViewClickedListener listener, @IdRes int viewId, @IdRes int... viewIds) {
            mViewClickedListeners.put(viewId, listener);
            if (viewIds != null) {
                for (int id : viewIds) {
                    mViewClickedListeners.put(id, listener);
                }
            }
            return this;
        }

        public Builder addShareItem(ShareItem shareItem) {
            mShareItems.add(shareItem);
            return this;
        }

        public Builder addShareItem(SHARE_MEDIA shareMedia, int icon, String title) {
            addShareItem(new ShareItem(shareMedia, icon, title));
            return this;
        }

        /**
         * Resolves the string resource right away through the builder's context, so the item
         * stores plain text.
         */
        public Builder addShareItem(SHARE_MEDIA shareMedia, int icon, @StringRes int title) {
            addShareItem(new ShareItem(shareMedia, icon, mContext.getString(title)));
            return this;
        }

        public Builder addShareItems(List<ShareItem> shareItems) {
            if (shareItems != null) {
                mShareItems.addAll(shareItems);
            }
            return this;
        }

        /**
         * 必须在{@link #build()} 之前调用此方法
         */
        public Builder setShareItemListener(OnClickShareItemListener listener) {
            mListener = listener;
            return this;
        }


        /**
         * build() writes back into mAdapter, mLayoutManager, mItemDecoration, mRecyclerViewId and
         * mShareItems. A second build on the same Builder reuses them and rebinds the same adapter
         * to the new dialog.
         */
        public ShareDialog build() {
            Dialog dialog = new Dialog(mContext, R.style.ShareDialog);
            dialog.setCanceledOnTouchOutside(true);
            // Anchors the window to the bottom of the screen, full width and only as tall as its
            // content.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final ShareDialog shareDialog = new ShareDialog(dialog);
            // A layout id of 0 means no custom layout was given. The default layout gets only its
            // cancel button wired to dismiss, and views registered through customViewClicked are
            // not wired in that case.
            if (mLayoutId == 0) {
                dialog.setContentView(R.layout.dialog_default_share);
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog.dismiss();
                    }
                });
            } else {
                dialog.setContentView(mLayoutId);
                //设置自定义Dialog的点击逻辑
                int size = mViewClickedListeners.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        final int viewId = mViewClickedListeners.keyAt(i);
                        final OnViewClickedListener listener = mViewClickedListeners.valueAt(i);

                        View view = dialog.findViewById(viewId);
                        // Each registered id must exist in the custom layout; otherwise build
                        // fails here with a NullPointerException carrying this message.
                        if (view == null) {
                            throw new NullPointerException("请确保 ShareDialog.Builder.customViewClicked()参数中id有效");
                        }
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onViewClicked(shareDialog, v);
                            }
                        });
                    }
                }
            }

            // A recycler id of 0 falls back to R.id.recycler_view, including for a custom layout
            // whose recyclerId was passed as 0.
            if (mRecyclerViewId == 0) {
                mRecyclerViewId = R.id.recycler_view;
            }
            // The content view must contain a RecyclerView with this id; if it does not,
            // recyclerView is null and setLayoutManager below throws.
            RecyclerView recyclerView = dialog.findViewById(mRecyclerViewId);
            // Only when no adapter was supplied is the default one created. It also replaces any
            // decoration passed to customShareLayoutStyle with horizontal spacing, while a custom
            // adapter keeps the given decoration, which may be null.
            if (mAdapter == null) {
                mAdapter = new ShareAdapter() {

                    @Override
                    public int getItemLayoutId() {
                        return R.layout.item_default_share_menu;
                    }

                    @Override
                    public void onBindShareMenu(ShareHolder holder, ShareItem item, int position) {
                        holder.setImage(R.id.iv_icon, item.getIcon());
                        holder.setText(R.id.tv_title, item.getTitle());
                    }
                };


                mItemDecoration = new HorizontalSpace(mContext.getResources(), R.dimen.share_item_space);
            }
            if (mLayoutManager == null) {
                // Defaults to four columns; with the five default items, that gives four in the
                // first row and one in the second.
                mLayoutManager = new GridLayoutManager(mContext, 4);
            }

            // With no items added, the five default platforms are used.
            if (mShareItems.size() == 0) {
                addDefaultShareItems();
            }
            // Binding happens before setAdapter, so the RecyclerView never queries the adapter
            // while its list is still null.
            mAdapter.bindShareDialog(shareDialog, mShareItems);

            recyclerView.setLayoutManager(mLayoutManager);
            if (mItemDecoration != null) {
                recyclerView.addItemDecoration(mItemDecoration);
            }
            recyclerView.setAdapter(mAdapter);

            // The Builder's listener is copied once here. Calling the Builder's
            // setShareItemListener after build() does not reach this dialog, though
            // ShareDialog.setShareItemListener or show(listener) still can.
            shareDialog.setShareItemListener(mListener);
            return shareDialog;
        }

        private void addDefaultShareItems() {
            addShareItem(SHARE_MEDIA.WEIXIN, R.drawable.umeng_socialize_wechat, "微信");
            addShareItem(SHARE_MEDIA.WEIXIN_CIRCLE, R.drawable.umeng_socialize_wxcircle, "朋友圈");
            addShareItem(SHARE_MEDIA.QQ, R.drawable.umeng_socialize_qq, "QQ");
            addShareItem(SHARE_MEDIA.QZONE, R.drawable.umeng_socialize_qzone, "QQ空间");
            addShareItem(SHARE_MEDIA.SINA, R.drawable.umeng_socialize_sina, "新浪微博");
        }
    }
}
