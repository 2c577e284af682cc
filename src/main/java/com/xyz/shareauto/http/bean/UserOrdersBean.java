/*
 * Holds one decoded order-list response: a status code and message, then a DataBean with paging
 * numbers and a list of ResultBean rows, one per order. Every class here is a plain holder.
 * Setters store the argument unchanged and getters return the stored value or reference, so
 * nothing is validated, copied or computed. Unset int and long fields read as 0 and unset String
 * and List fields read as null, so callers must null-check data, result and any text field before
 * use.
 */
package com.xyz.shareauto.http.bean;

import java.util.List;

/**
 * Outer envelope. data stays null until setData is called, so check it before reading its paging
 * or rows.
 */
public class UserOrdersBean {

    /**
     * Plain int with no sentinel, so a missing value and a real zero look the same to a caller.
     */
    private int code;
    private String msg;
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
     * Paging block. total, per_page and page are stored exactly as given and are never checked
     * against each other or against the size of result.
     */
    public static class DataBean {

        private int total;
        private int per_page;
        private int page;
        /**
         * Kept by reference: getResult returns this same list, so a caller's changes to it show up
         * in the bean. It is null until setResult is called.
         */
        private List<ResultBean> result;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Accessor names keep the field's underscore, as in getPer_page. Renaming one means
         * changing the field, getter, setter and every caller together.
         */
        public int getPer_page() {
            return per_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One order row. All money-named fields, such as trip_money, order_money and the charging_
         * and insurance_ values, are Strings. Any arithmetic on them needs parsing first and must
         * cope with null.
         */
        public static class ResultBean {

            private String id;
            private int is_aa;
            private String orderid;
            /**
             * ctime, car_appointment_time, success_paytime and trip_time are int, while the
             * cancel, start and back times are long. An int holds at most 2147483647, so keep each
             * type matched to the range of the values it receives.
             */
            private int ctime;
            private String car_id;
            private int insurance_if;
            private String car_plate_number;
            private String car_cover;
            private String car_model;
            private String car_color;
            private int car_seats;
            private String car_maximum_stroke;
            private int car_appointment_time;
            /**
             * One of the three long time fields, so its getter and setter take and return long,
             * unlike the int time fields above.
             */
            private long car_cancel_time;
            private long car_start_time;
            private long car_back_time;
            private int success_paytime;
            private String pay_id;
            private int trip_time;
            private String trip_miles;
            /**
             * Rate-named Strings sit beside trip_money with no link between them. Nothing here
             * checks that trip_money or order_money agrees with any rate.
             */
            private String charging_per_half_hour;
            private String charging_per_day_max;
            private String trip_money;
            private String insurance_per_half_hour;
            private String insurance_per_day_max;
            private String insurance_money;
            private String order_money;
            /**
             * status, return_car_btn, pay_order_btn and wait are raw ints. This class gives them
             * no meaning or range, so any check on them belongs to the code reading the row.
             */
            private int status;
            private int return_car_btn;
            private int pay_order_btn;
            private int wait;
            private String car_seats_type;
            private String car_hardware_number;
            private String start_station_name;
            private String back_station_name;

            public int getIs_aa() {
                return is_aa;
            }

            public void setIs_aa(int is_aa) {
                this.is_aa = is_aa;
            }

            /**
             * id, orderid, car_id and pay_id are Strings, so compare them with equals rather than
             * ==.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public int getCtime() {
                return ctime;
            }

            public void setCtime(int ctime) {
                this.ctime = ctime;
            }

            public String getCar_id() {
                return car_id;
            }

            public void setCar_id(String car_id) {
                this.car_id = car_id;
            }

            public int getInsurance_if() {
                return insurance_if;
            }

            public void setInsurance_if(int insurance_if) {
                this.insurance_if = insurance_if;
            }

            public String getCar_plate_number() {
                return car_plate_number;
            }

            public void setCar_plate_number(String car_plate_number) {
                this.car_plate_number = car_plate_number;
            }

            public String getCar_cover() {
                return car_cover;
            }

            public void setCar_cover(String car_cover) {
                this.car_cover = car_cover;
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

            public int getCar_seats() {
                return car_seats;
            }

            public void setCar_seats(int car_seats) {
                this.car_seats = car_seats;
            }

            public String getCar_maximum_stroke() {
                return car_maximum_stroke;
            }

            public void setCar_maximum_stroke(String car_maximum_stroke) {
                this.car_maximum_stroke = car_maximum_stroke;
            }

            public int getCar_appointment_time() {
                return car_appointment_time;
            }

            public void setCar_appointment_time(int car_appointment_time) {
                this.car_appointment_time = car_appointment_time;
            }

            public long getCar_cancel_time() {
                return car_cancel_time;
            }

            public void setCar_cancel_time(long car_cancel_time) {
                this.car_cancel_time = car_cancel_time;
            }

            public long getCar_start_time() {
                return car_start_time;
            }

            public void setCar_start_time(long car_start_time) {
                this.car_start_time = car_start_time;
            }

            public long getCar_back_time() {
                return car_back_time;
            }

            public void setCar_back_time(long car_back_time) {
                this.car_back_time = car_back_time;
            }

            public int getSuccess_paytime() {
                return success_paytime;
            }

            public void setSuccess_paytime(int success_paytime) {
                this.success_paytime = success_paytime;
            }

            public String getPay_id() {
                return pay_id;
            }

            public void setPay_id(String pay_id) {
                this.pay_id = pay_id;
            }

            public int getTrip_time() {
                return trip_time;
            }

            public void setTrip_time(int trip_time) {
                this.trip_time = trip_time;
            }

            public String getTrip_miles() {
                return trip_miles;
            }

            public void setTrip_miles(String trip_miles) {
                this.trip_miles = trip_miles;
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

            public String getTrip_money() {
                return trip_money;
            }

            public void setTrip_money(String trip_money) {
                this.trip_money = trip_money;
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

            public String getInsurance_money() {
                return insurance_money;
            }

            public void setInsurance_money(String insurance_money) {
                this.insurance_money = insurance_money;
            }

            public String getOrder_money() {
                return order_money;
            }

            public void setOrder_money(String order_money) {
                this.order_money = order_money;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getReturn_car_btn() {
                return return_car_btn;
            }

            public void setReturn_car_btn(int return_car_btn) {
                this.return_car_btn = return_car_btn;
            }

            public int getPay_order_btn() {
                return pay_order_btn;
            }

            public void setPay_order_btn(int pay_order_btn) {
                this.pay_order_btn = pay_order_btn;
            }

            public int getWait() {
                return wait;
            }

            public void setWait(int wait) {
                this.wait = wait;
            }

            public String getCar_seats_type() {
                return car_seats_type;
            }

            public void setCar_seats_type(String car_seats_type) {
                this.car_seats_type = car_seats_type;
            }

            public String getCar_hardware_number() {
                return car_hardware_number;
            }

            public void setCar_hardware_number(String car_hardware_number) {
                this.car_hardware_number = car_hardware_number;
            }

            public String getStart_station_name() {
                return start_station_name;
            }

            public void setStart_station_name(String start_station_name) {
                this.start_station_name = start_station_name;
            }

            public String getBack_station_name() {
                return back_station_name;
            }

            public void setBack_station_name(String back_station_name) {
                this.back_station_name = back_station_name;
            }
        }
    }
}
