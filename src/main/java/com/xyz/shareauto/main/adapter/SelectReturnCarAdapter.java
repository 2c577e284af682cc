/*
 * Lists candidate return stations, showing each station's name, address and distance. Taps on the
 * distance label are reported to the caller by row index.
 */
package com.xyz.shareauto.main.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.xyz.shareauto.R;
import com.xyz.shareauto.http.bean.CheckReturnCarBean;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 选择还车网点的adapter
 */

public class SelectReturnCarAdapter extends BaseRecyclerAdapter<CheckReturnCarBean.DataBean> {

    /**
     * Receives the tapped row's position. It must be non-null, because the tap handler calls it
     * without checking.
     */
    private SelectReturnCarAdapter.ClickListener clickListener;

    public SelectReturnCarAdapter(SelectReturnCarAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_select_returen_car;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, final int position) {
        TextView stationNameTv = (TextView) holder.getView(R.id.tv_station_name);
        TextView addressTv = (TextView) holder.getView(R.id.tv_address);
        TextView navigationTv = (TextView) holder.getView(R.id.tv_navigation);
        CheckReturnCarBean.DataBean dataBean = getItem(position);
        stationNameTv.setText(dataBean.getStation_name());
        addressTv.setText(dataBean.getAddress());

        // Passes back the position this row was bound with; the caller maps it to an item itself.
        navigationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.click(position);
            }
        });

        // ju is treated as metres and shown in kilometres, truncated to two decimals. 1234 gives
        // 1.234, then 1.23, shown as "1.23Km". 1500 gives 1.50, whose double prints as "1.5Km".
        // Dividing by 1000 always yields a finite decimal, so divide without a scale does not
        // throw.
        BigDecimal metres = new BigDecimal(dataBean.getJu());
        BigDecimal metresPerKm = new BigDecimal("1000");
        navigationTv.setText(metres.divide(metresPerKm).setScale(2, RoundingMode.DOWN).doubleValue()+"Km");
    }

    public interface ClickListener {
        void click(int position);
    }
}
