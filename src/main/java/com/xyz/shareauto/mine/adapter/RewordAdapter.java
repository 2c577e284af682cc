/*
 * Shows reward records as rows with a nickname, a fixed "完成" state and a date taken from the
 * record's time.
 */
package com.xyz.shareauto.mine.adapter;

import android.support.annotation.NonNull;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.xyz.shareauto.R;
import com.xyz.shareauto.http.bean.UserRewardBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class RewordAdapter extends BaseRecyclerAdapter<UserRewardBean.DataBean.listBean> {

    private SimpleDateFormat dateFormat;

    public RewordAdapter() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
    }
    @Override
    public void onBindViewHolder(@NonNull CommonHolder h, int positon) {
        UserRewardBean.DataBean.listBean item = getItem(positon);
        h.setText(R.id.tv_nickname,item.getNickname());
        h.setText(R.id.tv_state,"完成");
        // ctime is in seconds and is scaled to milliseconds; for example, 86400 becomes 86400000
        // and is formatted in the device time zone as a yyyy-MM-dd date.
        h.setText(R.id.tv_time,dateFormat.format(item.getCtime() * 1000L));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_reword;
    }

}
