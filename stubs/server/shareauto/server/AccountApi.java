// Stand-in for the backend's account calls: SMS codes, register, login, profile, identity, invitations.
package shareauto.server;

import shareauto.server.StandInServer.Handler;
import shareauto.server.StandInServer.Ok;
import shareauto.server.StandInServer.Part;
import shareauto.server.StandInServer.Req;
import shareauto.server.Store.Fail;
import shareauto.server.Store.Invite;
import shareauto.server.Store.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static shareauto.server.Store.obj;

final class AccountApi {

    private final Store st;

    AccountApi(Store st) {
        this.st = st;
    }

    void routes(Map<String, Handler> m) {
        m.put("public.sendCode", this::sendCode);
        m.put("public.register", this::register);
        m.put("public.changePwd", this::changePwd);
        m.put("public.login", this::login);
        m.put("public.uploadImg", this::upload);
        m.put("public.", this::upload);
        m.put("public.UserIdentity", this::identity);
        m.put("user.userInfo", r -> {
            User u = st.me(r.p("token"));
            int unread = 0;
            for (Store.Message msg : st.messages) {
                if (msg.user_id == u.id && msg.read == 0) {
                    unread++;
                }
            }
            return obj("messageUnread", unread, "attestation", u.attestation, "is_vip", u.is_vip,
                    "nickname", u.nickname, "user_cover", u.user_cover, "mobile", u.mobile);
        });
        m.put("user.editUser", this::editUser);
        m.put("user.get_reward", r -> obj("lang_value", st.me(r.p("token")).reward_code));
        m.put("user.user_reward", r -> {
            User u = st.me(r.p("token"));
            invite(u, r.p("reward_code", "").trim());
            return new Ok("兑换成功", null);
        });
        m.put("user.rewardLog", this::rewardLog);
    }

