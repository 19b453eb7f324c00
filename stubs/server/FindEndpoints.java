package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static server.BackendServer.*;

/**
 * Backend stand-in: the endpoints of the find and store parts' jobs.
 * The feed reads the posts that trends/addActive (HomeEndpoints) keeps in "trends" (targetType 1 and the
 * other post kinds are dynamics, 2 events, 3 demands) and answers them in DynamicEntity's shape ("type" =
 * targetType). Kept here: "praises" (of posts), "comments" (pid = the comment a reply belongs to),
 * "commentPraises", "shares", "industryFollows" (an industry the user follows besides his own), "smsOrders".
 * Read from other parts: "users", "industries" (StartEndpoints), "orders" (PersonalEndpoints, the pay step),
 * "bankCards" (PersonalEndpoints), "marketOrders" (OrderEndpoints).
 * Seeded, as the app has no way to create them: the platform's stores ("stores"), their coupons ("coupons")
 * and the SMS packages ("smsPackages"). The store pages (host "bao", path "h5/...") are small HTML pages.
 */
final class FindEndpoints {

    static void register(BackendServer server) {
        seed();
        // ---- the feed and one user's posts ----
        server.on("api", "trends/queryActive", r -> {
            Map<String, Object> me = r.user();
            return ok(views(page(r, store.where("trends", FindEndpoints::shown), "pageNo", "pageSize"), me));
        });
        server.on("api", "trends/queryUserActive", r -> {
            r.require("userId");
            List<Map<String, Object>> mine = store.where("trends", t -> shown(t) && same(t.get("userId"), r.param("userId")));
            return ok(row("totalCount", mine.size(), "resultList", views(page(r, mine, "pageNo", "pageSize"), r.user())));
        });
        server.on("api", "trends/updateActive", r -> {
            r.require("targetId");
            Map<String, Object> me = r.requireUser();
            Map<String, Object> t = post(r.param("targetId"));
            if (!same(t.get("userId"), me.get("id"))) throw new Fail(MISSING_FIELD, "只能删除自己发布的动态");
            t.put("status", 0);
            return ok("删除成功");
        });
        // 编辑动态: the feed offers it on others' posts to one account (NewTopicAdapter: user 108269); the author may too.
        server.on("api", "trends/alterActive", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> t = post(required(r, "targetId"));
            if (!same(t.get("userId"), me.get("id")) && !same(me.get("id"), 108269)) throw new Fail(MISSING_FIELD, "只能编辑自己发布的动态");
            String pictures = HomeEndpoints.pictures(r);
            t.putAll(row("content", r.param("content", ""), "isTop", r.intParam("isTop", 0), "minPicture", pictures, "maxPicture", pictures));
            return ok("修改成功");
        });

