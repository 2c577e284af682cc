/*
 * Lists feedback reasons as single-choice rows: the row whose position equals selectPosition is
 * marked selected and shows its check image, and all other rows are unmarked. selectPosition
 * starts at 0, so the first row shows as selected before any choice is made.
 */
package com.xyz.shareauto.mine.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.xyz.shareauto.R;
import com.xyz.shareauto.http.bean.FeedTypesBean;

public class ReasonsAdapter extends BaseRecyclerAdapter<FeedTypesBean.DataBean> {

    private int selectPosition;

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * This only stores the value; the caller must refresh the list for the old and new rows to
     * redraw.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder h, int position) {
        FeedTypesBean.DataBean item = getItem(position);
        TextView tvTitle = h.getText(R.id.tv_title);
        tvTitle.setText(item.getTitle());

        tvTitle.setSelected(selectPosition == position);
        final ImageView ivSelect = (ImageView) h.getView(R.id.iv_select);
        ivSelect.setVisibility(selectPosition == position ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_reasons;
    }
}
