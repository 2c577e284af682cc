/*
 * Shows IssueListBean.DataBean items as rows of the item_common_problem layout. getItemLayoutId
 * supplies the layout, and onBindViewHolder writes each item's title into the row's tv_name text
 * view.
 */
package com.xyz.shareauto.mine.adapter;

import android.support.annotation.NonNull;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.xyz.shareauto.R;
import com.xyz.shareauto.http.bean.IssueListBean;

/**
 * Describe: 通用问题适配器
 *
 */
public class CommonProblemAdapter extends BaseRecyclerAdapter<IssueListBean.DataBean> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_common_problem;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        holder.getText(R.id.tv_name).setText(getItem(position).getTitle());
    }


}
