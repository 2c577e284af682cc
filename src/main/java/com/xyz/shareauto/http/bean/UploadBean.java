package com.xyz.shareauto.http.bean;

public class UploadBean {
    /**
     * code : 1
     * msg : 上传成功
     * data : {"img":"_uploads/idcard/2019041878838116.jpg"}
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * img : _uploads/idcard/2019041878838116.jpg
         */

        public String img;
    }
}
