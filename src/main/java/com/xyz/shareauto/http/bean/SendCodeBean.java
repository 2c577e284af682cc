/*
 * Holds a send-code reply; data.code is a String distinct from the top-level int code.
 */
package com.xyz.shareauto.http.bean;

public class SendCodeBean {
    /**
     * code : 1
     * msg : 发送成功
     * data : {"code":"5586"}
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * code : 5586
         */

        public String code;
    }
}
