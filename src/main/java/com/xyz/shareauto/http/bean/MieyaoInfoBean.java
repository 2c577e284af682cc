package com.xyz.shareauto.http.bean;

public class MieyaoInfoBean {

    /**
     * code : 0
     * msg : 获取成功！
     * data : {"mieyao_title":"How to drive","mieyao_info":"<p>How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive<\/p><p>How to drive&nbsp;How to drive&nbsp;How to drive<\/p><p>How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive<\/p><p>How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive<\/p>"}
     */

    public int code;
    public String msg;
    public DataBean data;


    public static class DataBean {
        /**
         * mieyao_title : How to drive
         * mieyao_info : <p>How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive</p><p>How to drive&nbsp;How to drive&nbsp;How to drive</p><p>How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive</p><p>How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive&nbsp;How to drive</p>
         */

        public String mieyao_title;
        public String mieyao_info;
    }
}
