/*
 * Holds one order's details as a server reply: a top-level code and msg plus a nested DataBean
 * with the order, car, trip, pricing and payment values. Nothing is computed or validated here;
 * the class only stores what was filled in and hands it back through accessors. Most DataBean
 * fields are private with getter and setter pairs, the two station names have getters only, and
 * the four seat groups are public fields read directly. Most values, including money and times,
 * are Strings that callers must parse before any arithmetic; fields left unset stay null, or 0 for
 * int and long.
 */
package com.xyz.shareauto.http.bean;

public class OrderInfoBean {

    /**
     * Unlike the int code in the other reply beans, this code is a String, so callers compare it
     * as text, for example against "1", rather than numerically.
     */
    private String code;
    private String msg;
    /**
     * Stays null when no data object was filled in, so callers must check getData() before reading
     * any order field through it.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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
     * The order record itself. The sample block above lists keys with example values; fields such
     * as car_plate_number, is_vip, the _text companions and the seat groups are not in that sample
     * and stay null or 0 whenever they are not supplied.
     */
    public static class DataBean {
        /**
         * id : 1
         * orderid : 136858031368
         * ctime : 1558432276
         * coupon : 10
         * car_id : 23
         * car_cover : _uploads/add_carinfo/3.png
         * car_model : 比亚迪E6
         * car_color : 红色
         * car_seats : 5
         * car_maximum_stroke : 120km
         * car_appointment_time : 1504179578
         * car_cancel_time : 1504123999
         * car_start_time : 1504291582
         * car_back_time : 1504265488
         * success_paytime : 1504131480
         * pay_id : 4576745_1488605565
         * trip_time : 5天32分钟
         * trip_miles : 1536公里
         * trip_mile : 11
         * charging_per_half_hour : 5.55
         * charging_per_day_max : 145.35
         * trip_money : 20
         * insurance_per_half_hour : 6.94
         * insurance_per_day_max : 181.35
         * insurance_money : 20
         * order_money : 30.12
         * status : 1
         */

        private String id;
        /**
         * Kept separate from id and held as a String, so a long digit sequence like the sample's
         * twelve-digit value keeps every digit; it is larger than an int could hold.
         */
        private String orderid;
        /**
         * Like car_appointment_time, car_cancel_time and success_paytime, this time arrives as a
         * String and must be parsed before it can be compared or subtracted.
         */
        private String ctime;
        /**
         * The sample shows a bare number, but it is stored as text; parse it before adding it to
         * or subtracting it from other amounts.
         */
        private String coupon;
        private String car_id;
        /**
         * Not listed in the sample block, so replies that omit it leave it null.
         */
        private String car_plate_number;
        /**
         * The sample value is a relative path, not a full address.
         */
        private String car_cover;
        private String car_model;
        private String car_color;
        private String car_seats;
        /**
         * The sample value carries a unit suffix, as in 120km, so it cannot be parsed as a number
         * without stripping the text first.
         */
        private String car_maximum_stroke;
        private String car_appointment_time;
        private String car_cancel_time;
        /**
         * Unlike the other time fields, this one and car_back_time are declared long, so callers
         * get a number without parsing; when unset they read 0.
         */
        private long car_start_time;
        private long car_back_time;
        private String success_paytime;
        private String pay_id;
        /**
         * Compared as text by callers, since the sample's 1 is stored as the String "1".
         */
        private String status;
        private String is_vip;
        private String insurance_if;

        /**
         * These accessors sit above the field they use; Java allows a method to refer to a field
         * declared later in the class, so the order has no effect.
         */
        public int getIs_aa() {
            return is_aa;
        }

        public void setIs_aa(int is_aa) {
            this.is_aa = is_aa;
        }

