/*
 * Holds the user's current-order reply: code, msg, and a DataBean describing one order with its
 * station, the car's position and charge, vehicle and door state, and time counters. Fields are
 * private with getter and setter pairs, and nothing is derived or validated here. The start and
 * back times are int here but long in OrderInfoBean.DataBean, so moving them between the two beans
 * needs a conversion. Unset fields stay null or 0, and the sample itself sends 0 for coordinates
 * and the back time, so 0 alone does not tell an absent key from a real zero.
 */
package com.xyz.shareauto.http.bean;

public class UserOrderBean {

    /**
     * code : 1
     * msg : 成功
     * data : {"status":11,"station_name":"北大","station_address":"","station_latitude":"28.66","station_long":"115.91","car_plate_number":"7年12","countdown":-52640,"car_hardware_number":"634282","car_seats_type":"5座","car_longitude":"0","car_latitude":"0","car_electricity":"0","car_predict_stroke":"-80506691","total_distance":"0.00","car_back_time":0,"car_start_time":1574820624,"service_time":8925}
     */

    private int code;
    private String msg;
    /**
     * Stays null when no data object was filled in; callers must check getData() before reading
     * any order field through it.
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
     * The order state record; the sample block above shows one filled instance, while car_id,
     * estimate_money, order_id and the two camelCase state fields are not in that sample.
     */
    public static class DataBean {
        /**
         * status : 11
         * station_name : 北大
         * station_address :
         * station_latitude : 28.66
         * station_long : 115.91
         * car_plate_number : 7年12
         * countdown : -52640
         * car_hardware_number : 634282
         * car_seats_type : 5座
         * car_longitude : 0
         * car_latitude : 0
         * car_electricity : 0
         * car_predict_stroke : -80506691
         * total_distance : 0.00
         * car_back_time : 0
         * car_start_time : 1574820624
         * service_time : 8925
         */

        private int status;//判断是否有进行中订单

        /**
         * 车辆开关门信息车辆，当前是否预约中状态
         * Value:1：车辆已开车，车门已打开 2：车辆已开车，车门已关闭 3 车辆已开车，车门状态未知
         * 5：车辆未开车，车门已打开 6：车辆未开车，车门已关闭 7 车辆未开车，车门状态未知状态
         * DoorStatus:1:解锁,0未解锁
         */
        private int carActivateStatus;

        /**
         * This key is camelCase, unlike the snake_case keys around it, so any mapping by field
         * name must spell it exactly this way; the int accepts any value, not only those listed
         * above, and reads 0 when absent.
         */
        public int getCarActivateStatus() {
            return carActivateStatus;
        }

        public void setCarActivateStatus(int carActivateStatus) {
            this.carActivateStatus = carActivateStatus;
        }

        /**
         * Reads 0 both when the reply sends 0 and when the key is missing, so 0 alone cannot
         * separate the two.
         */
        private int doorStatus;

        public int getDoorStatus() {
            return doorStatus;
        }

        public void setDoorStatus(int doorStatus) {
            this.doorStatus = doorStatus;
        }

        /**
         * Station coordinates arrive as Strings, as in the sample 28.66 and 115.91, and must be
         * parsed to doubles before any map or distance use; note the longitude key is
         * station_long, not the car_longitude form used for the car.
         */
        private String station_long;
        private String station_name;
        private String station_latitude;
        private String station_address;

        private String car_plate_number;
        /**
         * The sample value is -52640, so this can go below zero and callers formatting it must
         * handle negative values.
         */
        private int countdown;
        private String car_hardware_number;
        private String car_seats_type;
        /**
         * Car coordinates are Strings too; the sample sends "0" for both, which parses to a
         * position of zero rather than to a missing value.
         */
        private String car_longitude;
        private String car_latitude;
        private String car_electricity;
        /**
         * The sample shows a negative value, so a parsed result is not guaranteed to be zero or
         * more.
         */
        private String car_predict_stroke;
        /**
         * Text with two decimals, as in the sample 0.00; parse it before arithmetic.
         */
        private String total_distance;
        /**
         * These three are ints, which hold values up to 2147483647; the sample start time
         * 1574820624 fits within that range.
         */
        private int car_back_time;
        private int car_start_time;
        private int service_time;
        /**
         * Not in the sample block, so replies that omit these leave them null; note the key is
         * order_id here but orderid in OrderInfoBean.DataBean.
         */
        private String car_id;
        private String estimate_money;
        private String order_id;


        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStation_long() {
            return station_long;
        }

        public void setStation_long(String station_long) {
            this.station_long = station_long;
        }

        public String getStation_latitude() {
            return station_latitude;
        }

        public void setStation_latitude(String station_latitude) {
            this.station_latitude = station_latitude;
        }

        public String getStation_name() {
            return station_name;
        }

        public void setStation_name(String station_name) {
            this.station_name = station_name;
        }

        public String getStation_address() {
            return station_address;
        }

        public void setStation_address(String station_address) {
            this.station_address = station_address;
        }

        public String getCar_plate_number() {
            return car_plate_number;
        }

        public void setCar_plate_number(String car_plate_number) {
            this.car_plate_number = car_plate_number;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public String getCar_hardware_number() {
            return car_hardware_number;
        }

        public void setCar_hardware_number(String car_hardware_number) {
            this.car_hardware_number = car_hardware_number;
        }

        public String getCar_seats_type() {
            return car_seats_type;
        }

        public void setCar_seats_type(String car_seats_type) {
            this.car_seats_type = car_seats_type;
        }

        public String getCar_longitude() {
            return car_longitude;
        }

        public void setCar_longitude(String car_longitude) {
            this.car_longitude = car_longitude;
        }

        public String getCar_latitude() {
            return car_latitude;
        }

        public void setCar_latitude(String car_latitude) {
            this.car_latitude = car_latitude;
        }

        public String getCar_electricity() {
            return car_electricity;
        }

        public void setCar_electricity(String car_electricity) {
            this.car_electricity = car_electricity;
        }

        public String getCar_predict_stroke() {
            return car_predict_stroke;
        }

        public void setCar_predict_stroke(String car_predict_stroke) {
            this.car_predict_stroke = car_predict_stroke;
        }

        public String getTotal_distance() {
            return total_distance;
        }

        public void setTotal_distance(String total_distance) {
            this.total_distance = total_distance;
        }

        public int getCar_back_time() {
            return car_back_time;
        }

        public void setCar_back_time(int car_back_time) {
            this.car_back_time = car_back_time;
        }

        /**
         * Returns the primitive int, so an unset start time reads as 0.
         */
        public int getCar_start_time() {
            return car_start_time;
        }

        public void setCar_start_time(int car_start_time) {
            this.car_start_time = car_start_time;
        }

        public int getService_time() {
            return service_time;
        }

        public void setService_time(int service_time) {
            this.service_time = service_time;
        }

        public String getCar_id() {
            return car_id;
        }

        public void setCar_id(String car_id) {
            this.car_id = car_id;
        }

        public String getEstimate_money() {
            return estimate_money;
        }

        public void setEstimate_money(String estimate_money) {
            this.estimate_money = estimate_money;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
