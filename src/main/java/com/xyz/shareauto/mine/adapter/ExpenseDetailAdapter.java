/*
 * Lists ExpenseDetail records with a title, a date and time, a signed amount and an optional
 * refund status. The constructor resolves the green and orange colors once. onBindViewHolder then
 * picks between them for each row by operation type, so no color lookup happens while binding.
 */
package com.xyz.shareauto.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvefen.commonlibrary.ui.adapter.SimpleRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.TimeFormats;

import com.xyz.shareauto.R;
import com.xyz.shareauto.http.bean.ExpenseDetail;

/**
 * Describe: 费用明细适配器
 */
public class ExpenseDetailAdapter extends SimpleRecyclerAdapter<ExpenseDetail, ExpenseDetailAdapter.ViewHolder> {
    private Context mContext;
    private final int mColorGreen;
    private final int mColorOrange;

    public ExpenseDetailAdapter(Context context){
        mContext = context;
        mColorGreen = ContextCompat.getColor(context,R.color.theme_green);
        mColorOrange = ContextCompat.getColor(context,R.color.money_orange);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_expense_detail;
    }

    @Override
    public ViewHolder createViewHolderInstance(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExpenseDetail item = getItem(position);
        holder.tvTitle.setText(item.getTitle());
        // The stored time is multiplied by 1000 to give the millisecond value that the formatter
        // takes.
        holder.tvTime.setText(TimeFormats.DATE_TIME.format(item.getTime() * 1000L));
        // Operation types 6 and 10 are shown as outgoing, in orange with a minus sign. Every other
        // type is shown in green with a plus sign. A money value of 12.5 prints as -12.50 or
        // +12.50.
        if (item.getOperateType() == 6 ||item.getOperateType() == 10){
            holder.tvMoney.setTextColor(mColorOrange);
            holder.tvMoney.setText(String.format("-%.2f",item.getMoney()));
        }else {
            holder.tvMoney.setTextColor(mColorGreen);
            holder.tvMoney.setText(String.format("+%.2f",item.getMoney()));
        }

        // Statuses 1 and 2 set their text and make the label visible again, which a recycled row
        // hidden by the default branch needs. Any other status hides the label.
        switch (item.getStatus()){
            default:
                holder.tvStatus.setVisibility(View.GONE);
                break;
            case 1:
                holder.tvStatus.setText("退款中");
                holder.tvStatus.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.tvStatus.setText("退款完成");
                holder.tvStatus.setVisibility(View.VISIBLE);
                break;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
