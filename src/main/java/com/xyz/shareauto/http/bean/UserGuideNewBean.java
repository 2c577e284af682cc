package com.xyz.shareauto.http.bean;

public class UserGuideNewBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * HTML. The key is spelt "conent" by the server.
         */
        private String conent;

        public String getConent() {
            return conent;
        }
    }
}
