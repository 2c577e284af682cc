/*
 * Holds the reply to a submission: code and msg, plus a data.result String that the sample shows
 * empty.
 */
package com.xyz.shareauto.http.bean;

public class ReimburseBean {

    /**
     * code : 1
     * msg : 提交成功，请耐心等待管理员审核
     * data : {"result":""}
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * result :
         */

        public String result;
    }
}
