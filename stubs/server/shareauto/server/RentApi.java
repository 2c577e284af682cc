// Stand-in for the backend's rental calls: stations, cars, orders from booking to payment, car commands.
package shareauto.server;

import shareauto.server.StandInServer.Handler;
import shareauto.server.StandInServer.Ok;
import shareauto.server.StandInServer.Req;
import shareauto.server.Store.Car;
import shareauto.server.Store.Coupon;
import shareauto.server.Store.Fail;
import shareauto.server.Store.Order;
import shareauto.server.Store.Station;
import shareauto.server.Store.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static shareauto.server.Store.money;
import static shareauto.server.Store.obj;

final class RentApi {

    private static final String[] SEATS = {"copilot", "left", "centre", "right"};
    private final Store st;

    RentApi(Store st) {
        this.st = st;
    }

    void routes(Map<String, Handler> m) {
        m.put("station.search_station", this::searchStation);
        m.put("station.station_cars", r -> {
            Station s = st.stations.get(r.p("station_id", ""));
            if (s == null) {
                throw new Fail(-1, "站点不存在");
            }
            List<Object> list = new ArrayList<>();
            for (Car c : st.cars.values()) {
                if (c.state == 0 && s.station_id.equals(c.station_id)) {
                    list.add(car(c));
                }
            }
            return list;
        });
        m.put("car.get_car_info", r -> car(st.car(r.p("car_id"))));
        m.put("order.createOrder", this::createOrder);
        m.put("station.userOrder", this::userOrder);
        m.put("station.countDown", r -> {
            for (Order o : st.orders) {
                if (o.status == 1 && o.car_id.equals(r.p("car_id"))) {
                    return obj("remain_time", st.remain(o));
                }
            }
            return obj("remain_time", 0);
        });
        m.put("station.judgeOpenImg", r -> {
            Order o = st.order(st.me(r.p("token")), r.p("order_id"));
            if (o.pickup_imgs.isEmpty()) {
                throw new Fail(-4, "请先拍摄取车照片");
            }
            return new Ok("可以开门", null);
        });
        m.put("order.borrow_car_img", r -> {
            Order o = st.order(st.me(r.p("token")), r.p("order_id"));
            List<String> imgs = new ArrayList<>();
            for (String img : r.all("img")) {
                if (!img.isEmpty()) {
                    imgs.add(img);
                }
            }
            if (o.status != 1 && o.status != 6) {
                throw new Fail(-1, "订单状态错误");
            }
            if (imgs.size() < 3) {
                throw new Fail(-1, "请至少上传3张车辆照片");
            }
            o.pickup_imgs = imgs;
            return new Ok("上传成功", null);
        });
        m.put("car.openDoor", this::openDoor);
        m.put("car.closeDoor", r -> command(r, false, c -> c.lock_status = 0, "锁门成功"));
        m.put("car.openCar", r -> command(r, false, c -> c.car_status = 3, "启动成功"));
        m.put("car.openEnergize", r -> command(r, false, c -> c.car_status = 3, "通电成功"));
        m.put("car.outEnergize", r -> command(r, false, c -> c.car_status = 1, "熄火成功"));
        m.put("car.seekCar", r -> command(r, true, c -> c.seek = true, "车辆正在鸣笛闪灯"));
        m.put("car.closeSeekCar", r -> command(r, true, c -> c.seek = false, "已关闭寻车"));
        m.put("car.queryCar", r -> {
            st.me(r.p("token"));
            Car c = st.car(r.p("car_id"));
            return obj("car_status", c.car_status, "lock_status", c.lock_status);
        });
        m.put("car.getCarLocation", r -> {
            st.me(r.p("token"));
            Car c = st.car(r.p("car_id"));
            return obj("result", obj("latitude", c.lat, "longitude", c.lon));
        });
        m.put("car.checkReturnCar", r -> {
            try {
                return checkReturnCar(r);
            } catch (Fail f) {
                // -1 means "not at a station" to the app, so other failures answer -2
                throw f.code == -1 ? new Fail(-2, f.getMessage()) : f;
            }
        });
        m.put("car.returnCar", this::returnCar);
        m.put("order.getOrderInfo", r -> order(st.order(st.me(r.p("token")), r.p("order_id"))));
        m.put("order.cancelOrder", r -> {
            Order o = st.order(st.me(r.p("token")), r.p("order_id"));
            if (o.status != 1) {
                throw new Fail(-1, "该订单不能取消");
            }
            st.cancel(o, st.now());
            return new Ok("取消成功", order(o));
        });
        m.put("order.payOrder", this::payOrder);
        m.put("order.getUserOrders", this::userOrders);
    }

