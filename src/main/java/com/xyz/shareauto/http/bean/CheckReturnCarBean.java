package com.xyz.shareauto.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Parsed from the whole response body with no code check: code 1 means the car stands at a return
 * station (data[0]), -1 that it does not and data lists the stations to return it to. Passed on
 * in an Intent, so it is Serializable.
 */
public class CheckReturnCarBean implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String station_id;
        private String station_name;
        private String address;
        /**
         * Numbers as strings, read with Double.parseDouble; may be empty.
         */
        private String station_latitude;
        private String station_long;
        private int rest_car_num;
        /**
         * Distance in metres.
         */
        private String ju;

        public String getStation_id() {
            return station_id;
        }

        public String getStation_name() {
            return station_name;
        }

        public String getAddress() {
            return address;
        }

        public String getStation_latitude() {
            return station_latitude;
        }

        public String getStation_long() {
            return station_long;
        }

        public int getRest_car_num() {
            return rest_car_num;
        }

        public String getJu() {
            return ju;
        }
    }
}
