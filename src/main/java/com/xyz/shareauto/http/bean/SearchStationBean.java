/*
 * Lists the stations a search found, each with id, name, address, position, cars still free and
 * distance. data is a bare JSON array, so getData returns the list itself or null.
 */
package com.xyz.shareauto.http.bean;

import java.util.List;

public class SearchStationBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String station_id;
        private String station_name;
        private String station_address;
        /**
         * Coordinates arrive as JSON numbers here, unlike the string coordinates of
         * CheckReturnCarBean.
         */
        private double lat;
        private double lon;
        private int rest_car_num;//剩余车辆
        /**
         * Distance in metres, as a string for new BigDecimal.
         */
        private String ran;

        public String getStation_id() {
            return station_id;
        }

        public String getStation_name() {
            return station_name;
        }

        public String getStation_address() {
            return station_address;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public int getRest_car_num() {
            return rest_car_num;
        }

        /**
         * Returned as sent: "1250.5" parses exactly to 1250.5 metres, while an empty or
         * non-numeric string makes new BigDecimal throw NumberFormatException.
         */
        public String getRan() {
            return ran;
        }
    }
}