    private static String yuan(BigDecimal m, String unit) {
        return money(m) + unit;
    }

    private Map<String, Object> car(Car c) {
        List<String> posters = new ArrayList<>();
        for (String p : c.posters) {
            posters.add(st.url(p));
        }
        return obj("car_id", c.car_id, "car_plate_number", c.car_plate_number, "car_model", c.car_model,
                "car_color", c.car_color, "car_seats", c.car_seats, "car_seats_type", c.car_seats,
                "max_speed", c.max_speed, "car_hardware_number", c.car_hardware_number, "type", st.typeOf(c),
                "cover_url", st.url(c.cover), "poster_url", posters, "is_red", c.battery < 20 ? 1 : 0,
                "car_electricity", String.valueOf(c.battery), "car_maximum_stroke", String.valueOf(c.range),
                "endurance", String.valueOf(c.range),
                "charging_per_half_hour", money(c.half_hour), "charging_per_day_max", money(c.day_max),
                "insurance_per_half_hour", money(c.ins_half_hour), "insurance_per_day_max", money(c.ins_day_max),
                "day_per_price", money(c.day_price), "month_per_price", money(c.month_price),
                "initiate_price", money(c.initiate_price),
                "rockon_hour_text", yuan(c.half_hour, "元/30分钟"),
                "charging_per_half_hour_text", yuan(c.half_hour, "元/30分钟"),
                "charging_per_day_max_text", yuan(c.day_max, "元/天封顶"),
                "insurance_per_half_hour_text", yuan(c.ins_half_hour, "元/30分钟"),
                "insurance_per_day_max_text", yuan(c.ins_day_max, "元/天封顶"),
                "day_per_price_text", yuan(c.day_price, "元/天"),
                "month_per_price_text", yuan(c.month_price, "元/月"),
                "initiate_price_text", yuan(c.initiate_price, "元起步"));
    }

    private Object searchStation(Req r) {
        double lat = Double.parseDouble(r.p("lat", "0")), lon = Double.parseDouble(r.p("lon", "0"));
        String keyword = r.p("keyword", ""), type = r.p("type", "1");
        List<Station> found = new ArrayList<>();
        for (Station s : st.stations.values()) {
            if (String.valueOf(s.type).equals(type)
                    && (keyword.isEmpty() || s.station_name.contains(keyword) || s.station_address.contains(keyword))) {
                found.add(s);
            }
        }
        found.sort((a, b) -> Double.compare(Store.distance(lat, lon, a.lat, a.lon), Store.distance(lat, lon, b.lat, b.lon)));
        List<Object> list = new ArrayList<>();
        for (Station s : found) {
            list.add(obj("station_id", s.station_id, "station_name", s.station_name, "station_address", s.station_address,
                    "lat", s.lat, "lon", s.lon, "type", s.type, "rest_car_num", st.restCars(s),
                    "ran", String.valueOf(Math.round(Store.distance(lat, lon, s.lat, s.lon)))));
        }
        return list;
    }

