/*
 * Lists ChargeMoney options as single-text rows and tracks one selected position, which each row
 * shows through its selected state. Callers set the selection with setSelected and read it back
 * either as an index or as the item.
 */
package com.xyz.shareauto.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvefen.commonlibrary.ui.adapter.SimpleRecyclerAdapter;

import com.xyz.shareauto.R;
import com.xyz.shareauto.http.bean.ChargeMoney;

/**
 * Describe: 充值金额适配器
 */
public class ChargeMoneyAdapter extends SimpleRecyclerAdapter<ChargeMoney,ChargeMoneyAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Index of the highlighted row. It is -1 until setSelected is called, and it is never checked
     * against the list size.
     */
    private int mSelected;

    public ChargeMoneyAdapter(Context context){
        mContext = context;
        mSelected = -1;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_recharge_money;
    }

    @Override
    public ViewHolder createViewHolderInstance(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChargeMoney item = getItem(position);
        // Only the row whose position equals mSelected is marked selected, so with -1 no row is.
        holder.tvChargeMoney.setSelected(position == mSelected);
        holder.tvChargeMoney.setText(item.getTitle());
    }

    public void setSelected(int selected) {
        mSelected = selected;
        // Rebinds every row so that both the old and the new selection redraw.
        notifyDataSetChanged();
    }

    public int getSelected(){
        return mSelected;
    }

    public ChargeMoney getSelectedItem(){
        // If getItem throws for the stored index, the exception is dropped and null is returned.
        try {
            return getItem(mSelected);
        }catch (Exception e){

        }
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_charge_money)
        TextView tvChargeMoney;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
