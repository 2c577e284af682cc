/*
 * Holds a payment-parameter reply shaped like PayOrderBean's, except that AppType is an int here
 * rather than a String, and DataBean prints its fields through toString.
 */
package com.xyz.shareauto.http.bean;

import com.google.gson.annotations.SerializedName;

public class PlayResultBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * Maps the JSON key "package", a Java keyword, onto packageX.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String paySign;
        public String money;
        public int AppType;
        public String alipay;

        @Override
        public String toString() {
            return "DataBean{" +
                    "appid='" + appid + '\'' +
                    ", partnerid='" + partnerid + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", packageX='" + packageX + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ", paySign='" + paySign + '\'' +
                    ", money='" + money + '\'' +
                    ", AppType=" + AppType +
                    ", alipay='" + alipay + '\'' +
                    '}';
        }
    }
}