    /** 1 created; 88 no deposit (data.data is the deposit-free authorisation string); 9 AA riders missing. */
    private Object createOrder(Req r) {
        User u = st.me(r.p("token"));
        if (st.openOrder(u) != null) {
            throw new Fail(-1, "您有未完成的订单，请先完成订单");
        }
        Car c = st.car(r.p("car_id"));
        if (c.state != 0) {
            throw new Fail(-1, "该车辆已被预约，请选择其他车辆");
        }
        String make = r.p("make_type", "1"), carsType = r.p("cars_type", "3");
        if (!Arrays.asList("1", "2", "3").contains(make) || !Arrays.asList("1", "2", "3").contains(carsType)) {
            throw new Fail(-1, "参数错误");
        }
        if (u.pay_deposit != 1 && u.is_free != 1) {
            String auth = "app_id=2021000000000000&method=zhima.credit.auth&user_id=" + u.id + "&timestamp=" + st.now();
            st.newPayment(u, "free", null, null);
            return new Ok(88, "您还未交押金", obj("data", auth + "&sign=" + Store.md5(auth)));
        }
        Order o = new Order();
        if ("1".equals(carsType)) {
            boolean rider = false;
            for (String s : SEATS) {
                String name = r.p(s + "_name", "").trim(), phone = r.p(s + "_phone", "").trim();
                rider |= !name.isEmpty() && !phone.isEmpty();
                for (String k : new String[]{"_name", "_phone", "_price"}) {
                    o.seats.put(s + k, r.p(s + k, "").trim());
                }
            }
            if (!rider) {
                return new Ok(9, "拼车用车请填写乘客信息", obj("data", ""));
            }
            o.is_aa = 1;
        }
        o.id = st.next();
        o.orderid = st.newOrderNo();
        o.user_id = u.id;
        o.car_id = c.car_id;
        o.make_type = make;
        o.cars_type = carsType;
        o.insurance_if = "1".equals(r.p("insurance")) && "1".equals(make) ? 1 : 0;
        o.status = 1;
        o.ctime = o.car_appointment_time = st.now();
        o.start_station_id = c.station_id;
        o.vip_discount = u.is_vip == 2 ? st.seed.vip_discount : "0";
        st.orders.add(o);
        c.state = 1;
        return new Ok(1, "预约成功，请在" + st.seed.reserve_minutes + "分钟内取车", obj("data", ""));
    }

    private Object userOrder(Req r) {
        User u = st.me(r.p("token"));
        Order o = st.openOrder(u);
        if (o == null) {
            return new Ok("暂无进行中的订单", obj("status", -2));
        }
        Car c = st.cars.get(o.car_id);
        Station s = st.stations.get(o.start_station_id);
        if (o.status == 6) {
            st.price(o, st.now());
        }
        return new Ok(o.status == 8 ? "您有未支付的订单" : "成功", obj("status", o.status, "order_id", String.valueOf(o.id),
                "car_id", c.car_id, "car_plate_number", c.car_plate_number, "car_seats_type", String.valueOf(c.car_seats),
                "car_hardware_number", c.car_hardware_number, "car_electricity", String.valueOf(c.battery),
                "car_predict_stroke", String.valueOf(c.range), "carActivateStatus", c.car_status, "doorStatus", c.lock_status,
                "car_latitude", String.valueOf(c.lat), "car_longitude", String.valueOf(c.lon),
                "station_name", s.station_name, "station_address", s.station_address,
                "station_latitude", String.valueOf(s.lat), "station_long", String.valueOf(s.lon),
                "countdown", o.status == 1 ? st.remain(o) : 0, "total_distance", o.status == 1 ? "0.0" : st.tripKm(o),
                "estimate_money", money(o.order_money), "car_start_time", o.car_start_time,
                "car_back_time", o.car_back_time, "service_time", st.now()));
    }

    private Object openDoor(Req r) {
        User u = st.me(r.p("token"));
        Order o = st.order(u, r.p("order_id"));
        Car c = st.car(r.p("car_id"));
        if (!o.car_id.equals(c.car_id) || o.status != 1 && o.status != 6) {
            throw new Fail(-1, "订单状态错误");
        }
        if (o.status == 1) {
            if (o.pickup_imgs.isEmpty()) {
                throw new Fail(-4, "请先拍摄取车照片");
            }
            o.status = 6;
            o.car_start_time = st.now();
            c.state = 2;
            c.seek = false;
        }
        c.lock_status = 1;
        return new Ok("开门成功", null);
    }

    interface Command {
        void apply(Car c);
    }

    /** A command on the car of the user's order in use (or reserved, when allowed). */
    private Object command(Req r, boolean reserved, Command cmd, String msg) {
        User u = st.me(r.p("token"));
        Car c = st.car(r.p("car_id"));
        Order o = st.openOrder(u);
        if (o == null || !o.car_id.equals(c.car_id) || o.status != 6 && !(reserved && o.status == 1)) {
            throw new Fail(-1, "请先开门用车");
        }
        cmd.apply(c);
        return new Ok(msg, null);
    }

