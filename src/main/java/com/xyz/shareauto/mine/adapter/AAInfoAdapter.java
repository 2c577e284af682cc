/*
 * Shows a list of AAInfoBean entries, one row per item from the item_aa_info layout, with each
 * row's tv_name and tv_value text views filled from the item's name and value fields.
 */
package com.xyz.shareauto.mine.adapter;

import android.support.annotation.NonNull;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.xyz.shareauto.R;
import com.xyz.shareauto.http.bean.AAInfoBean;

public class AAInfoAdapter extends BaseRecyclerAdapter<AAInfoBean> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_aa_info;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        AAInfoBean data = getItem(position);
        holder.getText(R.id.tv_name).setText(data.name);
        holder.getText(R.id.tv_value).setText(data.value);

    }
}
