/*
 * Lists the feedback categories the server offers, each a type_id kept as a string and a title to
 * show. data is a bare JSON array.
 */
package com.xyz.shareauto.http.bean;

import java.util.List;

public class FeedTypesBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type_id;
        private String title;

        public String getType_id() {
            return type_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
