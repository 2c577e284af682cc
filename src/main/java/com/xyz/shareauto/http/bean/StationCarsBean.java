/*
 * Holds the cars listed for a station: an int code, msg, and a list of DataBean entries, one per
 * car. Each entry is a record of private fields with getter and setter pairs carrying identity,
 * charge level, range and price text; nothing is computed or checked here. The list stays null
 * when it was never filled, and an int field that was never filled reads 0.
 */
package com.xyz.shareauto.http.bean;

import java.util.List;

public class StationCarsBean {

    private int code;
    private String msg;
    /**
     * Callers looping over the cars must check for null first, since an unset list is null rather
     * than empty.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One car at the station. Pricing appears here only as _text Strings, unlike
     * OrderInfoBean.DataBean, which also keeps the raw rate values.
     */
    public static class DataBean {

        private String car_id;
        private String car_plate_number;//车牌号
        private String car_model;//车型
        private String car_color;
        private String car_seats;
        private String charging_per_half_hour_text;//计费
        private String charging_per_day_max_text;
        private String insurance_per_half_hour_text;//保险费用
        private String insurance_per_day_max_text;
        /**
         * Reads 0 both when the reply sends 0 and when the key is missing.
         */
        private int is_red;//是否显示红色罚款
        /**
         * This key differs from the order record's car_cover, so code copying values between the
         * two beans must map the name by hand.
         */
        private String cover_url;
        /**
         * A String, so it must be parsed before any numeric comparison, such as checking a
         * threshold.
         */
        private String car_electricity;//剩电量
        private String car_maximum_stroke;//行驶里程

        /**
         * These accessors come before the field they use, which is declared just below; Java
         * allows this and the order has no effect.
         */
        public String getRockon_hour_text() {
            return rockon_hour_text;
        }

        public void setRockon_hour_text(String rockon_hour_text) {
            this.rockon_hour_text = rockon_hour_text;
        }

        /**
         * Same key name as the field in OrderInfoBean.DataBean.
         */
        private String rockon_hour_text;

        public String getCar_id() {
            return car_id;
        }

        public void setCar_id(String car_id) {
            this.car_id = car_id;
        }

        public String getCar_plate_number() {
            return car_plate_number;
        }

        public void setCar_plate_number(String car_plate_number) {
            this.car_plate_number = car_plate_number;
        }

        public String getCar_model() {
            return car_model;
        }

        public void setCar_model(String car_model) {
            this.car_model = car_model;
        }

        public String getCar_color() {
            return car_color;
        }

        public void setCar_color(String car_color) {
            this.car_color = car_color;
        }

        public String getCar_seats() {
            return car_seats;
        }

        public void setCar_seats(String car_seats) {
            this.car_seats = car_seats;
        }

        public String getCharging_per_half_hour_text() {
            return charging_per_half_hour_text;
        }

        public void setCharging_per_half_hour_text(String charging_per_half_hour_text) {
            this.charging_per_half_hour_text = charging_per_half_hour_text;
        }

        public String getCharging_per_day_max_text() {
            return charging_per_day_max_text;
        }

        public void setCharging_per_day_max_text(String charging_per_day_max_text) {
            this.charging_per_day_max_text = charging_per_day_max_text;
        }

        public String getInsurance_per_half_hour_text() {
            return insurance_per_half_hour_text;
        }

        public void setInsurance_per_half_hour_text(String insurance_per_half_hour_text) {
            this.insurance_per_half_hour_text = insurance_per_half_hour_text;
        }

        public String getInsurance_per_day_max_text() {
            return insurance_per_day_max_text;
        }

        public void setInsurance_per_day_max_text(String insurance_per_day_max_text) {
            this.insurance_per_day_max_text = insurance_per_day_max_text;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getCar_electricity() {
            return car_electricity;
        }

        public void setCar_electricity(String car_electricity) {
            this.car_electricity = car_electricity;
        }

        public String getCar_maximum_stroke() {
            return car_maximum_stroke;
        }

        public void setCar_maximum_stroke(String car_maximum_stroke) {
            this.car_maximum_stroke = car_maximum_stroke;
        }

        /**
         * Returns the primitive int, so callers get 0 rather than null when the flag was never
         * set.
         */
        public int getIs_red() {
            return is_red;
        }

        public void setIs_red(int is_red) {
            this.is_red = is_red;
        }
    }
}
