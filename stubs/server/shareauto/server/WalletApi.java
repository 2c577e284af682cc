// Stand-in for the backend's wallet calls: balance, deposit, recharge, coupons and the account log.
package shareauto.server;

import shareauto.server.StandInServer.Handler;
import shareauto.server.StandInServer.Ok;
import shareauto.server.StandInServer.Req;
import shareauto.server.Store.Fail;
import shareauto.server.Store.Payment;
import shareauto.server.Store.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static shareauto.server.Store.obj;

final class WalletApi {

    private final Store st;

    WalletApi(Store st) {
        this.st = st;
    }

    void routes(Map<String, Handler> m) {
        m.put("user.getUserMoney", r -> {
            User u = st.me(r.p("token"));
            // a deposit-free (芝麻免押) user holds the deposit as paid, as the app's sample answer shows
            boolean free = u.is_free == 1;
            return obj("money", u.money, "is_free", u.is_free, "pay_deposit", free ? 1 : u.pay_deposit,
                    "deposit", free ? new BigDecimal(st.seed.deposit_money) : u.deposit);
        });
        m.put("user.getPaymentMoney", r -> obj("deposit_money", st.seed.deposit_money));
        m.put("pay.getMieyaoInfo", r -> obj("mieyao_title", st.seed.texts.get("mieyao_title"),
                "mieyao_info", st.seed.texts.get("mieyao_info")));
        m.put("user.createDepositLog", this::createDepositLog);
        m.put("user.refundDeposit", this::refundDeposit);
        m.put("user.getRechargePackages", r -> obj("result", st.seed.recharge_packages));
        m.put("user.createRechargeLog", this::createRechargeLog);
        m.put("car.getUserDiscountTickets", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Coupon c : st.couponsOf(st.me(r.p("token")))) {
                list.add(obj("tickets_id", c.tickets_id, "type", c.type,
                        "discount", c.discount, "status", c.status, "deadline", c.deadline,
                        "create_time", c.create_time, "create_uid", 0, "owner_uid", c.owner_uid));
            }
            return Store.page(list, r.p("page"), r.p("pagesize"));
        });
        m.put("user.getAccountLog", this::accountLog);
    }

    private static String payment(Req r) {
        String p = r.p("payment", "");
        if (!"1".equals(p) && !"2".equals(p)) {
            throw new Fail(-1, "请选择支付方式");
        }
        return p;
    }

    /** Answers the provider's pay parameters; the deposit counts once the provider's notice comes. */
    private Object createDepositLog(Req r) {
        User u = st.me(r.p("token"));
        if (u.pay_deposit == 1 || u.is_free == 1) {
            throw new Fail(-1, "您已缴纳押金");
        }
        BigDecimal money = new BigDecimal(r.p("money", "0"));
        if (money.compareTo(new BigDecimal(st.seed.deposit_money)) != 0) {
            throw new Fail(-1, "押金金额不正确");
        }
        return new Ok("请完成支付", st.payParams(st.newPayment(u, "deposit", payment(r), money)));
    }

    private Object refundDeposit(Req r) {
        User u = st.me(r.p("token"));
        if (u.pay_deposit != 1) {
            throw new Fail(-1, "你尚未缴纳押金!");
        }
        if (u.is_free == 1) {
            throw new Fail(-1, "您是芝麻免押不能申请退款!");
        }
        if (st.openOrder(u) != null) {
            throw new Fail(-1, "您有未完成的订单，暂不能退押金");
        }
        BigDecimal back = u.deposit;
        u.deposit = BigDecimal.ZERO;
        u.pay_deposit = -1;
        st.log(u, 12, back, "退还押金", 2);
        return new Ok("押金已退还", obj("result", "押金" + Store.money(back) + "元已原路退还"));
    }

    /** A package (money and gift) or a typed amount of 1 to 200 yuan. */
    private Object createRechargeLog(Req r) {
        User u = st.me(r.p("token"));
        String typed = r.p("money");
        BigDecimal amount, gift = BigDecimal.ZERO;
        int packageId = 0;
        if (typed != null) {
            int yuan = Integer.parseInt(typed);
            if (yuan < 1 || yuan > 200) {
                throw new Fail(-1, "请输入1~200的充值金额");
            }
            amount = BigDecimal.valueOf(yuan);
        } else {
            Store.Pack found = null;
            for (Store.Pack p : st.seed.recharge_packages) {
                if (String.valueOf(p.package_id).equals(r.p("package_id"))) {
                    found = p;
                }
            }
            if (found == null) {
                throw new Fail(-1, "请选择充值套餐");
            }
            packageId = found.package_id;
            amount = BigDecimal.valueOf(found.money);
            gift = BigDecimal.valueOf(found.gift);
        }
        Payment p = st.newPayment(u, "recharge", payment(r), amount);
        p.gift = gift;
        p.package_id = packageId;
        return new Ok("请完成支付", st.payParams(p));
    }

    private Object accountLog(Req r) {
        User u = st.me(r.p("token"));
        List<Object> list = new ArrayList<>();
        for (Store.AccountLog l : st.logs) {
            if (l.user_id == u.id) {
                list.add(obj("log_id", l.log_id, "operate_type", l.operate_type, "create_time", l.create_time,
                        "money", l.money, "memo", l.memo, "status", l.status));
            }
        }
        Collections.reverse(list);
        String page = r.p("page", "1");
        return obj("total", list.size(), "per_page", Integer.parseInt(r.p("pagesize", "10")), "page", page,
                "result", Store.page(list, page, r.p("pagesize")));
    }
}
