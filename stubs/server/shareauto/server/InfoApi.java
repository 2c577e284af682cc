// Stand-in for the backend's content calls: texts, start page, banner, guides, FAQ, messages, violations, feedback.
package shareauto.server;

import shareauto.server.StandInServer.Handler;
import shareauto.server.StandInServer.Ok;
import shareauto.server.StandInServer.Part;
import shareauto.server.StandInServer.Req;
import shareauto.server.Store.Fail;
import shareauto.server.Store.Titled;
import shareauto.server.Store.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static shareauto.server.Store.obj;

final class InfoApi {

    private final Store st;

    InfoApi(Store st) {
        this.st = st;
    }

    void routes(Map<String, Handler> m) {
        m.put("public.agreement", r -> text("agreement"));
        m.put("index.privacy_policy", r -> obj("privacy_policy", text("privacy_policy")));
        m.put("user.telnet_protocol", r -> obj("telnet_protocol", text("telnet_protocol")));
        m.put("user.reward_mechanism", r -> obj("reward_mechanism", text("reward_mechanism")));
        m.put("order.getInsuranceInfo", r -> {
            String key = r.p("lang_key", "");
            if (!key.startsWith("insurance_") || !st.seed.texts.containsKey(key)) {
                throw new Fail(-1, "参数错误");
            }
            return obj("lang_key", key, "lang_value", text(key));
        });
        m.put("user.getService", r -> st.seed.service_phones);
        m.put("user.aboutUs", r -> obj("url", st.url("/download/shareauto.apk"), "app_version", st.seed.app_version,
                "company_name", st.seed.company_name, "service_phone", st.seed.service_phones.get(0)));
        m.put("car.startPage", r -> {
            List<String> urls = new ArrayList<>();
            for (String p : st.seed.start_pages) {
                urls.add(st.url(p));
            }
            return urls;
        });
        m.put("cart.getBanner", r -> {
            Store.Banner b = st.seed.banner;
            return obj("banner_id", b.banner_id, "imga", st.url(b.imga), "url", st.url(b.url), "ctime", b.ctime, "show", b.show);
        });
        m.put("index.compassList", r -> titles(st.seed.guides));
        m.put("index.compassInfo", r -> content(st.seed.guides, r.p("id")));
        m.put("index.issueList", r -> titles(st.seed.issues));
        m.put("index.issueInfo", r -> content(st.seed.issues, r.p("id")));
        m.put("user.getUserMessages", this::messages);
        m.put("user.messagesDetail", r -> {
            User u = st.me(r.p("token"));
            for (Store.Message msg : st.messages) {
                if (msg.user_id == u.id && msg.id.equals(r.p("id"))) {
                    msg.read = 1;
                    return obj("id", msg.id, "msg_content", msg.msg_content, "create_time", msg.create_time);
                }
            }
            throw new Fail(-1, "消息不存在");
        });
        m.put("car.car_violate", this::violations);
        m.put("user.getFeedTypes", r -> st.seed.feed_types);
        m.put("user.addFeed", this::addFeed);
    }

    private String text(String key) {
        return st.seed.texts.get(key);
    }

    private static List<Object> titles(List<Titled> list) {
        List<Object> out = new ArrayList<>();
        for (Titled t : list) {
            out.add(obj("id", t.id, "title", t.title));
        }
        return out;
    }

    private static Object content(List<Titled> list, String id) {
        for (Titled t : list) {
            if (t.id.equals(id)) {
                return obj("id", t.id, "title", t.title, "conent", t.content);
            }
        }
        throw new Fail(-1, "内容不存在");
    }

    private Object messages(Req r) {
        User u = st.me(r.p("token"));
        List<Object> list = new ArrayList<>();
        for (Store.Message msg : st.messages) {
            if (msg.user_id == u.id) {
                list.add(obj("id", msg.id, "type", msg.type, "msg_content", msg.msg_content,
                        "create_time", msg.create_time, "read", msg.read));
            }
        }
        Collections.reverse(list);
        return Store.page(list, r.p("page"), r.p("pagesize"));
    }

    private Object violations(Req r) {
        User u = st.me(r.p("token"));
        List<Object> list = new ArrayList<>();
        for (Store.Violation v : st.violations) {
            if (v.user_id == u.id) {
                list.add(obj("datetime", v.datetime, "address", v.address, "reason", v.reason, "money", v.money,
                        "score", v.score, "car_plate_number", v.car_plate_number, "img", st.url(v.img),
                        "status", v.status, "service_tel", v.service_tel));
            }
        }
        Collections.reverse(list);
        return Store.page(list, r.p("page"), r.p("pagesize"));
    }

    private Object addFeed(Req r) {
        User u = st.me(r.p("token"));
        String plate = r.p("car_number", "").trim(), type = r.p("feed_typeid", "");
        if (plate.isEmpty()) {
            throw new Fail(-1, "请输入车牌号");
        }
        boolean known = false;
        for (Map<String, String> t : st.seed.feed_types) {
            known |= type.equals(t.get("type_id"));
        }
        if (!known) {
            throw new Fail(-1, "请选择反馈类型");
        }
        List<Part> pics = r.files.get("pic[]");
        if (pics == null || pics.isEmpty()) {
            throw new Fail(-1, "请选择图片");
        }
        Store.Feed f = new Store.Feed();
        f.user_id = u.id;
        f.car_number = plate;
        f.memo = r.p("memo", "");
        f.feed_typeid = type;
        f.ctime = st.now();
        for (Part p : pics) {
            f.pics.add(StandInServer.save(st, p));
        }
        st.feeds.add(f);
        return new Ok("提交成功，感谢您的反馈", null);
    }
}
