/*
 * Lists a car's violation records and lets the user act on them. onBindViewHolder fills in the
 * time, address, reason, fine, points, plate number and a photo loaded by Glide, then sets the
 * status label by whether the record is handled. It also attaches two click listeners to each row.
 * Tapping the status of an unhandled record opens a dialog showing the service phone number, and
 * its confirm button opens the dialer. Tapping the photo opens it in ImageZoom. The Context given
 * to the constructor is used for image loading, colors, dialogs and the dialer launch.
 */
package com.xyz.shareauto.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvefen.commonlibrary.ui.adapter.SimpleRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.TimeFormats;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.liji.imagezoom.util.ImageZoom;
import com.xyz.shareauto.R;
import com.xyz.shareauto.http.bean.CarViolateBean;
import com.xyz.shareauto.widget.dialog.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 违章记录Adapter
 */
public class IllegalRecordAdapter extends SimpleRecyclerAdapter<CarViolateBean.DataBean, IllegalRecordAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds the most recently opened dialog. Each tap on an unhandled status replaces it with a
     * new one.
     */
    private TwoButtonDialog mTwoButtonDialog;

    public IllegalRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_illegal_record;
    }

    @Override
    public IllegalRecordAdapter.ViewHolder createViewHolderInstance(View itemView, int viewType) {
        return new IllegalRecordAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull IllegalRecordAdapter.ViewHolder holder, int position) {
        Resources resources = holder.itemView.getResources();

        CarViolateBean.DataBean item = getItem(position);
        // getDatetime is treated as seconds and scaled to milliseconds for the formatter.
        holder.tvTime.setText(TimeFormats.DATE_TIME.format(item.getDatetime() * 1000L));
        holder.tvAddress.setText(item.getAddress());
        holder.tvBehavior.setText(item.getReason());
        // The fine is printed with a yuan sign and two decimals, so 200.0 becomes ￥200.00.
        holder
                .tvMoney
                .setText(String.format("￥%.2f", item.getMoney()));
        holder.tvPoint.setText(resources.getString(R.string.x_fen, item.getScore()));
        holder.tvCarPlateNumber.setText(item.getCar_plate_number());

        // Glide is tied to the adapter's Context rather than to the row view.
        // DiskCacheStrategy.ALL keeps both the fetched source and the decoded result on disk.
        Glide.with(context)
                .load(item.getImg())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(holder.ivImg);
        // 2: 已处理
        if (item.getStatus() == 2) {
            holder.tvStatus.setText("已处理");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_333));
        } else {
            holder.tvStatus.setText("去处理");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
        // The listener is set on every bind, so a recycled row always captures its current item.
        // The status is read again when the tap happens, and a handled record (status 2) opens
        // nothing.
        holder.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getStatus() != 2) {
                    mTwoButtonDialog = new TwoButtonDialog(context);
                    mTwoButtonDialog
                            .setTitleText(null)
                            .setMessageText(item.getService_tel())
                            .setCancelButton(R.string.quxiao)
                            .setSureButton(R.string.boda)
                            .setSureListener(new TwoButtonDialog.Listener() {
                                @Override
                                public void onClickButton(TwoButtonDialog dialog) {
                                    // ACTION_DIAL only opens the dialer with the number filled in,
                                    // so the user still places the call and no call permission is
                                    // used.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getService_tel()));
                                    context.startActivity(intent);
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        });
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ImageZoom receives a new list holding only this record's image, with 0 as its
                // second argument.
                List<String> list = new ArrayList<>();
                list.add(item.getImg());
                ImageZoom.show(context,0, list);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_notification_type)
        ImageView ivNotificationType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address) //地址
                TextView tvAddress;
        @BindView(R.id.tv_behavior)  //违章信息
                TextView tvBehavior;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_point)
        TextView tvPoint;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_car_plate_number)
        TextView tvCarPlateNumber;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
