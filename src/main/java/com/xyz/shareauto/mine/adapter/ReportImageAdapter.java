/*
 * Shows a list of image sources loaded with Glide and center-cropped, where tapping an image
 * removes it. addData appends non-null items and announces each insertion at the end. The click
 * handler is attached once per holder in onCreateViewHolder and removes the item at the holder's
 * current adapter position.
 */
package com.xyz.shareauto.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvefen.commonlibrary.ui.adapter.SimpleRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.licheedev.rateview.RateImageView;
import com.xyz.shareauto.R;
import com.xyz.shareauto.utils.glide.GlideUtil;

public class ReportImageAdapter extends SimpleRecyclerAdapter<String, ReportImageAdapter.ViewHolder> {

    private final RequestOptions mRequestOptions;
    private final Context mContext;

    public ReportImageAdapter(Context context) {
        mContext = context;
        mRequestOptions = GlideUtil.centerCrop();
    }

    @Override
    public ViewHolder createViewHolderInstance(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_square_image;
    }

    @Override
    public void addData(String item) {
        // This method drops null items silently, so items added through it are never null.
        if (item != null) {
            mData.add(item);
            // After the add, the new item's index is size minus one; for example, a list of 2
            // becomes 3 and position 2 is announced.
            notifyItemInserted(mData.size() - 1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        String item = getItem(position);

        Glide.with(mContext).load(item).apply(mRequestOptions).into(h.image);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Attaching the handler here rather than in onBindViewHolder sets it once per holder
        // instead of on every bind.
        final ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // 点击图片即移除
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getAdapterPosition();
                // An image already removed has no position (a second quick tap).
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mData.remove(position);
                // Announcing a one-item removal lets the list shift later rows; each of those rows
                // reads its position afresh at its next click.
                notifyItemRangeRemoved(position, 1);
            }
        });
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        RateImageView image;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