        // ---- praise ----
        server.on("api", "trends/praise", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> t = post(required(r, "targetId"));
            if (store.where("praises", praiseOf(me, t)).isEmpty()) {
                store.add("praises", row("userId", me.get("id"), "targetId", t.get("targetId"), "createdAt", now()));
                t.put("goodCount", store.where("praises", "targetId", t.get("targetId")).size());
            }
            return ok("点赞成功");
        });
        server.on("api", "trends/cancelPraise", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> t = post(required(r, "targetId"));
            store.remove("praises", praiseOf(me, t));
            t.put("goodCount", store.where("praises", "targetId", t.get("targetId")).size());
            return ok("取消点赞成功");
        });
        server.on("api", "trends/queryPraise", r -> {
            r.require("targetId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : page(r, store.where("praises", "targetId", r.param("targetId")), "pageNo", "pageSize")) {
                Map<String, Object> u = user(p.get("userId"));
                out.add(row("userId", u.get("id"), "trueName", PersonalEndpoints.name(u), "company", u.get("company"),
                        "avatar", u.get("heading"), "authStatus", PersonalEndpoints.authStatus(u), "point", 0));
            }
            return ok(out);
        });

        // ---- comments and their replies ----
        server.on("api", "trends/addComment", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> t = post(required(r, "targetId"));
            Map<String, Object> c = comment(r, me, t.get("targetId"), null);
            t.put("commentCount", store.where("comments", x -> same(x.get("targetId"), t.get("targetId")) && x.get("pid") == null).size());
            return ok(commentView(c, me));
        });
        server.on("api", "trends/addCommentChild", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> parent = found(store.one("comments", "id", required(r, "targetId")), "评论不存在");
            return ok(commentView(comment(r, me, parent.get("targetId"), parent.get("id")), me));
        });
        server.on("api", "trends/queryComment", r -> {
            r.require("targetId");
            Map<String, Object> me = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : page(r, store.where("comments", x -> same(x.get("targetId"), r.param("targetId"))
                    && x.get("pid") == null), "pageNo", "pageSize")) {
                out.add(commentView(c, me));
            }
            return ok(out);
        });
        server.on("api", "trends/updateComment", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> c = ownComment(me, required(r, "id"));
            store.remove("comments", x -> same(x.get("id"), c.get("id")) || same(x.get("pid"), c.get("id")));
            Map<String, Object> t = store.one("trends", "targetId", c.get("targetId"));
            if (t != null) {
                t.put("commentCount", store.where("comments", x -> same(x.get("targetId"), t.get("targetId")) && x.get("pid") == null).size());
            }
            return ok("删除成功");
        });
        server.on("api", "trends/updateCommentChild", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> c = ownComment(me, required(r, "targetId"));
            store.remove("comments", x -> same(x.get("id"), c.get("id")));
            return ok("删除成功");
        });
        server.on("api", "trends/praiseChild", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> c = found(store.one("comments", "id", required(r, "targetId")), "评论不存在");
            if (store.where("commentPraises", x -> same(x.get("commentId"), c.get("id")) && same(x.get("userId"), me.get("id"))).isEmpty()) {
                store.add("commentPraises", row("commentId", c.get("id"), "userId", me.get("id")));
            }
            return ok("点赞成功");
        });
        server.on("api", "trends/cancelPraiseChild", r -> {
            Map<String, Object> me = r.requireUser();
            String id = required(r, "targetId");
            store.remove("commentPraises", x -> same(x.get("commentId"), id) && same(x.get("userId"), me.get("id")));
            return ok("取消点赞成功");
        });

        // ---- shares: a forward becomes a post of its own in the feed ----
        server.on("api", "trends/activeShare", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("targetId", "targetType");
            Map<String, Object> t = store.one("trends", "targetId", r.param("targetId"));
            long now = now();
            synchronized (store) {
                long id = store.nextId();
                String forward = t != null ? GSON.toJson(view(t, me)) : r.param("forwardContent", "");
                if (forward.isEmpty()) {
                    forward = GSON.toJson(row("targetId", r.param("targetId"), "type", r.intParam("targetType", 0),
                            "content", r.param("content", ""), "userId", longOrNull(r.param("userId")), "heading", r.param("heading", ""),
                            "trueName", r.param("trueName", ""), "company", r.param("company", ""), "url", r.param("url", "")));
                }
                store.add("trends", row("id", id, "targetId", id, "targetType", 1, "status", 1, "userId", me.get("id"),
                        "trueName", PersonalEndpoints.name(me), "heading", me.get("heading"), "company", me.get("company"),
                        "authStatus", PersonalEndpoints.authStatus(me), "content", r.param("remark", ""), "createdAt", now,
                        "isTop", 0, "goodCount", 0, "forwardCount", 0, "commentCount", 0, "viewCount", 0,
                        "minPicture", "", "maxPicture", "", "forwardContent", forward));
            }
            store.add("shares", row("userId", me.get("id"), "targetId", r.param("targetId"),
                    "targetType", r.intParam("targetType", 0), "createdAt", now));
            if (t != null) t.put("forwardCount", store.where("shares", "targetId", t.get("targetId")).size());
            return ok("分享成功");
        });
        server.on("api", "trends/queryShare", r -> {
            r.require("targetId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : page(r, store.where("shares", "targetId", r.param("targetId")), "pageNo", "pageSize")) {
                Map<String, Object> u = user(s.get("userId"));
                out.add(row("shareId", s.get("id"), "userId", u.get("id"), "trueName", PersonalEndpoints.name(u),
                        "company", u.get("company"), "avatar", u.get("heading"), "targetId", s.get("targetId"),
                        "targetType", s.get("targetType"), "createdAt", s.get("createdAt"),
                        "authStatus", PersonalEndpoints.authStatus(u), "point", 0));
            }
            return ok(out);
        });

        // ---- followed industries: the user's own (id 0), the followed ones, and the entry to pick more (id -1) ----
        server.on("api", "userFollow/userFollowList", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            Map<String, Object> own = store.byId("industries", me.get("industryId"));
            if (own != null) out.add(industry(0, own));
            for (Map<String, Object> f : store.where("industryFollows", "userId", me.get("id"))) {
                Map<String, Object> i = store.byId("industries", f.get("industryId"));
                if (i != null) out.add(industry(((Number) f.get("id")).longValue(), i));
            }
            out.add(row("id", -1, "name", "选择行业", "logo", "", "attentionId", 0));
            return ok(out);
        });
        server.on("api", "users/follow", r -> {
            Map<String, Object> me = r.requireUser();
            // the app sends "2:3:", every ticked id; "" when none is ticked, which clears the follows
            List<String> sent = Arrays.asList(r.param("ids", "").split("[,:]"));
            store.remove("industryFollows", f -> same(f.get("userId"), me.get("id"))
                    && sent.stream().noneMatch(id -> same(id.trim(), f.get("industryId"))));
            for (String id : sent) {
                String industryId = id.trim();
                if (industryId.isEmpty() || store.byId("industries", industryId) == null || same(industryId, me.get("industryId"))) continue;
                if (store.where("industryFollows", f -> same(f.get("userId"), me.get("id")) && same(f.get("industryId"), industryId)).isEmpty()) {
                    store.add("industryFollows", row("userId", me.get("id"), "industryId", Long.parseLong(industryId)));
                }
            }
            return ok("关注成功");
        });
        server.on("api", "userFollow/updateUserFollow", r -> {
            Map<String, Object> me = r.requireUser();
            String id = required(r, "id");
            if (!store.remove("industryFollows", f -> same(f.get("id"), id) && same(f.get("userId"), me.get("id")))) {
                throw new Fail(MISSING_FIELD, "未关注该行业");
            }
            return ok("取消关注成功");
        });

        // ---- business orders of a user (released: type 1, taken: type 2), searched by filter ----
        server.on("orders", "app/getMyOrderList", r -> {
            r.require("userId", "type");
            String by = "2".equals(r.param("type")) ? "receiptUserId" : "user_id";
            String filter = r.param("filter", "");
            return ok(page(r, store.where("marketOrders", o -> same(o.get(by), r.param("userId"))
                    && (filter.isEmpty() || String.valueOf(o.get("conpamy")).contains(filter)
                    || String.valueOf(o.get("msgContent")).contains(filter) || String.valueOf(o.get("phone")).contains(filter))),
                    "pageNo", "pageSize"));
        });

        // ---- store: search, coupons, SMS packages and their order ----
        server.on("bao", "api/store/getlist", r -> {
            String name = r.param("store_name", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : page(r, store.where("stores", s -> String.valueOf(s.get("store_name")).contains(name)), "cur_page", "limit")) {
                Map<String, Object> v = row();
                v.putAll(s);
                Map<String, Object> c = store.one("coupons", "store_id", s.get("store_id"));
                v.put("coupon_img", c == null ? "" : c.get("coupon_img"));
                v.put("title", c == null ? "" : c.get("title"));
                out.add(v);
            }
            return ok(out);
        });
        server.on("bao", "api/coupon/couponlist", r -> {
            r.require("store_id");
            String status = r.param("status", "");
            return ok(page(r, store.where("coupons", c -> same(c.get("store_id"), r.param("store_id"))
                    && (status.isEmpty() || "0".equals(status) || same(c.get("status"), status))), "cur_page", "limit"));
        });
        server.on("bao", "api/coupon/maycouponlist", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> mine = store.one("stores", "userId", me.get("id"));
            return ok(page(r, store.where("coupons", c -> mine != null && same(c.get("store_id"), mine.get("store_id"))
                    && same(c.get("status"), "1")), "cur_page", "limit"));
        });
        server.on("bao", "api/sms/smsmarketing", r -> {
            Map<String, Object> s = myStore(r.requireUser());
            return ok(row("store_id", s.get("store_id"), "store_sms_num", String.valueOf(s.get("sms_num")), "logo", s.get("logo"),
                    "sms_package", store.all("smsPackages")));
        });
        server.on("bao", "api/bill/addorder", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("store_id", "order_type", "pay_money", "sms_type");
            Map<String, Object> pack = found(store.one("smsPackages", "sms_type", r.param("sms_type")), "套餐不存在");
            if (!same(pack.get("pay_money"), r.param("pay_money"))) throw new Fail(MISSING_FIELD, "金额有误");
            Map<String, Object> o = PersonalEndpoints.order(me, "SMS_" + pack.get("sms_type"), PersonalEndpoints.num(pack.get("pay_money")));
            store.add("smsOrders", row("orderNo", o.get("orderNo"), "store_id", r.param("store_id"), "sms_num", pack.get("sms_num")));
            o.put("payMethod", Arrays.asList(row("code", "AlipaySDK", "name", "支付宝"), row("code", "Wxpay", "name", "微信支付"),
                    row("code", "Wqbpay", "name", "零钱支付")));
            o.put("charge", PersonalEndpoints.money(me));
            o.put("subject", "短信套餐" + pack.get("sms_num") + "条");
            return ok(o);
        });
        server.on("bao", "h5/store", r -> html("商家主页", "store " + r.param("id", "")));
        server.on("bao", "h5/coupon", r -> html("优惠券", "coupon " + r.param("id", "")));

        // ---- transfers: the payee by phone number, and whether he can receive (a bound bank card) ----
        server.on("api", "users/queryUserByPhone", r -> {
            r.requireUser();
            r.require("phone");
            Map<String, Object> u = found(store.one("users", "mobile", r.param("phone")), "该用户不存在");
            String idName = String.valueOf(u.getOrDefault("idName", ""));
            return ok(row("userId", String.valueOf(u.get("id")), "idName", idName.equals("null") ? "" : idName,
                    "userTrueName", PersonalEndpoints.name(u), "heading", u.get("heading")));
        });
        server.on("api", "zalteDex/realName", r -> {
            r.requireUser();
            boolean card = !store.where("bankCards", "userId", required(r, "unionId")).isEmpty();
            return ok(GSON.toJson(row("hasRealNamed", card)));
        });
    }

    private static void seed() {
        String[][] stores = {{"1", "顺达物流园", "物流园区"}, {"2", "安通汽修", "汽车维修"}, {"3", "港湾加油站", "加油站"}};
        for (String[] s : stores) {
            store.add("stores", row("store_id", s[0], "store_name", s[1], "store_type", s[2], "distance", "",
                    "logo", "http://static.service.example/store/" + s[0] + ".png", "sms_num", 0,
                    "store_home_url", "http://bao.service.example/h5/store?id=" + s[0]));
            store.add("coupons", row("coupon_id", "10" + s[0], "store_id", s[0], "title", s[1] + "满100减10",
                    "coupon_value", "10.00", "coupon_price", "0.00", "limit_money", "100.00", "start_time", "2024-01-01",
                    "end_time", "2030-12-31", "coupon_code", "C10" + s[0], "introduction", "到店使用", "is_invalid", "0",
                    "create_time", "2024-01-01", "status", "1", "coupon_img", "http://static.service.example/coupon/" + s[0] + ".png",
                    "coupon_edit_url", "http://bao.service.example/h5/coupon?id=10" + s[0]));
        }
        String[][] packs = {{"1", "100", "10.00"}, {"2", "500", "45.00"}, {"3", "1000", "80.00"}};
        for (String[] p : packs) {
            store.add("smsPackages", row("sms_type", p[0], "sms_num", p[1],
                    "sms_price", String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(p[2]) / Integer.parseInt(p[1])), "pay_money", p[2],
                    "img_url", "http://static.service.example/sms/" + p[0] + ".png"));
        }
    }

    /** A post in DynamicEntity's shape, with the asking user's praise and the first comments. */
    static Map<String, Object> view(Map<String, Object> t, Map<String, Object> me) {
        Map<String, Object> v = row();
        v.putAll(t);
        Map<String, Object> author = store.byId("users", t.get("userId"));
        v.put("targetId", String.valueOf(t.get("targetId")));
        v.put("type", t.get("targetType"));
        v.put("job", author == null ? "" : author.getOrDefault("job", ""));
        v.put("isPraise", me != null && !store.where("praises", praiseOf(me, t)).isEmpty() ? 1 : 0);
        v.put("goodCount", store.where("praises", "targetId", t.get("targetId")).size());
        List<Map<String, Object>> first = new ArrayList<>();
        for (Map<String, Object> c : store.where("comments", x -> same(x.get("targetId"), t.get("targetId")) && x.get("pid") == null)) {
            if (first.size() < 2) first.add(commentView(c, me));
        }
        v.put("cList", first);
        return v;
    }

    private static List<Map<String, Object>> views(List<Map<String, Object>> rows, Map<String, Object> me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : rows) out.add(view(t, me));
        return out;
    }

    private static boolean shown(Map<String, Object> t) {
        return !same(t.get("status"), 0);
    }

    private static Map<String, Object> post(String targetId) {
        Map<String, Object> t = found(store.one("trends", "targetId", targetId), "动态不存在");
        if (!shown(t)) throw new Fail(MISSING_FIELD, "动态已删除");
        return t;
    }

    private static Predicate<Map<String, Object>> praiseOf(Map<String, Object> me, Map<String, Object> t) {
        return p -> same(p.get("userId"), me.get("id")) && same(p.get("targetId"), t.get("targetId"));
    }

    private static Map<String, Object> comment(Request r, Map<String, Object> me, Object targetId, Object pid) {
        r.require("content");
        return store.add("comments", row("targetId", targetId, "pid", pid, "type", r.intParam("type", 1),
                "userId", me.get("id"), "content", r.param("content"), "pname", r.param("pname", ""),
                "puserId", longOrNull(r.param("puserId")), "createdAt", now()));
    }

    /** A comment in CommentEntity's shape; its replies in objectList. */
    private static Map<String, Object> commentView(Map<String, Object> c, Map<String, Object> me) {
        Map<String, Object> u = user(c.get("userId"));
        List<Map<String, Object>> replies = new ArrayList<>();
        if (c.get("pid") == null) {
            for (Map<String, Object> x : store.where("comments", "pid", c.get("id"))) replies.add(commentView(x, me));
        }
        return row("commentId", String.valueOf(c.get("id")), "userId", u.get("id"), "userName", PersonalEndpoints.name(u),
                "avatar", u.get("heading"), "company", u.get("company"), "authStatus", PersonalEndpoints.authStatus(u),
                "content", c.get("content"), "createdAt", c.get("createdAt"), "type", c.get("type"), "pname", c.get("pname"),
                "puserId", c.get("puserId"), "goodCount", store.where("commentPraises", "commentId", c.get("id")).size(),
                "isPraise", me != null && !store.where("commentPraises", x -> same(x.get("commentId"), c.get("id"))
                        && same(x.get("userId"), me.get("id"))).isEmpty() ? 1 : 0,
                "objectList", replies);
    }

    private static Map<String, Object> ownComment(Map<String, Object> me, String id) {
        Map<String, Object> c = found(store.one("comments", "id", id), "评论不存在");
        if (!same(c.get("userId"), me.get("id"))) throw new Fail(MISSING_FIELD, "只能删除自己的评论");
        return c;
    }

    private static Map<String, Object> industry(long id, Map<String, Object> i) {
        return row("id", id, "name", i.get("name"), "logo", i.getOrDefault("logo", ""), "attentionId", i.get("id"));
    }

    /** The user's own store; one is opened for him the first time he asks. */
    private static Map<String, Object> myStore(Map<String, Object> me) {
        Map<String, Object> s = store.one("stores", "userId", me.get("id"));
        if (s == null) {
            String id = String.valueOf(store.nextId());
            s = store.add("stores", row("store_id", id, "userId", me.get("id"), "store_name", PersonalEndpoints.name(me) + "的门店",
                    "store_type", "", "distance", "", "logo", me.get("heading"), "sms_num", 0,
                    "store_home_url", "http://bao.service.example/h5/store?id=" + id));
        }
        return s;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>";
    }

    private static Map<String, Object> user(Object id) {
        Map<String, Object> u = store.byId("users", id);
        return u != null ? u : row("id", id);
    }

    private static String required(Request r, String name) {
        r.require(name);
        return r.param(name).trim();
    }

    private static Map<String, Object> found(Map<String, Object> row, String message) {
        if (row == null) throw new Fail(MISSING_FIELD, message);
        return row;
    }

    private static Long longOrNull(String s) {
        try {
            return s == null ? null : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean same(Object a, Object b) {
        return Store.same(a, b);
    }

    /** One page (1-based) of the rows, newest first. */
    private static List<Map<String, Object>> page(Request r, List<Map<String, Object>> rows, String pageKey, String sizeKey) {
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((Map<String, Object> m) -> Long.parseLong(String.valueOf(m.get("id")).replaceAll("\\.0$", ""))).reversed());
        int size = Math.max(1, r.intParam(sizeKey, 20)), from = (Math.max(1, r.intParam(pageKey, 1)) - 1) * size;
        return from >= sorted.size() ? new ArrayList<>() : new ArrayList<>(sorted.subList(from, Math.min(sorted.size(), from + size)));
    }
}
