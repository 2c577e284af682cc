/*
 * Shows the car photos taken at pickup in a list of up to maxItem entries. While fewer than
 * maxItem items exist, an extra foot cell is appended. Content rows with no image path show a
 * placeholder drawable and an angle hint for the first three positions; rows with a path show the
 * photo filling the cell. getItemCount and getItemViewType together define the foot: it sits at
 * the position equal to the data size and disappears once the list reaches maxItem.
 */
package com.xyz.shareauto.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.xyz.shareauto.R;

/**
 * 取车拍照时的adapter
 */

public class TakeCarPictureAdapter extends BaseRecyclerAdapter<ImageItem> {
    private Context mContext;
    /**
     * Limit on photo items. At or above it no foot cell is shown, and the count equals the data
     * size.
     */
    private int maxItem;
    /**
     * View type codes returned by getItemViewType and mapped to layouts in getItemLayoutId.
     */
    public int CONTENTVIEW = 1000;
    public int FOOTVIEW = 2000;

    public TakeCarPictureAdapter(Context context, int maxItem) {
        this.mContext = context;
        this.maxItem = maxItem;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == CONTENTVIEW) {
            return R.layout.item_take_car_picture;
        } else if (viewType == FOOTVIEW) {
            return R.layout.item_take_car_picture_foot;
        }
        // Unknown view types fall back to the content layout.
        return R.layout.item_take_car_picture;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        // The foot cell has no backing item. Its position equals mData.size(), so getItem would
        // read past the end.
        if (holder.getItemViewType() == FOOTVIEW) {
            return;
        }
        ImageView car_iv = (ImageView) holder.getView(R.id.iv_car_img);
        TextView tip_tv = holder.getText(R.id.tv_tips);
        ImageItem item = getItem(position);
        // Hints show only for the first three positions, the ones the switch below fills; later
        // rows hide the hint.
        if (position > 2) {
            tip_tv.setVisibility(View.GONE);
        }else {
            tip_tv.setVisibility(View.VISIBLE);
        }

        // An empty path means no photo yet, so a sized placeholder and a hint are shown instead.
        if (TextUtils.isEmpty(item.path)) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) car_iv.getLayoutParams();
            switch (position) {
                case 0:
                    // getDimension returns pixels as a float, which is truncated to int here.
                    lp.width = (int) mContext.getResources().getDimension(R.dimen.image_w_193);
                    lp.height = (int) mContext.getResources().getDimension(R.dimen.image_h_119);
                    lp.setMargins(0, 0, 0, (int) mContext.getResources().getDimension(R.dimen.text_30));
                    car_iv.setLayoutParams(lp);
                    car_iv.setImageResource(R.drawable.ic_carf);
                    // The hints for positions 0, 1 and 2 are front-left at 45 degrees, front-right
                    // at 45 degrees, and directly behind.
                    tip_tv.setText("左前方45度");
                    break;
                case 1:
                    lp.width = (int) mContext.getResources().getDimension(R.dimen.image_w_193);
                    lp.height = (int) mContext.getResources().getDimension(R.dimen.image_h_119);
                    lp.setMargins(0, 0, 0, (int) mContext.getResources().getDimension(R.dimen.text_30));
                    car_iv.setImageResource(R.drawable.ic_carr);
                    tip_tv.setText("右前方45度");
                    break;
                case 2:
                    lp.width = (int) mContext.getResources().getDimension(R.dimen.image_w_145);
                    lp.height = (int) mContext.getResources().getDimension(R.dimen.image_h_120);
                    lp.setMargins(0, 0, 0, (int) mContext.getResources().getDimension(R.dimen.text_30));
                    car_iv.setImageResource(R.drawable.ic_carh);
                    tip_tv.setText("正后方");
                    break;
            }
        } else {
            // With a photo, the params are reset to fill the parent with no margin, replacing any
            // placeholder sizing left on a recycled row.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) car_iv.getLayoutParams();
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
            lp.setMargins(0, 0, 0, 0);
            // asBitmap decodes the file as a still bitmap.
            Glide.with(mContext).asBitmap().load(item.path).into(car_iv);
        }

    }


    @Override
    public int getItemViewType(int position) {
        // With maxItem 4 and two items, getItemCount is 3, positions 0 and 1 are content and
        // position 2 is the foot. With four items, the count is 4 and no position is the foot.
        if (mData.size() < maxItem && position == mData.size()) {
            return FOOTVIEW;
        } else {
            return CONTENTVIEW;
        }
    }

    @Override
    public int getItemCount() {
        if (mData.size() < maxItem) {
            return mData.size() + 1;
        } else {
            return mData.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
