package com.xyz.shareauto.http.bean;

/**
 * Parsed from the whole response body with no code check: 1 created, 88 no deposit paid, 9 lease
 * info needed; any other code is an error whose msg is shown.
 */
public class CreateOrderBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The Alipay authorization string (code 88).
         */
        private String data;

        public String getData() {
            return data;
        }
    }
}
