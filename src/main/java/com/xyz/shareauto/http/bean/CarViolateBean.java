/*
 * Carries the traffic violation records, each a car's offence with time, place, reason, fine,
 * points, plate, photo, handling status and a service phone. data is a bare JSON array, so getData
 * hands back the list itself, or null if the key is absent.
 */
package com.xyz.shareauto.http.bean;

import java.util.List;

public class CarViolateBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Epoch seconds.
         */
        private long datetime;
        private String address;
        private String reason;//违章行为
        private float money;//罚款
        private int score;//扣分
        private String car_plate_number;
        private String img;
        /**
         * 2 = 已处理, anything else still to be handled.
         */
        private int status;
        private String service_tel;

        /**
         * Seconds, so multiply by 1000L before formatting, e.g. 1500000000 becomes 1500000000000
         * ms.
         */
        public long getDatetime() {
            return datetime;
        }

        public String getAddress() {
            return address;
        }

        public String getReason() {
            return reason;
        }

        public float getMoney() {
            return money;
        }

        public int getScore() {
            return score;
        }

        public String getCar_plate_number() {
            return car_plate_number;
        }

        public String getImg() {
            return img;
        }

        /**
         * Only 2 counts as handled; 0, 1 or any other value, a missing key included, reads as
         * still open.
         */
        public int getStatus() {
            return status;
        }

        public String getService_tel() {
            return service_tel;
        }
    }
}
