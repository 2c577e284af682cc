/*
 * Binds each user message to a list row: its content, a formatted creation time, a read-state
 * flag, and a title and icon chosen by message type. The base adapter supplies items through
 * getItem and builds holders from item_message through createViewHolderInstance. onBindViewHolder
 * sets every view on each bind, so a recycled row keeps nothing from its previous item.
 */
package com.xyz.shareauto.mine.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvefen.commonlibrary.ui.adapter.SimpleRecyclerAdapter;

import com.xyz.shareauto.R;
import com.xyz.shareauto.http.bean.UserMessagesBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 消息列表
 */
public class MessageAdapter extends SimpleRecyclerAdapter<UserMessagesBean.DataBean, MessageAdapter.ViewHolder> {
    /**
     * One formatter is built in the constructor and reused by every bind instead of being created
     * per row.
     */
    private final SimpleDateFormat mFormat;

    public MessageAdapter() {
        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CANADA);
    }

    @Override
    public ViewHolder createViewHolderInstance(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_message;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        UserMessagesBean.DataBean item = getItem(position);
        h.tvContent.setText(item.getMsg_content());
        // 13位时间戳
        h.tvTime.setText(mFormat.format(item.getCreate_time() * 1000L));

        // Only read == 1 enables the state view; every other value, including 0, disables it.
        h.ivMsgState.setEnabled(item.getRead() == 1);

        if (item.getType() == 1) { // 类型 1=个人通知

            h.ivNotificationType.setImageResource(R.drawable.ic_tz2);
            h.tvTitle.setText("个人通知");

        } else {

            // Any type other than 1, including codes the app does not know, falls back to the
            // system message icon and title.
            h.ivNotificationType.setImageResource(R.drawable.ic_tz);
            h.tvTitle.setText("系统消息");
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_notification_type)
        ImageView ivNotificationType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_msg_state)
        TextView ivMsgState;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
