/*
 * Holds a payment-request reply: an int code, msg, and a DataBean of payment parameters read
 * straight from public fields.
 */
package com.xyz.shareauto.http.bean;

import com.google.gson.annotations.SerializedName;

public class PayOrderBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * package is a Java keyword, so the JSON key is mapped onto packageX.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String paySign;
        public String money;
        public String AppType;
        public String alipay;
    }
}