        /**
         * An int, so it reads 0 both when the reply sends 0 and when the key is missing; the two
         * cases cannot be told apart from this field alone.
         */
        private int is_aa;
        /**
         * Both VIP values are Strings; nothing in this class ties them to order_money or
         * order_real_money.
         */
        private String vip_discount;
        private String vip_discount_money;
        /**
         * The sample shows formatted text with day and minute units, not a count, so it is for
         * showing as is rather than for arithmetic.
         */
        private String trip_time;
        /**
         * Easy to confuse with trip_mile on the next line: the sample gives this one as text with
         * a unit and trip_mile as a bare number.
         */
        private String trip_miles;
        private String trip_mile;
        /**
         * Each rate comes in two forms, a raw value such as the sample's 5.55 and a companion
         * _text field; both are filled separately and nothing here derives one from the other.
         */
        private String charging_per_half_hour;
        private String charging_per_half_hour_text;
        private String charging_per_half_km;
        private String charging_per_half_km_text;
        /**
         * The raw daily maximum, as in the sample 145.35, next to its _text companion; changing
         * one does not update the other.
         */
        private String charging_per_day_max;
        private String charging_per_day_max_text;
        /**
         * trip_money and insurance_money are separate amounts; order_money is not computed from
         * them here, so a change to either leaves order_money as it was.
         */
        private String trip_money;
        private String trip_text;
        private String insurance_per_half_hour;
        private String insurance_per_half_hour_text;
        private String insurance_per_day_max;
        private String insurance_per_day_max_text;
        private String insurance_money;
        private String insurance_text;

        /**
         * order_money and order_real_money are both Strings set independently; this class enforces
         * no relation between them.
         */
        private String order_money;
        private String order_real_money;
        private String make_type;
        /**
         * Day and month prices follow the same raw-plus-_text pattern as the rates above.
         */
        private String day_per_price;
        private String day_per_price_text;
        private String month_per_price;
        private String month_per_price_text;
        private String car_hardware_number;
        private String car_seats_type;
        /**
         * These two station names have getters but no setters, so other code can read them but
         * only something writing the fields directly can set them.
         */
        private String start_station_name;
        private String back_station_name;
        private String rockon_hour_text;

        /**
         * Four groups of name, phone and price, all public Strings with no accessors; callers read
         * and assign them directly, and each stays null when not filled.
         */
        public String centre_name;
        public String centre_phone;
        public String centre_price;
        public String copilot_name;
        public String copilot_phone;
        public String copilot_price;
        public String left_name;
        public String left_phone;
        public String left_price;
        public String right_name;
        public String right_phone;
        public String right_price;


        /**
         * Return the station names as filled; null when the reply did not include them.
         */
        public String getStart_station_name() {
            return start_station_name;
        }

        public String getBack_station_name() {
            return back_station_name;
        }

        public String getRockon_hour_text() {
            return rockon_hour_text;
        }

        public void setRockon_hour_text(String rockon_hour_text) {
            this.rockon_hour_text = rockon_hour_text;
        }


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

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getCar_id() {
            return car_id;
        }

        public void setCar_id(String car_id) {
            this.car_id = car_id;
        }

        public String getInsurance_if() {
            return insurance_if;
        }