    private List<Object> stationsNear(Car c, List<Station> sorted) {
        List<Object> list = new ArrayList<>();
        for (Station s : sorted) {
            list.add(obj("station_id", s.station_id, "station_name", s.station_name, "address", s.station_address,
                    "station_latitude", String.valueOf(s.lat), "station_long", String.valueOf(s.lon),
                    "rest_car_num", st.restCars(s), "ju", String.valueOf(Math.round(Store.distance(c.lat, c.lon, s.lat, s.lon)))));
        }
        return list;
    }

    /** Return stations of the car's kind, nearest first. */
    private List<Station> returnStations(Car c) {
        List<Station> list = new ArrayList<>();
        for (Station s : st.stations.values()) {
            if (s.type == st.typeOf(c)) {
                list.add(s);
            }
        }
        list.sort((a, b) -> Double.compare(Store.distance(c.lat, c.lon, a.lat, a.lon), Store.distance(c.lat, c.lon, b.lat, b.lon)));
        return list;
    }

    private boolean near(Car c, Station s) {
        return Store.distance(c.lat, c.lon, s.lat, s.lon) <= st.seed.return_radius;
    }

    private Object checkReturnCar(Req r) {
        User u = st.me(r.p("token"));
        Car c = st.car(r.p("car_id"));
        Order o = st.openOrder(u);
        if (o == null || !o.car_id.equals(c.car_id) || o.status == 1) {
            throw new Fail(-2, "该车辆不在使用中");
        }
        List<Station> list = returnStations(c);
        if (!list.isEmpty() && near(c, list.get(0))) {
            return new Ok(1, "车辆在还车点内", stationsNear(c, list.subList(0, 1)));
        }
        return new Ok(-1, "车辆不在还车点，请到附近还车点还车", stationsNear(c, list));
    }

    private Object returnCar(Req r) {
        User u = st.me(r.p("token"));
        Order o = st.order(u, r.p("order_id"));
        Car c = st.car(r.p("car_id"));
        Station s = st.stations.get(r.p("station_id", ""));
        if (o.status != 6 || !o.car_id.equals(c.car_id)) {
            throw new Fail(-1, "订单状态错误");
        }
        if (s == null || s.type != st.typeOf(c) || !near(c, s)) {
            throw new Fail(-1, "请在还车点内还车");
        }
        if (c.car_status != 1) {
            throw new Fail(-1, "请先熄火");
        }
        List<String> imgs = new ArrayList<>();
        for (String img : r.p("returnImg", "").split(",")) {
            if (!img.trim().isEmpty()) {
                imgs.add(img.trim());
            }
        }
        if (imgs.isEmpty()) {
            throw new Fail(-1, "请上传还车照片");
        }
        o.return_imgs = imgs;
        o.car_back_time = st.now();
        o.trip_miles = st.tripKm(o);
        st.price(o, o.car_back_time);
        o.back_station_id = s.station_id;
        o.status = 8;
        c.station_id = s.station_id;
        c.lat = s.lat;
        c.lon = s.lon;
        c.state = 0;
        c.lock_status = 0;
        c.seek = false;
        return new Ok("还车成功", null);
    }

    private BigDecimal vipPay(Order o) {
        return o.order_real_money.multiply(new BigDecimal(o.vip_discount)).divide(BigDecimal.TEN)
                .setScale(2, RoundingMode.DOWN);
    }

    private Object payOrder(Req r) {
        User u = st.me(r.p("token"));
        Order o = st.order(u, r.p("order_id"));
        String payment = r.p("payment", ""), couponId = r.p("coupon_id", "");
        if (o.status != 8) {
            throw new Fail(-1, o.status == 10 ? "订单已支付" : "订单状态错误");
        }
        if (!Arrays.asList("1", "2", "3").contains(payment)) {
            throw new Fail(-1, "请选择支付方式");
        }
        BigDecimal pay = o.order_real_money;
        Coupon coupon = null;
        if (new BigDecimal(o.vip_discount).signum() != 0) {
            if (!couponId.isEmpty()) {
                throw new Fail(-1, "会员折扣不能与优惠券同时使用");
            }
            pay = vipPay(o);
        } else if (!couponId.isEmpty()) {
            for (Coupon k : st.couponsOf(u)) {
                if (k.tickets_id.equals(couponId)) {
                    coupon = k;
                }
            }
            if (coupon == null || coupon.status != 0) {
                throw new Fail(-1, "优惠券不可用");
            }
            pay = coupon.type == 2 ? pay.subtract(coupon.discount).max(BigDecimal.ZERO)
                    : pay.multiply(coupon.discount).divide(BigDecimal.TEN).setScale(2, RoundingMode.DOWN);
        }
        Store.Payment p = st.newPayment(u, "order", payment, pay);
        p.order_id = o.id;
        p.coupon = coupon;
        if (!"3".equals(payment)) {
            return new Ok("请完成支付", st.payParams(p));
        }
        if (u.money.compareTo(pay) < 0) {
            throw new Fail(-1, "余额不足，请先充值");
        }
        u.money = u.money.subtract(pay);
        st.complete(p);
        return new Ok("支付成功", obj("AppType", 3, "money", money(pay)));
    }

