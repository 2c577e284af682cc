/*
 * Holds a car's position as the server nests it: data, then result, then latitude and longitude as
 * doubles, as in 28.66 and 115.91. Gson fills the private fields by name, so a renamed field stops
 * being read.
 */
package com.xyz.shareauto.http.bean;

public class CarLocationBean {

    /**
     * code : 1
     * msg : 成功
     * data : {"result":{"latitude":28.66,"longitude":115.91}}
     */

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }
    }

    public static class ResultBean {
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
