/*
 * Lists the user's messages, each with an id, a type code, the text, a creation time in seconds
 * and a read flag. setRead is the only setter, so read is the one field the client can change
 * after parsing.
 */
package com.xyz.shareauto.http.bean;

import java.util.List;

public class UserMessagesBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * 1 个人通知, anything else 系统消息.
         */
        private int type;
        private String msg_content;
        /**
         * Epoch seconds.
         */
        private long create_time;
        /**
         * 1 read.
         */
        private int read;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getMsg_content() {
            return msg_content;
        }

        /**
         * Seconds, so multiply by 1000L before building a Date or formatting, as formatTime does
         * in ActiveOrderInfoActivity.
         */
        public long getCreate_time() {
            return create_time;
        }

        public int getRead() {
            return read;
        }

        /**
         * Changes only this object; nothing here tells the server.
         */
        public void setRead(int read) {
            this.read = read;
        }
    }
}