    private Object userOrders(Req r) {
        User u = st.me(r.p("token"));
        String status = r.p("status", "");
        List<Integer> wanted = "wait".equals(status) ? Collections.singletonList(1)
                : "active".equals(status) ? Arrays.asList(6, 8) : "finish".equals(status) ? Arrays.asList(-1, 10) : null;
        if (wanted == null) {
            throw new Fail(-1, "参数错误");
        }
        List<Object> list = new ArrayList<>();
        for (Order o : st.orders) {
            if (o.user_id == u.id && wanted.contains(o.status)) {
                list.add(order(o));
            }
        }
        Collections.reverse(list);
        String page = r.p("page", "1"), size = r.p("pageSize", "10");
        return obj("total", list.size(), "per_page", Integer.parseInt(size), "page", Integer.parseInt(page),
                "result", Store.page(list, page, size));
    }

    private Map<String, Object> order(Order o) {
        Car c = st.cars.get(o.car_id);
        if (o.status == 6) {
            st.price(o, st.now());
            o.trip_miles = st.tripKm(o);
        }
        Station start = st.stations.get(o.start_station_id), back = st.stations.get(o.back_station_id);
        BigDecimal vip = new BigDecimal(o.vip_discount).signum() == 0 ? BigDecimal.ZERO : o.order_real_money.subtract(vipPay(o));
        String tripText = "2".equals(o.make_type) ? "(" + yuan(c.day_price, "元/天)")
                : "3".equals(o.make_type) ? "(" + yuan(c.month_price, "元/月)") : "(" + yuan(c.half_hour, "元/30分钟)");
        Map<String, Object> m = car(c);
        m.putAll(obj("id", String.valueOf(o.id), "orderid", o.orderid, "ctime", o.ctime, "status", o.status,
                "car_cover", st.url(c.cover), "make_type", o.make_type, "cars_type", o.cars_type,
                "insurance_if", o.insurance_if, "is_aa", o.is_aa, "is_vip", st.userById(o.user_id).is_vip,
                "car_appointment_time", o.car_appointment_time, "car_cancel_time", o.car_cancel_time,
                "car_start_time", o.car_start_time, "car_back_time", o.car_back_time,
                "success_paytime", o.success_paytime, "pay_id", o.pay_id, "coupon", o.coupon,
                "trip_time", o.trip_time, "trip_miles", o.trip_miles, "trip_mile", o.trip_miles,
                "trip_money", money(o.trip_money), "trip_text", tripText,
                "insurance_money", money(o.insurance_money),
                "insurance_text", o.insurance_if == 1 ? "(" + yuan(c.ins_half_hour, "元/30分钟)") : "(未投保)",
                "order_money", money(o.order_money), "order_real_money", money(o.order_real_money),
                "vip_discount", o.vip_discount, "vip_discount_money", money(vip),
                "pay_money", money(o.pay_money),
                "start_station_name", start.station_name, "back_station_name", back == null ? "" : back.station_name,
                "return_car_btn", o.status == 6 ? 1 : 0, "pay_order_btn", o.status == 8 ? 1 : 0,
                "wait", o.status == 1 ? st.remain(o) : 0));
        for (String s : SEATS) {
            for (String k : new String[]{"_name", "_phone", "_price"}) {
                m.put(s + k, o.seats.getOrDefault(s + k, ""));
            }
        }
        return m;
    }
}
