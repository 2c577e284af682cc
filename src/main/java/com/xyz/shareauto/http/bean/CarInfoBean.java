/*
 * Response shape for one car's details. The outer object carries code, message and a DataBean.
 * DataBean holds the car's model, seats, speed, charging and insurance prices, battery and range
 * text, hardware number, preformatted price strings and image addresses. All state is plain fields
 * behind getters and setters with no checks or conversion, so values come out exactly as the
 * parser or a setter stored them. Only DataBean is Serializable, so the car record can travel on
 * its own through Java serialization while the envelope cannot.
 */
package com.xyz.shareauto.http.bean;

import java.io.Serializable;
import java.util.List;

public class CarInfoBean {

    /**
     * code : 0
     * msg : 成功
     * data : {"car_id":"1","car_model":"特斯拉Model S","car_color":"土豪金","car_seats":5,"max_speed":200,"charging_per_half_hour":25,"charging_per_day_max":300,"insurance_per_half_hour":0,"insurance_per_day_max":0,"car_maximum_stroke":"950 km","car_electricity":"85%","car_hardware_number":"800000000422","endurance":1493561631,"car_seats_type":1,"charging_per_half_hour_text":"0.00","charging_per_day_max_text":"0.00","insurance_per_half_hour_text":"0.00","insurance_per_day_max_text":"0.00","rockon_hour_text":"1","day_per_price_text":"299.00","initiate_price_text":"3.00","month_per_price_text":"200.00"}
     */

    private int code;
    private String msg;
    /**
     * Null until set; nothing here checks code before data is read.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable so a car record can be written out by itself; this also requires the runtime
     * values in endurance and poster_url to be serializable, or writing fails with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable{
        /**
         * car_id : 1
         * car_model : 特斯拉Model S
         * car_color : 土豪金
         * car_seats : 5
         * max_speed : 200
         * charging_per_half_hour : 25
         * charging_per_day_max : 300
         * insurance_per_half_hour : 0
         * insurance_per_day_max : 0
         * car_maximum_stroke : 950 km
         * car_electricity : 85%
         * car_hardware_number : 800000000422
         * endurance : 1493561631
         * car_seats_type : 1
         * charging_per_half_hour_text : 0.00
         * charging_per_day_max_text : 0.00
         * insurance_per_half_hour_text : 0.00
         * insurance_per_day_max_text : 0.00
         * rockon_hour_text : 1
         * day_per_price_text : 299.00
         * initiate_price_text : 3.00
         * month_per_price_text : 200.00
         */

        private String car_id;
        /**
         * Absent from the sample response; like cover_url and poster_url, it remains null unless
         * the reply or a setter fills it.
         */
        private String car_plate_number;
        private String car_model;
        private String car_color;
        private int car_seats;
        private int max_speed;
        /**
         * Held as a String although the sample shows the number 25 here; the same holds for the
         * other three charging and insurance amounts.
         */
        private String charging_per_half_hour;
        private String charging_per_day_max;
        private String insurance_per_half_hour;
        private String insurance_per_day_max;
        private String cover_url;
        /**
         * Both this field and car_electricity hold display text with a unit attached, a distance
         * in km and a percentage in the sample, so any numeric use needs the suffix stripped
         * first.
         */
        private String car_maximum_stroke;
        private String car_electricity;
        /**
         * Kept as a String, which preserves the full twelve-digit value that an int could not
         * hold, along with any leading zeros.
         */
        private String car_hardware_number;
        /**
         * Typed Object, so whatever JSON value arrives is kept as is; callers must check its
         * runtime type before using it as a number or as text.
         */
        private Object endurance;
        private int car_seats_type;
        /**
         * The _text fields carry amounts already formatted as strings with two decimals, such as
         * "299.00"; rockon_hour_text is the exception and shows as "1" in the sample.
         */
        private String charging_per_half_hour_text;
        private String charging_per_day_max_text;
        private String insurance_per_half_hour_text;
        private String insurance_per_day_max_text;
        private String rockon_hour_text;
        private String day_per_price_text;
        private String initiate_price_text;
        private String month_per_price_text;
        /**
         * List of poster image addresses; it can be null when the reply omits it, so check for
         * null before iterating.
         */
        private List<String> poster_url;

