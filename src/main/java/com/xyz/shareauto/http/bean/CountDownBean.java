/*
 * Holds the reservation countdown as data.remain_time in seconds. A missing key leaves it at 0,
 * which reads as no time left.
 */
package com.xyz.shareauto.http.bean;

public class CountDownBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Seconds left of the reservation.
         */
        private int remain_time;

        public int getRemain_time() {
            return remain_time;
        }
    }
}
