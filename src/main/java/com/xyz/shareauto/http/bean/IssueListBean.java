/*
 * Lists issue entries as id and title strings under a bare JSON array. getData returns null if the
 * server sends no data key.
 */
package com.xyz.shareauto.http.bean;

import java.util.List;

public class IssueListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
