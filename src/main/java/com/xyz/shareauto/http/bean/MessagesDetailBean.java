/*
 * Carries one message's full text as data.msg_content. code and msg are parsed but have no getters
 * here.
 */
package com.xyz.shareauto.http.bean;

public class MessagesDetailBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String msg_content;

        public String getMsg_content() {
            return msg_content;
        }
    }
}