    private static void mobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Fail(-1, "请输入正确的手机号码");
        }
    }

    private static String password(Req r) {
        String p1 = r.p("password1", ""), p2 = r.p("password2", "");
        if (p1.isEmpty()) {
            throw new Fail(-1, "密码不能为空");
        }
        if (!p1.equals(p2)) {
            throw new Fail(-1, "两次密码不一致");
        }
        if (p1.length() < 6) {
            throw new Fail(-1, "密码至少6位");
        }
        return p1;
    }

    /** Type 1 is for registering, type 2 for a reset password or an SMS login. */
    private Object sendCode(Req r) {
        String mobile = r.p("mobile"), type = r.p("type", "1");
        mobile(mobile);
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Fail(-1, "参数错误");
        }
        User u = st.userByMobile(mobile);
        if ("1".equals(type) && u != null) {
            throw new Fail(-1, "该手机号已注册");
        }
        if ("2".equals(type) && u == null) {
            throw new Fail(-1, "该手机号未注册");
        }
        String code = st.randomDigits(6);
        st.sms.put(mobile + ":" + type, new String[]{code, String.valueOf(st.now() + 300)});
        st.lastSms.put(mobile, code);
        System.out.println("[短信] " + mobile + " 验证码 " + code);
        return new Ok("验证码已发送", obj());
    }

    private Object register(Req r) {
        String mobile = r.p("mobile"), reward = r.p("reward_code", "").trim();
        mobile(mobile);
        if (st.userByMobile(mobile) != null) {
            throw new Fail(-1, "该手机号已注册");
        }
        String password = password(r);
        User inviter = reward.isEmpty() ? null : st.userByReward(reward);
        if (!reward.isEmpty() && inviter == null) {
            throw new Fail(-1, "邀请码不存在");
        }
        st.useSms(mobile, "1", r.p("code"));
        User u = new User();
        u.mobile = mobile;
        u.password = password;
        st.addUser(u);
        for (Store.CouponTpl t : st.seed.new_user_coupons) {
            st.grant(u, t);
        }
        st.message(u.id, 2, st.seed.texts.get("welcome"));
        if (inviter != null) {
            invite(u, reward);
        }
        return new Ok("注册成功", null);
    }

    /** Records that u registered with (or redeemed) another user's code; the inviter gets the reward. */
    private void invite(User u, String code) {
        if (code.isEmpty()) {
            throw new Fail(-1, "请输入奖励码");
        }
        User inviter = st.userByReward(code);
        if (inviter == null) {
            throw new Fail(-1, "邀请码不存在");
        }
        if (inviter.id == u.id) {
            throw new Fail(-1, "不能使用自己的邀请码");
        }
        if (u.invited_by != null) {
            throw new Fail(-1, "您已使用过邀请码");
        }
        u.invited_by = inviter.id;
        Invite i = new Invite();
        i.inviter = inviter.id;
        i.invitee = u.id;
        i.ctime = st.now();
        st.invites.add(i);
        for (Store.CouponTpl t : st.seed.invite_coupons) {
            st.grant(inviter, t);
        }
        st.message(inviter.id, 1, "您邀请的好友" + u.nickname + "已注册，邀请奖励已发放到您的优惠券");
    }

    private Object changePwd(Req r) {
        String mobile = r.p("mobile");
        mobile(mobile);
        User u = st.userByMobile(mobile);
        if (u == null) {
            throw new Fail(-1, "该手机号未注册");
        }
        String password = password(r);
        st.useSms(mobile, "2", r.p("code"));
        u.password = password;
        return new Ok("修改成功", null);
    }

    /** Type 1 (or none) logs in by password, type 2 by an SMS code of type 2. */
    private Object login(Req r) {
        String mobile = r.p("mobile");
        mobile(mobile);
        User u = st.userByMobile(mobile);
        if ("2".equals(r.p("type"))) {
            if (u == null) {
                throw new Fail(-1, "该手机号未注册");
            }
            st.useSms(mobile, "2", r.p("code"));
        } else if (u == null || !u.password.equals(r.p("password"))) {
            throw new Fail(-1, "手机号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, u.id);
        int images = u.id_images.isEmpty() ? 0 : 1;
        return new Ok("登录成功", obj("id", u.id, "mobile", u.mobile, "token", token,
                "isDrivingImg", images, "isCardImg", images, "status", 1));
    }

    private Object upload(Req r) {
        List<Part> parts = r.files.get("img");
        if (parts == null || parts.isEmpty() || parts.get(0).bytes.length == 0) {
            throw new Fail(-1, "请选择图片");
        }
        return new Ok("上传成功", obj("img", StandInServer.save(st, parts.get(0))));
    }

    private Object editUser(Req r) {
        User u = st.me(r.p("token"));
        String cover = r.p("user_cover"), mobile = r.p("mobile"), nickname = r.p("nickname");
        if (mobile != null) {
            mobile(mobile);
            User other = st.userByMobile(mobile);
            if (other != null && other != u) {
                throw new Fail(-1, "该手机号已被使用");
            }
            st.useSms(mobile, "1", r.p("code"));
        }
        if (nickname != null && nickname.isEmpty()) {
            throw new Fail(-1, "昵称不能为空");
        }
        if (cover != null) {
            u.user_cover = cover;
        }
        if (mobile != null) {
            u.mobile = mobile;
        }
        if (nickname != null) {
            u.nickname = nickname;
        }
        return new Ok("修改成功", obj("nickname", u.nickname, "user_cover", u.user_cover, "mobile", u.mobile, "status", 1));
    }

    /** Four pictures: ID front, ID back, driving licence, ID held; the check is then under review (0). */
    private Object identity(Req r) {
        User u = st.me(r.p("token"));
        List<String> images = new ArrayList<>();
        for (String k : new String[]{"img1", "img2", "img3", "img4"}) {
            String v = r.p(k, "");
            if (v.isEmpty()) {
                throw new Fail(-1, "请上传完整的证件照片");
            }
            images.add(v);
        }
        if (u.attestation == 1) {
            throw new Fail(-1, "您已通过认证");
        }
        u.id_images = images;
        u.attestation = 0;
        return new Ok("提交成功，请等待审核", null);
    }

    private Object rewardLog(Req r) {
        User u = st.me(r.p("token"));
        List<Object> list = new ArrayList<>();
        for (Invite i : st.invites) {
            if (i.inviter == u.id) {
                list.add(obj("nickname", st.userById(i.invitee).nickname, "ctime", i.ctime));
            }
        }
        Collections.reverse(list);
        List<Object> page = Store.page(list, r.p("page"), r.p("pageSize"));
        return obj("count", list.size(), "listBeans", page);
    }
}
