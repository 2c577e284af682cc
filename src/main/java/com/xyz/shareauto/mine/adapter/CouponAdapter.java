/*
 * Renders Coupon items as coupon cards. The coupon type picks the label, amount text, label color
 * and background image. The coupon status then adds a usage text and, for used or expired coupons,
 * replaces that color and image with grey ones. The ViewHolder's views are bound by ButterKnife
 * when each row is created, and onBindViewHolder restyles those fields on every bind.
 */
package com.xyz.shareauto.mine.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvefen.commonlibrary.ui.adapter.SimpleRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.TimeFormats;

import com.xyz.shareauto.R;
import com.xyz.shareauto.http.bean.Coupon;

/**
 * Describe: 优惠券适配器
 */
public class CouponAdapter extends SimpleRecyclerAdapter<Coupon, CouponAdapter.ViewHolder> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_coupon;
    }

    @Override
    public ViewHolder createViewHolderInstance(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Coupon item = getItem(position);

        Context context = holder.itemView.getContext();
        Resources resources = holder.itemView.getResources();

        // getTime is treated as seconds and multiplied by 1000 for the millisecond formatter, so
        // 1,600,000,000 becomes 1,600,000,000,000.
        holder.tvTime.setText(TimeFormats.DATE.format(item.getTime() * 1000L));

        // Type 1 is shown as a discount coupon whose amount goes through the x_zhe string. Every
        // other type is shown as a cash voucher using x_yuan. Both branches set the color and
        // background, so a recycled row never keeps the previous coupon's look.
        if (item.type == 1) {
            holder.tvCoupon.setText("折扣券");
            String discount = resources.getString(R.string.x_zhe, item.getDiscount());
            holder.tvDiscount.setText(discount);
            holder.tvCoupon.setTextColor(ContextCompat.getColor(context, R.color.coupon_green));
            holder.ivBackground.setImageResource(R.drawable.ic_yhq1);
        } else {
            holder.tvCoupon.setText("代金券");
            String discount = resources.getString(R.string.x_yuan, item.getDiscount());
            holder.tvDiscount.setText(discount);
            holder.tvCoupon.setTextColor(ContextCompat.getColor(context, R.color.coupon_orange));
            holder.ivBackground.setImageResource(R.drawable.ic_yhq2);

        }

        // This runs after the type branch on purpose. For used (1) and expired (-1) coupons it
        // overrides the green or orange label color and the type's background with grey and
        // ic_yhq3. Status 0 keeps the type styling, and any other value sets no usage text.
        switch (item.getStatue()) {
            case 0://未使用
                holder.tvUsed.setText(R.string.weishiyong);
                //不需要改变其它样式
                break;
            case 1: //使用完成
                holder.tvCoupon.setTextColor(ContextCompat.getColor(context, R.color.coupon_grey));
                holder.ivBackground.setImageResource(R.drawable.ic_yhq3);

                holder.tvUsed.setText(R.string.yishiyong);
                break;
            case -1://已过期(过期了) 需要把优惠券字体 颜色 改为灰色  背景图 改 变ic_yhq3
                holder.tvCoupon.setTextColor(ContextCompat.getColor(context, R.color.coupon_grey));
                holder.ivBackground.setImageResource(R.drawable.ic_yhq3);

                holder.tvUsed.setText(R.string.yiguoqi);
                break;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_background)
        ImageView ivBackground;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.tv_coupon)
        TextView tvCoupon;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_used)
        TextView tvUsed;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