        /**
         * Returns the stored text unchanged, with no parsing or default, so null comes back if the
         * field was never set.
         */
        public String getRockon_hour_text() {
            return rockon_hour_text;
        }

        public void setRockon_hour_text(String rockon_hour_text) {
            this.rockon_hour_text = rockon_hour_text;
        }

        public String getDay_per_price_text() {
            return day_per_price_text;
        }

        public void setDay_per_price_text(String day_per_price_text) {
            this.day_per_price_text = day_per_price_text;
        }

        public String getInitiate_price_text() {
            return initiate_price_text;
        }

        public void setInitiate_price_text(String initiate_price_text) {
            this.initiate_price_text = initiate_price_text;
        }

        public String getMonth_per_price_text() {
            return month_per_price_text;
        }

        public void setMonth_per_price_text(String month_per_price_text) {
            this.month_per_price_text = month_per_price_text;
        }

        /**
         * The getters and setters below are plain field access with no validation; any setter that
         * takes a String accepts null or any text.
         */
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

        /**
         * Primitive int fields read 0 when never set, which cannot be told apart from a real zero.
         */
        public int getCar_seats() {
            return car_seats;
        }

        public void setCar_seats(int car_seats) {
            this.car_seats = car_seats;
        }

        public int getMax_speed() {
            return max_speed;
        }

        public void setMax_speed(int max_speed) {
            this.max_speed = max_speed;
        }

        public String getCharging_per_half_hour() {
            return charging_per_half_hour;
        }

        public void setCharging_per_half_hour(String charging_per_half_hour) {
            this.charging_per_half_hour = charging_per_half_hour;
        }

        public String getCharging_per_day_max() {
            return charging_per_day_max;
        }

        public void setCharging_per_day_max(String charging_per_day_max) {
            this.charging_per_day_max = charging_per_day_max;
        }

        public String getInsurance_per_half_hour() {
            return insurance_per_half_hour;
        }

        public void setInsurance_per_half_hour(String insurance_per_half_hour) {
            this.insurance_per_half_hour = insurance_per_half_hour;
        }

        public String getInsurance_per_day_max() {
            return insurance_per_day_max;
        }

        public void setInsurance_per_day_max(String insurance_per_day_max) {
            this.insurance_per_day_max = insurance_per_day_max;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getCar_maximum_stroke() {
            return car_maximum_stroke;
        }

        public void setCar_maximum_stroke(String car_maximum_stroke) {
            this.car_maximum_stroke = car_maximum_stroke;
        }

        /**
         * Returns the percentage text as received, for example "85%" in the sample; convert it
         * before comparing numerically.
         */
        public String getCar_electricity() {
            return car_electricity;
        }

        public void setCar_electricity(String car_electricity) {
            this.car_electricity = car_electricity;
        }

        public String getCar_hardware_number() {
            return car_hardware_number;
        }

        public void setCar_hardware_number(String car_hardware_number) {
            this.car_hardware_number = car_hardware_number;
        }

        public int getCar_seats_type() {
            return car_seats_type;
        }

        public void setCar_seats_type(int car_seats_type) {
            this.car_seats_type = car_seats_type;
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

        /**
         * Returns the raw Object as stored; test it with instanceof before casting, since nothing
         * here fixes its type.
         */
        public Object getEndurance() {
            return endurance;
        }

        /**
         * Accepts any object, including one that is not Serializable, which would make serializing
         * the DataBean fail.
         */
        public void setEndurance(Object endurance) {
            this.endurance = endurance;
        }

        /**
         * Returns the list itself, not a copy, so changes the caller makes show up in this bean.
         */
        public List<String> getPoster_url() {
            return poster_url;
        }

        /**
         * Stores the given list reference directly, so later changes to that list are seen here.
         */
        public void setPoster_url(List<String> poster_url) {
            this.poster_url = poster_url;
        }
    }
}
