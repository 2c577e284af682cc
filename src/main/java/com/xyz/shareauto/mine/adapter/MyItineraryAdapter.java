/*
 * Shows a user's trip orders as list rows: plate, model, color and seats, pick-up and return
 * stations, price, a shared-ride badge, a time range, the car picture, and a status label with an
 * optional action button. Colors, the date format and the Glide options are prepared once in the
 * constructor and reused by every bind. The action button's click handler is attached once per
 * holder and forwards the row's current item and position to the listener set through setBtnClick.
 * onBindViewHolder picks the status text, color, button style and button visibility from the order
 * status code.
 */
package com.xyz.shareauto.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvefen.commonlibrary.ui.adapter.SimpleRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.licheedev.myutils.LogPlus;
import com.xyz.shareauto.R;
import com.xyz.shareauto.http.bean.UserOrdersBean;
import com.xyz.shareauto.utils.glide.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MyItineraryAdapter
        extends SimpleRecyclerAdapter<UserOrdersBean.DataBean.ResultBean, MyItineraryAdapter.ViewHolder> {

    /**
     * Center-crop options with ic_car2 as the error image, so a failed cover load shows that
     * drawable.
     */
    private final RequestOptions mRequestOptions;
    private final int mColorGreen;
    private final int mColorOrange;
    private final int mColorGrey;
    /**
     * yyyy.MM.dd HH:mm in the device's default time zone, so seconds are dropped from the
     * displayed times.
     */
    private SimpleDateFormat dateFormat;
    private Context mContext;

    public MyItineraryAdapter(Context context) {
        mContext = context;
        mRequestOptions = GlideUtil.centerCrop().error(R.drawable.ic_car2);

        mColorGreen = ContextCompat.getColor(mContext, R.color.theme_green);
        mColorOrange = ContextCompat.getColor(mContext, R.color.money_orange);
        mColorGrey = ContextCompat.getColor(mContext, R.color.color_999);

        dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CANADA);
    }

    /**
     * A new listener takes effect on the next click, because the click handler reads mListener
     * each time instead of capturing it.
     */
    public void setBtnClick(OnBtnClickListener listener) {
        this.mListener = listener;
    }

    private OnBtnClickListener mListener;

    /**
     * Receives the clicked order and its adapter position as read at click time.
     */
    public interface OnBtnClickListener<T> {

        void onBtnClick(UserOrdersBean.DataBean.ResultBean item, int position);
    }

    @Override
    public ViewHolder createViewHolderInstance(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void setChildViewListener(ViewHolder viewHolder, int viewType) {
        // Attached once per holder. The position is read at click time, so the callback follows
        // the item even if it moved after binding; a row on its way out has none.
        viewHolder.btnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getAdapterPosition();
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onBtnClick(getItem(position), position);
                }
            }
        });
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_my_itineray;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        UserOrdersBean.DataBean.ResultBean item = getItem(position);

        h.tvCarNo.setText(item.getCar_plate_number());
        h.tvCarName.setText(item.getCar_model());
        // Color and seat count are joined by a dot and the seat suffix; for example, color white
        // with 5 seats gives "white.5座".
        h.tvCarStyle.setText(item.getCar_color() + "." + item.getCar_seats() + "座");
        h.tvStartStationName.setText("取车" + item.getStart_station_name());
        // The return-station row is hidden when the name is null or empty, but its text is still
        // set, so a recycled row never keeps an old name.
        h.tvBackStationName.setVisibility(TextUtils.isEmpty(item.getBack_station_name()) ? View.GONE : View.VISIBLE);
        h.tvBackStationName.setText("还车" + item.getBack_station_name());
        h.tvMoney.setText("￥" + item.getOrder_money());

        // 1=需要拼车
        h.tvIsAA.setVisibility(item.getIs_aa() == 1 ? View.VISIBLE : View.GONE);

        // The time steps run in this order: the start time (or none), then status 1 overwrites it
        // with the current time, then a non-zero back time is appended after "-".
        if (item.getCar_start_time() != 0) {
            // 13位时间戳
            h.tvTime.setText(dateFormat.format(item.getCar_start_time() * 1000L));
        } else {
            // Times arrive in seconds and are multiplied by 1000 before formatting, so 0 is
            // treated as "no time" and the text is cleared, leaving no stale time on a recycled
            // row.
            h.tvTime.setText(null);
        }

        // 1=预约中
        if (item.getStatus() == 1) {
            //如果预约中，则时间显示当前时间
            h.tvTime.setText(dateFormat.format(System.currentTimeMillis()));
        }

        // 0 是没还车时间
        if (item.getCar_back_time() != 0) {
            // 13位时间戳
            h.tvTime.append("-" + dateFormat.format(item.getCar_back_time() * 1000L));
        }

        // Every branch below sets the status text, its color and the visibility of areaStatus.
        // Only the branches that show areaStatus also set the button's text and background, so a
        // recycled button is always restyled before it becomes visible.
        final ViewGroup areaStatus = h.areaStatus;
        final TextView tvStatus = h.tvStatus;
        final TextView btnStatus = h.btnStatus;

        // Glide ties the load to mContext and replaces any earlier request on this recycled
        // ImageView, so a late image from a previous row does not land here.
        Glide.with(mContext)
                .load(item.getCar_cover())
                .apply(mRequestOptions)
                .into(h.ivCarImg);

        // Statuses 1, 6 and 8 show the action area with a green or orange button. Status -1,
        // status 10 and any other code hide it, so a visible button that can reach
        // OnBtnClickListener appears only on rows with these three codes.
        if (item.getStatus() == 1) {//预约中

            tvStatus.setText(R.string.yuyuezhong);
            tvStatus.setTextColor(mColorGreen);
            btnStatus.setBackgroundResource(R.drawable.selector_rect_theme_green_r5);
            btnStatus.setText(R.string.quxiaoyueyue);
            areaStatus.setVisibility(View.VISIBLE);

        } else if (item.getStatus() == -1) {

            tvStatus.setText(R.string.yiquxiao);
            tvStatus.setTextColor(mColorGrey);
            areaStatus.setVisibility(View.GONE);

        } else if (item.getStatus() == 6) {

            tvStatus.setText(R.string.jifeizhong);
            tvStatus.setTextColor(mColorOrange);
            btnStatus.setBackgroundResource(R.drawable.selector_rect_money_orange_r5);
            btnStatus.setText(R.string.woyaohuanche);
            areaStatus.setVisibility(View.VISIBLE);

        } else if (item.getStatus() == 8) {

            tvStatus.setText(R.string.weizhifu);
            tvStatus.setTextColor(mColorOrange);
            btnStatus.setBackgroundResource(R.drawable.selector_rect_money_orange_r5);
            btnStatus.setText(R.string.woyaozhifu);
            areaStatus.setVisibility(View.VISIBLE);

        } else if (item.getStatus() == 10) {

            tvStatus.setText(R.string.yijieshu);
            tvStatus.setTextColor(mColorGrey);
            areaStatus.setVisibility(View.GONE);

        } else {

            // An unrecognized code is logged and shown in grey with no action area, instead of
            // failing the bind.
            LogPlus.e("未知订单status=" + item.getStatus());
            tvStatus.setText(R.string.weizhidingdan);
            tvStatus.setTextColor(mColorGrey);
            areaStatus.setVisibility(View.GONE);
        }

    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, so they are set before the
     * adapter first uses the holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_car_no)
        TextView tvCarNo;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_car_img)
        ImageView ivCarImg;
        @BindView(R.id.tv_car_name)
        TextView tvCarName;
        @BindView(R.id.tv_car_style)
        TextView tvCarStyle;
        @BindView(R.id.tv_start_station_name)
        TextView tvStartStationName;
        @BindView(R.id.tv_back_station_name)
        TextView tvBackStationName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.btn_status)
        TextView btnStatus;
        @BindView(R.id.area_status)
        FrameLayout areaStatus;
        @BindView(R.id.tv_is_aa)
        TextView tvIsAA;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
