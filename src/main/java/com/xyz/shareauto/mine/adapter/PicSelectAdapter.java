/*
 * Shows the picked images as tiles, followed by one extra "add" tile while fewer than maxSize
 * images are picked. Taps go to the ClickListener: the add tile calls add and image tiles call
 * preview, each with the position captured at bind time. Example with maxSize 3: two images give a
 * count of 3 with the add tile at position 2, and three images also give a count of 3 but with no
 * add tile.
 */
package com.xyz.shareauto.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.xyz.shareauto.R;

public class PicSelectAdapter
        extends BaseRecyclerAdapter<ImageItem> {
    private final Context mContext;
    private ClickListener mClickListener;
    private int maxSize;

    public PicSelectAdapter(Context context, int maxSize) {
        mContext = context;
        this.maxSize = maxSize;
    }

    @Override
    public int getItemCount() {
        return mData.size() < maxSize ? mData.size() + 1 : mData.size();
    }

    @Override
    public void onBindViewHolder(CommonHolder commonHolder, int position) {

        ImageView imageView = commonHolder.getImage(R.id.item_pic_select_img_iv);

        // When the list is full, every position is an image, so no add tile is bound.
        if (mData.size() < maxSize) {
            if (position == mData.size()) { // 最后一个显示添加图片
                imageView.setClickable(true);
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.image_add_nor));
                imageView.setOnClickListener(view -> {
                    if (mClickListener != null) {
                        mClickListener.add(position);
                    }
                });
            } else {
                initSet(imageView, position);
            }
        } else {
            initSet(imageView, position);
        }
    }

    private void initSet(ImageView imageView, int position) {
        // Unlike the add tile, this calls preview on mClickListener without a null check, so a
        // listener must be set before an image tile is tapped.
        imageView.setOnClickListener(view -> mClickListener.preview(position));

        ImageItem item = getItem(position);
        Glide.with(mContext).asBitmap().load(item.path).into(imageView);
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_pic_select_layout;
    }

    public interface ClickListener {

        /**
         * 点击pos位置的添加项
         */
        void add(int pos);

        /**
         * 预览pos位置
         */
        void preview(int pos);
    }
}
