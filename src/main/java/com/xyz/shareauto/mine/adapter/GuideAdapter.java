/*
 * Shows GuideListBean.DataBean items as title rows, reusing the item_common_problem layout.
 * getItemLayoutId names that layout, and onBindViewHolder writes each item's title into its
 * tv_name text view.
 */
package com.xyz.shareauto.mine.adapter;

import android.support.annotation.NonNull;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.xyz.shareauto.R;
import com.xyz.shareauto.http.bean.GuideListBean;

/**
 * Describe: 指南列表适配器
 */
public class GuideAdapter extends BaseRecyclerAdapter<GuideListBean.DataBean> {


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_common_problem;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        holder.getText(R.id.tv_name).setText(getItem(position).getTitle());
    }


}