        public void setInsurance_if(String insurance_if) {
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

        public String getCar_seats() {
            return car_seats;
        }

        public void setCar_seats(String car_seats) {
            this.car_seats = car_seats;
        }

        public String getCar_maximum_stroke() {
            return car_maximum_stroke;
        }

        public void setCar_maximum_stroke(String car_maximum_stroke) {
            this.car_maximum_stroke = car_maximum_stroke;
        }

        public String getCar_appointment_time() {
            return car_appointment_time;
        }

        public void setCar_appointment_time(String car_appointment_time) {
            this.car_appointment_time = car_appointment_time;
        }

        public String getCar_cancel_time() {
            return car_cancel_time;
        }

        public void setCar_cancel_time(String car_cancel_time) {
            this.car_cancel_time = car_cancel_time;
        }

        /**
         * Returns the primitive long, so an unset start time reads as 0 rather than null.
         */
        public long getCar_start_time() {
            return car_start_time;
        }

        public void setCar_start_time(long car_start_time) {
            this.car_start_time = car_start_time;
        }

        /**
         * Same as the start time: a primitive long that reads 0 when unset.
         */
        public long getCar_back_time() {
            return car_back_time;
        }

        public void setCar_back_time(long car_back_time) {
            this.car_back_time = car_back_time;
        }

        public String getSuccess_paytime() {
            return success_paytime;
        }

        public void setSuccess_paytime(String success_paytime) {
            this.success_paytime = success_paytime;
        }

        public String getPay_id() {
            return pay_id;
        }

        public void setPay_id(String pay_id) {
            this.pay_id = pay_id;
        }

        public String getTrip_time() {
            return trip_time;
        }

        public void setTrip_time(String trip_time) {
            this.trip_time = trip_time;
        }

        public String getTrip_miles() {
            return trip_miles;
        }

        public void setTrip_miles(String trip_miles) {
            this.trip_miles = trip_miles;
        }

        public String getTrip_mile() {
            return trip_mile;
        }

        public void setTrip_mile(String trip_mile) {
            this.trip_mile = trip_mile;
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

        /**
         * Returns the text as received; callers parse it, for example 30.12 from the sample,
         * before comparing or summing amounts.
         */
        public String getOrder_money() {
            return order_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getVip_discount() {
            return vip_discount;
        }

        public void setVip_discount(String vip_discount) {
            this.vip_discount = vip_discount;
        }

        public String getVip_discount_money() {
            return vip_discount_money;
        }

        public void setVip_discount_money(String vip_discount_money) {
            this.vip_discount_money = vip_discount_money;
        }

        public String getMake_type() {
            return make_type;
        }

        public void setMake_type(String make_type) {
            this.make_type = make_type;
        }

        public String getCharging_per_half_km() {
            return charging_per_half_km;
        }

        public void setCharging_per_half_km(String charging_per_half_km) {
            this.charging_per_half_km = charging_per_half_km;
        }

        public String getDay_per_price() {
            return day_per_price;
        }

        public void setDay_per_price(String day_per_price) {
            this.day_per_price = day_per_price;
        }

        public String getMonth_per_price() {
            return month_per_price;
        }

        public void setMonth_per_price(String month_per_price) {
            this.month_per_price = month_per_price;
        }

        /**
         * An int flag that reads 0 when the key is absent, the same as an explicit 0.
         */
        private int return_car_btn;//是否显示异常离还车

        public int getReturn_car_btn() {
            return return_car_btn;
        }

        public void setReturn_car_btn(int return_car_btn) {
            this.return_car_btn = return_car_btn;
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

        public String getOrder_real_money() {
            return order_real_money;
        }

        public void setOrder_real_money(String order_real_money) {
            this.order_real_money = order_real_money;
        }

        public String getCharging_per_half_hour_text() {
            return charging_per_half_hour_text;
        }

        public void setCharging_per_half_hour_text(String charging_per_half_hour_text) {
            this.charging_per_half_hour_text = charging_per_half_hour_text;
        }

        public String getCharging_per_half_km_text() {
            return charging_per_half_km_text;
        }

        public void setCharging_per_half_km_text(String charging_per_half_km_text) {
            this.charging_per_half_km_text = charging_per_half_km_text;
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

        public String getDay_per_price_text() {
            return day_per_price_text;
        }

        public void setDay_per_price_text(String day_per_price_text) {
            this.day_per_price_text = day_per_price_text;
        }

        public String getMonth_per_price_text() {
            return month_per_price_text;
        }

        public void setMonth_per_price_text(String month_per_price_text) {
            this.month_per_price_text = month_per_price_text;
        }

        public String getTrip_text() {
            return trip_text;
        }

        public void setTrip_text(String trip_text) {
            this.trip_text = trip_text;
        }

        public String getInsurance_text() {
            return insurance_text;
        }

        public void setInsurance_text(String insurance_text) {
            this.insurance_text = insurance_text;
        }

        /**
         * Declared at the end of the class; its position has no effect on how it is filled or
         * read.
         */
        private String initiate_price_text;

        public String getInitiate_price_text() {
            return initiate_price_text;
        }

        public void setInitiate_price_text(String initiate_price_text) {
            this.initiate_price_text = initiate_price_text;
        }
    }
}
