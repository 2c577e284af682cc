/*
 * Recycler adapter that shows one car per row: cover image, plate, battery and range text, two
 * pricing lines, seat count and a selection mark. When a car's battery value arrives empty or as
 * "0", binding falls back to the value stored for that car id in the local StationCarsDao table.
 * That stored value is written back into the item.
 */
package com.xyz.shareauto.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.xyz.shareauto.App;
import com.xyz.shareauto.R;
import com.xyz.shareauto.dao.StationCarsDao;
import com.xyz.shareauto.dao.StationCarsDaoDao;
import com.xyz.shareauto.http.bean.StationCarsBean;

public class CarInfoAdapter extends BaseRecyclerAdapter<StationCarsBean.DataBean> {
    private Context mContext;
    /**
     * Index of the highlighted row. It defaults to 0, so the first car is marked until a caller
     * changes it.
     */
    private int selectPosition;

    public CarInfoAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_car_info;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Only stores the index and makes no notify call, so the mark moves only when rows are
     * rebound.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        StationCarsBean.DataBean dataBean = getItem(position);
        // 车辆图片
        ImageView carImgIv = (ImageView) holder.getView(R.id.iv_car_img);
        // RESOURCE caching keeps the decoded, resized image on disk rather than the downloaded
        // original.
        Glide.with(mContext)
                .load(dataBean.getCover_url())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(carImgIv);
        holder.setText(R.id.tv_car_num, dataBean.getCar_plate_number());

        //查询数据库
        if (TextUtils.isEmpty(dataBean.getCar_electricity()) || TextUtils.equals("0",dataBean.getCar_electricity())){
            // unique() gives null when no stored row has this car id, and the item then keeps its
            // empty or "0" value. Once a stored value is written onto the item, later binds of
            // that item skip this query, unless the stored value is itself empty or "0".
            StationCarsDao stationCarsDao = App.instance().getDaoSession().getStationCarsDaoDao().queryBuilder()
                    .where(StationCarsDaoDao.Properties.CarId.eq(dataBean.getCar_id()))
                    .unique();
            if (stationCarsDao != null) {
                dataBean.setCar_electricity(stationCarsDao.getCarElectricity());
            }
        }

        // When Is_red is 0, 80 and 120 show as plain "80%    120km". Any other value formats the
        // dianlianbuzu string resource with the percentage and range and renders it as HTML.
        if (dataBean.getIs_red() == 0) {
            holder.setText(R.id.tv_dianl, dataBean.getCar_electricity() + "%    " + dataBean.getCar_maximum_stroke() + "km");
        } else {
            holder.setText(R.id.tv_dianl, Html.fromHtml(mContext.getString(R.string.dianlianbuzu, dataBean.getCar_electricity() + "%",
                    dataBean.getCar_maximum_stroke())));
        }

        holder.setText(R.id.tv_charging_per_half_hour, dataBean.getRockon_hour_text());
        holder.setText(R.id.tv_charging_per_day_max_text, dataBean.getCharging_per_day_max_text());

        // The mark is set or cleared on every bind, so recycled rows never keep a stale mark. At
        // most one row shows it.
        holder.getImage(R.id.iv_select_img).setVisibility(selectPosition == position ? View.VISIBLE : View.GONE);
        holder.getText(R.id.tv_car_seats).setText(dataBean.getCar_seats());
    }
}
