package com.xyz.shareauto.http.bean;

public class AboutUsBean {

    /**
     * code : 1
     * msg : 成功
     * data : {"url":"http://.../app.apk","app_version":"1.0.0","company_name":"..."}
     */

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * url is both the share link and the APK download address.
         */
        private String url;
        private String app_version;
        private String company_name;

        public String getUrl() {
            return url;
        }

        public String getApp_version() {
            return app_version;
        }

        public String getCompany_name() {
            return company_name;
        }
    }
}
