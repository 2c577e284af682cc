// Stand-in for the app's backend: its in-memory state, seeded from seed.json, and the rules the handlers share.
package shareauto.server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    /** A failed call: answered as {code, msg}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class User {
        int id;
        String mobile, password, nickname, user_cover = "", reward_code;
        int is_vip = 1, attestation = 2, pay_deposit = -1, is_free;
        BigDecimal money = BigDecimal.ZERO, deposit = BigDecimal.ZERO;
        List<String> id_images = new ArrayList<>();
        Integer invited_by;
    }

    static final class SeedUser extends User {
        List<CouponTpl> coupons = new ArrayList<>();
        List<Violation> violations = new ArrayList<>();
    }

    static final class Station {
        String station_id, station_name, station_address;
        double lat, lon;
        int type;
    }

    static final class Car {
        String car_id, station_id, car_plate_number, car_model, car_color, car_hardware_number, cover;
        List<String> posters = new ArrayList<>();
        int car_seats, max_speed, battery, range;
        BigDecimal initiate_price, half_hour, day_max, day_price, month_price, ins_half_hour, ins_day_max;
        // recorded state: position, 0 free / 1 reserved / 2 in use, lock 0 locked / 1 open, engine 1 off / 3 on
        double lat, lon;
        int state, lock_status, car_status = 1;
        boolean seek;
    }

    static final class Order {
        int id, user_id, status, is_aa, insurance_if;
        String orderid, car_id, make_type, cars_type, start_station_id, back_station_id = "";
        Map<String, String> seats = new LinkedHashMap<>();
        long ctime, car_appointment_time, car_cancel_time, car_start_time, car_back_time, success_paytime;
        List<String> pickup_imgs = new ArrayList<>(), return_imgs = new ArrayList<>();
        int trip_time;
        String trip_miles = "0.0", vip_discount = "0", coupon = "", coupon_id = "", pay_id = "", payment = "";
        BigDecimal trip_money = BigDecimal.ZERO, insurance_money = BigDecimal.ZERO, order_money = BigDecimal.ZERO,
                order_real_money = BigDecimal.ZERO, pay_money = BigDecimal.ZERO;
    }

    static final class CouponTpl {
        int type, days;
        BigDecimal discount;
    }

    static final class Coupon {
        String tickets_id;
        int owner_uid, type, status;
        BigDecimal discount;
        long deadline, create_time;
    }

    static final class AccountLog {
        int log_id, user_id, operate_type, status;
        long create_time;
        BigDecimal money;
        String memo;
    }

    static final class Message {
        String id;
        int user_id, type, read;
        String msg_content;
        long create_time;
    }

    static final class Violation {
        int user_id, score, status;
        long datetime;
        String address, reason, car_plate_number, img, service_tel;
        BigDecimal money;
    }

    /** A payment waiting for the provider's notice (deposit, recharge or order). */
    static final class Payment {
        int id, user_id, package_id, order_id;
        String kind, payment;
        BigDecimal amount, gift = BigDecimal.ZERO;
        Coupon coupon;
        boolean paid;
    }

    static final class Feed {
        int user_id;
        String car_number, memo, feed_typeid;
        List<String> pics = new ArrayList<>();
        long ctime;
    }

    static final class Invite {
        int inviter, invitee;
        long ctime;
    }

    static final class Titled {
        String id, title, content;
    }

    static final class Pack {
        int package_id, money, gift;
    }

    static final class Banner {
        int banner_id, show;
        String imga, url;
        long ctime;
    }

    static final class Seed {
        int reserve_minutes, return_radius;
        String deposit_money, vip_discount, app_version, company_name;
        List<String> service_phones, start_pages;
        Banner banner;
        Map<String, String> texts;
        List<Pack> recharge_packages;
        List<Map<String, String>> feed_types;
        List<CouponTpl> new_user_coupons, invite_coupons;
        List<Titled> guides, issues;
        List<Station> stations;
        List<Car> cars;
        List<SeedUser> users;
    }

    final Seed seed;
    String origin = "";
    long clockShift;
    private final SecureRandom random = new SecureRandom();
    private int seq = 100;

    final List<User> users = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();          // mobile:type -> {code, expiry}
    final Map<String, String> lastSms = new HashMap<>();        // mobile -> last code
    final Map<String, Station> stations = new LinkedHashMap<>();
    final Map<String, Car> cars = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<AccountLog> logs = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Violation> violations = new ArrayList<>();
    final List<Payment> payments = new ArrayList<>();
    final List<Feed> feeds = new ArrayList<>();
    final List<Invite> invites = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();

    Store() {
        seed = new Gson().fromJson(new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Seed.class);
        for (Station s : seed.stations) {
            stations.put(s.station_id, s);
        }
        for (Car c : seed.cars) {
            Station s = stations.get(c.station_id);
            c.lat = s.lat;
            c.lon = s.lon;
            cars.put(c.car_id, c);
        }
        for (SeedUser su : seed.users) {
            addUser(su);
            for (CouponTpl t : su.coupons) {
                grant(su, t);
            }
            for (Violation v : su.violations) {
                v.user_id = su.id;
                violations.add(v);
            }
            message(su.id, 2, seed.texts.get("welcome"));
        }
    }

    long now() {
        return System.currentTimeMillis() / 1000 + clockShift;
    }

    int next() {
        return ++seq;
    }

    String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : origin + path;
    }

    String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    String randomCode() {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                b.append(abc.charAt(random.nextInt(abc.length())));
            }
            if (userByReward(b.toString()) == null) {
                return b.toString();
            }
        }
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users ----

    void addUser(User u) {
        u.id = next();
        if (u.reward_code == null) {
            u.reward_code = randomCode();
        }
        if (u.nickname == null) {
            u.nickname = "用户" + u.mobile.substring(u.mobile.length() - 4);
        }
        users.add(u);
    }

    User userByMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    User userById(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    User userByReward(String code) {
        for (User u : users) {
            if (u.reward_code != null && u.reward_code.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    User me(String token) {
        Integer id = token == null ? null : tokens.get(token);
        if (id == null) {
            throw new Fail(-1, "请先登录");
        }
        return userById(id);
    }

    /** Checks and consumes an SMS code of the given type. */
    void useSms(String mobile, String type, String code) {
        String[] s = sms.get(mobile + ":" + type);
        if (code == null || code.isEmpty()) {
            throw new Fail(-1, "验证码不能为空");
        }
        if (s == null || !s[0].equals(code)) {
            throw new Fail(-1, "验证码错误");
        }
        if (Long.parseLong(s[1]) < now()) {
            throw new Fail(-1, "验证码已过期");
        }
        sms.remove(mobile + ":" + type);
    }

    void grant(User u, CouponTpl t) {
        Coupon c = new Coupon();
        c.tickets_id = String.valueOf(next());
        c.owner_uid = u.id;
        c.type = t.type;
        c.discount = t.discount;
        c.create_time = now();
        c.deadline = now() + t.days * 86400L;
        coupons.add(c);
    }

    /** Coupons past their deadline and still unused become expired (-1). */
    List<Coupon> couponsOf(User u) {
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : coupons) {
            if (c.owner_uid == u.id) {
                if (c.status == 0 && c.deadline < now()) {
                    c.status = -1;
                }
                list.add(c);
            }
        }
        Collections.reverse(list);
        return list;
    }

    void message(int userId, int type, String text) {
        Message m = new Message();
        m.id = String.valueOf(next());
        m.user_id = userId;
        m.type = type;
        m.msg_content = text;
        m.create_time = now();
        messages.add(m);
    }

    void log(User u, int type, BigDecimal money, String memo, int status) {
        AccountLog l = new AccountLog();
        l.log_id = next();
        l.user_id = u.id;
        l.operate_type = type;
        l.money = money;
        l.memo = memo;
        l.status = status;
        l.create_time = now();
        logs.add(l);
    }

    /** The provider's notice for a payment (or the balance paying an order): credits it for real. */
    void complete(Payment p) {
        User u = userById(p.user_id);
        p.paid = true;
        if ("deposit".equals(p.kind)) {
            u.pay_deposit = 1;
            u.deposit = p.amount;
            log(u, 10, p.amount.negate(), "缴纳押金", 0);
        } else if ("free".equals(p.kind)) {
            u.is_free = 1;
        } else if ("order".equals(p.kind)) {
            Order o = order(u, String.valueOf(p.order_id));
            if (p.coupon != null) {
                p.coupon.status = 1;
                o.coupon_id = p.coupon.tickets_id;
            }
            o.coupon = money(o.order_real_money.subtract(p.amount));
            o.pay_money = p.amount;
            o.payment = p.payment;
            o.pay_id = String.valueOf(p.id);
            o.status = 10;
            o.success_paytime = now();
            log(u, 6, p.amount.negate(), "订单支付" + o.orderid, 0);
        } else {
            u.money = u.money.add(p.amount).add(p.gift);
            log(u, 1, p.amount, "余额充值", 0);
            if (p.gift.signum() > 0) {
                log(u, 2, p.gift, "充值赠送", 0);
            }
        }
    }

    Payment newPayment(User u, String kind, String payment, BigDecimal amount) {
        Payment p = new Payment();
        p.id = next();
        p.user_id = u.id;
        p.kind = kind;
        p.payment = payment;
        p.amount = amount;
        payments.add(p);
        return p;
    }

    Payment pending(User u, String kind) {
        for (int i = payments.size() - 1; i >= 0; i--) {
            Payment p = payments.get(i);
            if (p.user_id == u.id && kind.equals(p.kind) && !p.paid) {
                return p;
            }
        }
        throw new IllegalStateException("no pending " + kind + " payment for " + u.mobile);
    }

    /** The pay parameters a provider's app would take: WeChat (1) or Alipay (2). */
    Map<String, Object> payParams(Payment p) {
        Map<String, Object> d = new LinkedHashMap<>();
        String no = "SA" + p.id + p.kind.charAt(0) + now();
        d.put("money", money(p.amount));
        d.put("AppType", Integer.parseInt(p.payment));
        if ("1".equals(p.payment)) {
            // The app id and partner id are fixed values, and the prepay id is built here from the
            // payment id, kind and clock, whereas WeChat Pay issues the prepay id from its own
            // order call. paySign is an MD5 of this map's text with no merchant key, unlike WeChat
            // Pay's app signature, which is computed over the sorted fields together with the
            // merchant's key, so the WeChat SDK would not accept these parameters as a real
            // payment.
            d.put("appid", "wx0000000000000000");
            d.put("partnerid", "1900000000");
            d.put("prepayid", "wx" + no);
            d.put("package", "Sign=WXPay");
            d.put("noncestr", randomDigits(16));
            d.put("timestamp", String.valueOf(now()));
            d.put("paySign", md5(d.toString()).toUpperCase());
        } else {
            // The order string carries only the trade number and the amount, under a fixed app id,
            // and its sign is a plain MD5 of that JSON. Alipay signs the order string with the
            // merchant's RSA private key, so this string is not one the Alipay SDK can pay.
            String biz = "{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + money(p.amount) + "\"}";
            d.put("alipay", "app_id=2021000000000000&method=alipay.trade.app.pay&biz_content=" + biz
                    + "&sign=" + md5(biz));
        }
        return d;
    }

    // ---- stations, cars, orders ----

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lon2 - lon1) * r / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }

    int restCars(Station s) {
        int n = 0;
        for (Car c : cars.values()) {
            if (c.state == 0 && s.station_id.equals(c.station_id)) {
                n++;
            }
        }
        return n;
    }

    Car car(String id) {
        Car c = id == null ? null : cars.get(id);
        if (c == null) {
            throw new Fail(-1, "车辆不存在");
        }
        return c;
    }

    int typeOf(Car c) {
        return stations.get(c.station_id).type;
    }

    Order order(User u, String id) {
        for (Order o : orders) {
            if (String.valueOf(o.id).equals(id) && o.user_id == u.id) {
                return o;
            }
        }
        throw new Fail(-1, "订单不存在");
    }

    /** The user's order in 1 reserved, 6 in use or 8 returned, if any. */
    Order openOrder(User u) {
        for (Order o : orders) {
            if (o.user_id == u.id && (o.status == 1 || o.status == 6 || o.status == 8)) {
                return o;
            }
        }
        return null;
    }

    long remain(Order o) {
        return Math.max(0, o.car_appointment_time + seed.reserve_minutes * 60L - now());
    }

    /** Cancels reservations whose window has run out. */
    void sweep() {
        for (Order o : orders) {
            if (o.status == 1 && remain(o) == 0) {
                cancel(o, o.car_appointment_time + seed.reserve_minutes * 60L);
                message(o.user_id, 1, "您预约的车辆" + cars.get(o.car_id).car_plate_number + "已超时，订单已自动取消");
            }
        }
    }

    void cancel(Order o, long when) {
        o.status = -1;
        o.car_cancel_time = when;
        Car c = cars.get(o.car_id);
        c.state = 0;
        c.seek = false;
    }

    static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Trip and insurance money from the car's tariffs and the time from door opening to end. */
    void price(Order o, long end) {
        Car c = cars.get(o.car_id);
        long secs = Math.max(0, end - o.car_start_time);
        o.trip_time = (int) ((secs + 59) / 60);
        BigDecimal trip, ins = BigDecimal.ZERO;
        if ("2".equals(o.make_type)) {
            trip = c.day_price.multiply(BigDecimal.valueOf(Math.max(1, (secs + 86399) / 86400)));
        } else if ("3".equals(o.make_type)) {
            trip = c.month_price.multiply(BigDecimal.valueOf(Math.max(1, (secs + 2591999) / 2592000)));
        } else {
            long halves = Math.max(1, (secs + 1799) / 1800), days = halves / 48, rest = halves % 48;
            trip = c.day_max.multiply(BigDecimal.valueOf(days))
                    .add(c.half_hour.multiply(BigDecimal.valueOf(rest)).min(c.day_max)).max(c.initiate_price);
            if (o.insurance_if == 1) {
                ins = c.ins_day_max.multiply(BigDecimal.valueOf(days))
                        .add(c.ins_half_hour.multiply(BigDecimal.valueOf(rest)).min(c.ins_day_max));
            }
        }
        o.trip_money = trip.setScale(2, RoundingMode.HALF_UP);
        o.insurance_money = ins.setScale(2, RoundingMode.HALF_UP);
        o.order_money = o.trip_money.add(o.insurance_money);
        o.order_real_money = o.order_money;
    }

    /** Kilometres from the order's start station to where the car is now. */
    String tripKm(Order o) {
        Station s = stations.get(o.start_station_id);
        Car c = cars.get(o.car_id);
        return BigDecimal.valueOf(distance(s.lat, s.lon, c.lat, c.lon) / 1000).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    String newOrderNo() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(now() * 1000L)) + String.format("%04d", next() % 10000);
    }

    static <T> List<T> page(List<T> all, String page, String size) {
        int p = page == null || page.isEmpty() ? 1 : Math.max(1, Integer.parseInt(page));
        int n = size == null || size.isEmpty() ? 10 : Math.max(1, Integer.parseInt(size));
        int from = Math.min(all.size(), (p - 1) * n);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
