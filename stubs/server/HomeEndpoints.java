package server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static server.BackendServer.*;

/**
 * Backend stand-in: the endpoints of the home part's jobs. Tables: "homeTabs" and "articles" (the home tab and
 * its featured lists; seeded with the tabs, since the app cannot create them; each article's page is served at bao's
 * h5/article?id=, the view_url the list gives a row stored without one), "jobs" (recruitment and job
 * applications, EmploymentEntity's fields), "cars" (second-hand cars and want-to-buy, CarTradingEntity's
 * fields), "trends" (events targetType 2 and demands targetType 3, FindActiveListResult's fields),
 * "eventApplies", "groups" / "groupClasses" / "groupApplies", "cityStores" (city search), "highwayConditions"
 * (road info; also read by the chat screen). Read from other parts: "users", the find part's "praises",
 * "comments", "shares" of a post, and the personal part's "collections" (an item's collectId). Lists page with
 * pageNo/pageSize (or cur_page/limit), newest first.
 */
final class HomeEndpoints {
    static final int STICK_QUOTA = 3;

    static void register(BackendServer server) {
        seed();
        // The home tab: its tabs, and the article lists of the featured/video tabs.
        server.on("api", "users/categoryInfo", r -> ok(store.all("homeTabs")));
        server.on("bao", "api/article/getlist", r -> ok(withPages(page(r, store.where("articles", a ->
                ("1".equals(r.param("chosen")) ? same(a.get("chosen"), "1") : true)
                        && (blank(r.param("cateId")) || same(a.get("cateId"), r.param("cateId")))), "cur_page", "limit"))));
        server.on("bao", "h5/article", r -> articlePage(found(store.byId("articles", r.param("id")))));
        server.on("api", "trends/queryActiveBySearchKey", r -> ok(page(r, store.where("articles",
                a -> contains(a.get("title"), r.param("searchKey"))), "cur_page", "limit")));

        // Recruitment and job applications.
        server.on("api", "userFollow/JobInfo", r -> {
            r.require("job", "salary", "location", "tele", "explanation", "type");
            Map<String, Object> user = r.requireUser();
            Map<String, Object> job = row();
            job.putAll(r.params());
            job.remove("token");
            job.put("user_id", String.valueOf(user.get("id")));
            job.putIfAbsent("userCompany", "");
            job.put("status", 1);
            job.put("jobInfoClick", 0);
            job.put("time", String.valueOf(System.currentTimeMillis()));
            synchronized (store) {
                long id = store.nextId();
                job.put("id", id);
                job.put("jobInfoId", id);
                job.put("url", "http://static.service.example/share/job/" + id);
                store.add("jobs", job);
            }
            return ok("发布成功");
        });
        server.on("api", "userFollow/getJobInfo", r -> ok(row("items", page(r, store.where("jobs", j ->
                (blank(r.param("userId")) ? same(j.get("status"), 1) : same(j.get("user_id"), r.param("userId")))
                        && (blank(r.param("type")) || same(j.get("type"), r.param("type")))
                        && contains(j.get("job"), r.param("job"))
                        && startsWith(j.get("areacode"), r.param("areacode"))
                        && salaryIn(j.get("salary"), r.param("minsalary"), r.param("maxsalary"))), "pageNo", "pageSize"))));
        server.on("api", "search/searchEmployment", r -> ok(row("items", page(r, store.where("jobs", j ->
                same(j.get("status"), 1) && (contains(j.get("job"), r.param("content"))
                        || contains(j.get("explanation"), r.param("content")))), "pageNo", "pageSize"))));
        server.on("api", "userFollow/updateJobInfoStatus", r -> {
            r.require("jobInfoId", "status");
            Map<String, Object> job = own(r, "jobs", "jobInfoId", "user_id");
            store.update(job, row("status", Integer.parseInt(r.param("status"))));
            return ok("提交成功");
        });
        server.on("api", "userFollow/jobInfoClick", r -> {
            r.require("jobInfoId");
            Map<String, Object> job = found(store.one("jobs", "jobInfoId", r.param("jobInfoId")));
            job.put("jobInfoClick", ((Number) job.get("jobInfoClick")).intValue() + 1);
            return ok("ok");
        });

        // Second-hand cars (category 1) and want-to-buy (category 2).
        server.on("api", "carTrading/insertCarPicture", r -> {
            r.requireUser();
            if (r.files().isEmpty()) throw new Fail(MISSING_FIELD, "请选择车辆图片");
            List<String> urls = new ArrayList<>();
            for (byte[] picture : r.files().values()) {
                urls.add(ModulesEndpoints.keep("car/" + store.nextId() + ".png", picture));
            }
            return ok(String.join(",", urls));
        });
        server.on("api", "carTrading/addCarTrading", r -> {
            r.require("type", "brand", "price", "tele");
            Map<String, Object> user = r.requireUser();
            Map<String, Object> car = row();
            car.putAll(r.params());
            car.remove("token");
            String pictures = r.param("carpicture", "");
            car.put("carpicture", pictures.isEmpty() ? new String[0] : pictures.split(","));
            car.put("publish_id", ((Number) user.get("id")).intValue());
            car.put("publish_time", String.valueOf(System.currentTimeMillis()));
            car.put("category", r.intParam("category", 1));
            car.put("status", 1);
            car.put("carTradingClick", 0);
            synchronized (store) {
                long id = store.nextId();
                car.put("id", id);
                car.put("carTradingId", id);
                car.put("url", "http://static.service.example/share/car/" + id);
                store.add("cars", car);
            }
            return ok("发布成功");
        });
        server.on("api", "carTrading/getCarTrading", r -> ok(row("items", page(r, store.where("cars", c ->
                (blank(r.param("userId")) ? same(c.get("status"), 1) : same(c.get("publish_id"), r.param("userId")))
                        && matches(c, r, "type", "brand", "horsepower", "actuator", "emission", "category")
                        && salaryIn(c.get("price"), r.param("minprice"), r.param("maxprice"))), "pageNo", "pageSize"))));
        server.on("api", "search/searchCarTrading", r -> ok(row("items", page(r, store.where("cars", c ->
                same(c.get("status"), 1) && (contains(c.get("headline"), r.param("content"))
                        || contains(c.get("brand"), r.param("content")) || contains(c.get("type"), r.param("content")))),
                "pageNo", "pageSize"))));
        server.on("api", "carTrading/updateCarTradingStatus", r -> {
            r.require("carTradingId", "status");
            Map<String, Object> car = own(r, "cars", "carTradingId", "publish_id");
            store.update(car, row("status", Integer.parseInt(r.param("status"))));
            return ok("提交成功");
        });
        server.on("api", "carTrading/carTradingClick", r -> {
            r.require("carTradingId");
            Map<String, Object> car = found(store.one("cars", "carTradingId", r.param("carTradingId")));
            car.put("carTradingClick", ((Number) car.get("carTradingClick")).intValue() + 1);
            return ok("ok");
        });

        // Events (targetType 2) and demands (targetType 3): published, searched, shown, applied for, closed.
        server.on("api", "trends/addActive", r -> {
            r.require("targetType", "content");
            Map<String, Object> user = r.requireUser();
            Map<String, Object> t = row();
            t.putAll(r.params());
            t.remove("token");
            int type = r.intParam("targetType", 0);
            if (type == 2) r.require("activityName", "eventTime", "address");
            if (type == 3) r.require("title");
            long now = System.currentTimeMillis() / 1000;
            String pictures = pictures(r);
            synchronized (store) {
                long id = store.nextId();
                t.putAll(row("id", id, "targetId", id, "publishId", id, "targetType", type, "status", 1,
                        "userId", user.get("id"), "trueName", user.get("truename"), "heading", user.get("heading"),
                        "company", user.get("company"), "authStatus", user.get("authenticationStatus"),
                        "createdAt", now, "eventTime", longParam(r, "eventTime", now), "isTop", r.intParam("isTop", 0),
                        "joinedCount", 0, "goodCount", 0, "forwardCount", 0, "commentCount", 0, "viewCount", 0,
                        "minPicture", pictures, "maxPicture", pictures,
                        "url", "http://static.service.example/share/trends/" + id));
                // The app sends the chosen range ("1-10"); the bean reads a number: its upper bound.
                if (type == 2) t.put("predictCount", Integer.parseInt(("0" + r.param("predictCount", "")).replaceAll("\\D+$", "").replaceAll("^.*\\D", "")));
                t.put("shareTitle", type == 2 ? r.param("activityName") : r.param("title", ""));
                t.put("shareContent", r.param("content"));
                store.add("trends", t);
            }
            return row("code", OK, "message", "发布成功", "data", "发布成功"); // the publishing screens show the message
        });
        server.on("api", "search/searchEvent", r -> ok(page(r, trends(2, r.param("name"), r.param("industryId")), "pageNo", "pageSize")));
        server.on("api", "search/searchDemand", r -> ok(page(r, trends(3, r.param("name"), r.param("industryId")), "pageNo", "pageSize")));
        server.on("api", "trends/queryDetail", r -> {
            r.require("targetId");
            Map<String, Object> t = found(store.one("trends", "targetId", r.param("targetId")));
            t.put("viewCount", ((Number) t.get("viewCount")).intValue() + 1);
            Map<String, Object> user = r.user();
            Map<String, Object> out = row();
            out.putAll(t);
            boolean applied = user != null && !store.where("eventApplies", a -> same(a.get("targetId"), t.get("targetId"))
                    && same(a.get("userId"), user.get("id"))).isEmpty();
            out.put("isApply", applied ? 1 : 2);
            out.put("isPraise", user != null && !store.where("praises", p -> same(p.get("targetId"), t.get("targetId"))
                    && same(p.get("userId"), user.get("id"))).isEmpty() ? 1 : 0);
            // The asker's collection row of this item (mine/collection/add keeps the item as collectId), 0 when none.
            out.put("collectId", user == null ? 0 : store.where("collections", c -> same(c.get("collectId"), t.get("targetId"))
                    && same(c.get("userId"), user.get("id")) && !same(c.get("type"), 1)).stream().map(c -> c.get("id")).findFirst().orElse(0L));
            return ok(out);
        });
        server.on("api", "trends/updateDemand", r -> {
            r.require("targetId");
            Map<String, Object> t = own(r, "trends", "targetId", "userId");
            Map<String, Object> changes = row();
            for (String k : new String[]{"title", "content", "categoryId", "status", "closeReason", "minPicture", "maxPicture"}) {
                if (r.param(k) != null) changes.put(k, k.equals("status") || k.equals("categoryId") ? r.intParam(k, 0) : r.param(k));
            }
            store.update(t, changes);
            return ok("修改成功");
        });
        server.on("api", "trends/addEventApply", r -> {
            r.require("activityId");
            Map<String, Object> user = r.requireUser();
            Map<String, Object> event = found(store.one("trends", "targetId", r.param("activityId")));
            if (!store.where("eventApplies", a -> same(a.get("targetId"), event.get("targetId"))
                    && same(a.get("userId"), user.get("id"))).isEmpty()) {
                throw new Fail(MISSING_FIELD, "您已报名");
            }
            store.add("eventApplies", row("targetId", event.get("targetId"), "userId", user.get("id"),
                    "trueName", user.get("truename"), "heading", user.get("heading"), "company", user.get("company"),
                    "authStatus", user.get("authenticationStatus")));
            event.put("joinedCount", ((Number) event.get("joinedCount")).intValue() + 1);
            return ok("报名成功");
        });
        server.on("api", "trends/queryEventApply", r -> {
            r.require("targetId");
            return ok(page(r, store.where("eventApplies", "targetId", r.param("targetId")), "pageNo", "pageSize"));
        });
        // The praise, comment and share lists of an event's or demand's detail, from the find part's tables.
        server.on("api", "trends/queryAllPraise", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : newestFirst(store.where("praises", "targetId", r.param("targetId")))) {
                out.add(person(p.get("userId"), "avatar", "trueName"));
            }
            return ok(out);
        });
        server.on("api", "trends/queryAllShare", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> sh : newestFirst(store.where("shares", "targetId", r.param("targetId")))) {
                Map<String, Object> v = person(sh.get("userId"), "avatar", "trueName");
                v.putAll(row("shareId", sh.get("id"), "targetId", sh.get("targetId"), "targetType", sh.get("targetType"),
                        "createdAt", sh.get("createdAt")));
                out.add(v);
            }
            return ok(out);
        });
        server.on("api", "trends/queryAllComment", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(store.where("comments", x -> same(x.get("targetId"), r.param("targetId"))
                    && x.get("pid") == null))) {
                List<Map<String, Object>> replies = new ArrayList<>();
                for (Map<String, Object> x : store.where("comments", "pid", c.get("id"))) replies.add(commentView(x));
                Map<String, Object> v = commentView(c);
                v.put("objectList", replies);
                out.add(v);
            }
            return ok(out);
        });
        server.on("api", "trends/queryStickRecord", r -> {
            Map<String, Object> user = r.requireUser();
            return ok(row("deCount", sticksLeft(user, 3), "dyCount", sticksLeft(user, 1), "evCount", sticksLeft(user, 2),
                    "stickUrl", "0", "authStatus", user.get("authenticationStatus")));
        });
        server.on("api", "trends/stick", r -> stick(r, 1));
        server.on("api", "trends/cancelStick", r -> stick(r, 0));

        // Groups ("herds"), people and city search.
        server.on("api", "group/classList", r -> ok(store.all("groupClasses")));
        server.on("api", "search/searchGroup", r -> ok(row("items", page(r, store.where("groups", g ->
                (blank(r.param("groupClass")) || same(g.get("groupClass"), r.param("groupClass")))
                        && contains(g.get("name"), r.param("name"))), "pageNo", "pageSize"))));
        server.on("api", "group/groupInfo", r -> {
            r.require("groupId");
            Map<String, Object> g = found(store.byId("groups", r.param("groupId")));
            Map<String, Object> user = r.user();
            boolean member = user != null && !store.where("groupApplies", a -> same(a.get("groupId"), g.get("id"))
                    && same(a.get("userId"), user.get("id"))).isEmpty();
            List<Map<String, Object>> admins = new ArrayList<>();
            Map<String, Object> owner = store.byId("users", g.get("ownerId"));
            if (owner != null) {
                admins.add(row("userId", String.valueOf(owner.get("id")), "userName", owner.get("truename"),
                        "imageHead", owner.get("heading"), "company", owner.get("company"),
                        "authenticationStatus", owner.get("authenticationStatus")));
            }
            return ok(row("group", g, "groupPurview", row("isTop", 0, "msgType", 3, "isGroupUser", member ? 1 : 0,
                    "isManageGroup", user != null && same(g.get("ownerId"), user.get("id")) ? 1 : 0),
                    "groupAdministrator", admins));
        });
        server.on("api", "group/addGroupApply", r -> {
            r.require("groupId");
            Map<String, Object> user = r.requireUser();
            Map<String, Object> g = found(store.byId("groups", r.param("groupId")));
            if (store.where("groupApplies", a -> same(a.get("groupId"), g.get("id")) && same(a.get("userId"), user.get("id"))).isEmpty()) {
                if (((Number) g.get("currentGroupPeople")).intValue() >= ((Number) g.get("maxGroupPeople")).intValue()) {
                    throw new Fail(MISSING_FIELD, "群已满员");
                }
                store.add("groupApplies", row("groupId", g.get("id"), "userId", user.get("id"), "resource", r.param("resource", "")));
                g.put("currentGroupPeople", ((Number) g.get("currentGroupPeople")).intValue() + 1);
            }
            return ok("已加入");
        });
        server.on("api", "search/searchUser", r -> {
            List<Map<String, Object>> people = new ArrayList<>();
            for (Map<String, Object> u : page(r, store.where("users", u -> !same(u.get("registerStatus"), 1)
                    && contains(u.get("truename"), r.param("name"))
                    && (blank(r.param("industryId")) || same(u.get("industryId"), r.param("industryId")))), "pageNo", "pageSize")) {
                people.add(row("userId", ((Number) u.get("id")).intValue(), "name", u.get("truename"), "heading", u.get("heading"),
                        "company", u.get("company"), "authStatus", u.get("authenticationStatus")));
            }
            return ok(row("items", people));
        });
        server.on("bao", "api/city/searchlist", r -> ok(row("data", page(r, store.where("cityStores",
                s -> contains(s.get("name"), r.param("name"))), "cur_page", "limit"))));

        // Road info for the road-condition groups, and the poll of the two services.
        server.on("api", "queryHighwayCondition/addHighwayConditon", r -> {
            r.require("groupId");
            if (blank(r.param("content")) && blank(r.param("warm_prompt"))) throw new Fail(MISSING_FIELD, "路况信息为空");
            r.requireUser();
            Map<String, Object> c = row();
            c.putAll(r.params());
            c.remove("token");
            c.put("status", 1);
            c.put("groupId", r.intParam("groupId", 0));
            c.put("time", System.currentTimeMillis());
            synchronized (store) {
                long id = store.nextId();
                c.put("id", id);
                c.put("messageId", id);
                store.add("highwayConditions", c);
            }
            return ok("发布成功");
        });
        server.on("api", "queryHighwayCondition/highwayConditon", r -> ok(newestFirst(store.where("highwayConditions",
                c -> (blank(r.param("status")) || same(c.get("status"), r.param("status")))
                        && (blank(r.param("groupId")) || same(c.get("groupId"), r.param("groupId")))))));
    }

    /** The tabs and group classes a fresh server has: the app has no screen that makes them. */
    private static void seed() {
        synchronized (store) {
            if (!store.all("homeTabs").isEmpty()) return;
            store.add("homeTabs", row("title", "精选", "style", "chosen", "url", "", "chosen", "1", "cateId", ""));
            store.add("homeTabs", row("title", "招聘", "style", "recruit", "url", "", "chosen", "", "cateId", ""));
            store.add("homeTabs", row("title", "二手车", "style", "secondhand", "url", "", "chosen", "", "cateId", ""));
            for (String name : new String[]{"本地", "行业交流", "合作", "投资"}) {
                store.add("groupClasses", row("name", name));
            }
        }
    }

    /** The article rows, each with the address of its page (view_url): the stand-in's h5/article for one stored without. */
    private static List<Map<String, Object>> withPages(List<Map<String, Object>> articles) {
        for (Map<String, Object> a : articles) {
            if (blank(Objects.toString(a.get("view_url"), null))) a.put("view_url", "http://bao.service.example/h5/article?id=" + a.get("id"));
        }
        return articles;
    }

    /** An article's page: its title, date, text and pictures, from its row. */
    private static String articlePage(Map<String, Object> a) {
        StringBuilder pictures = new StringBuilder();
        JsonElement urls = GSON.toJsonTree(a.get("pic_urls"));
        if (urls.isJsonArray()) for (JsonElement url : urls.getAsJsonArray()) pictures.append("<img src=\"").append(url.getAsString()).append("\">");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + a.get("title") + "</title></head><body><h1>"
                + a.get("title") + "</h1><p>" + Objects.toString(a.get("release_time"), "") + "</p><p>"
                + Objects.toString(a.get("content"), "") + "</p>" + pictures + "</body></html>";
    }

    /** The user's name, company, avatar and auth status under the keys the list beans read. */
    private static Map<String, Object> person(Object userId, String avatarKey, String nameKey) {
        Map<String, Object> u = store.byId("users", userId);
        if (u == null) u = row("id", userId);
        return row("userId", u.get("id"), nameKey, PersonalEndpoints.name(u), "company", u.get("company"),
                avatarKey, u.get("heading"), "authStatus", PersonalEndpoints.authStatus(u));
    }

    private static Map<String, Object> commentView(Map<String, Object> c) {
        Map<String, Object> v = person(c.get("userId"), "avatar", "userName");
        v.putAll(row("commentId", String.valueOf(c.get("id")), "content", c.get("content"), "createdAt", c.get("createdAt"),
                "type", c.get("type"), "pname", c.get("pname"), "puserId", c.get("puserId")));
        return v;
    }

    /** Pins a user may still use on one kind of post (STICK_QUOTA each), as the app shows them; "已用完" at none. */
    private static String sticksLeft(Map<String, Object> user, int targetType) {
        int used = store.where("trends", t -> same(t.get("userId"), user.get("id")) && same(t.get("isTop"), 1)
                && same(t.get("targetType"), targetType)).size();
        return used >= STICK_QUOTA ? "已用完" : String.valueOf(STICK_QUOTA - used);
    }

    private static Map<String, Object> stick(Request r, int isTop) {
        r.require("targetId");
        Map<String, Object> t = own(r, "trends", "targetId", "userId");
        store.update(t, row("isTop", isTop));
        return ok(isTop == 1 ? "置顶成功" : "已取消置顶");
    }

    private static List<Map<String, Object>> trends(int type, String name, String industryId) {
        return store.where("trends", t -> same(t.get("targetType"), type) && same(t.get("status"), 1)
                && (contains(t.get("title"), name) || contains(t.get("activityName"), name))
                && (blank(industryId) || same(t.get("categoryId"), industryId)));
    }

    /** The row whose key field has the request's value and that the logged-in user published. */
    private static Map<String, Object> own(Request r, String table, String key, String ownerField) {
        Map<String, Object> user = r.requireUser();
        Map<String, Object> row = found(store.one(table, key, r.param(key)));
        if (!same(row.get(ownerField), user.get("id"))) throw new Fail(MISSING_FIELD, "只能修改自己发布的信息");
        return row;
    }

    private static Map<String, Object> found(Map<String, Object> row) {
        if (row == null) throw new Fail(MISSING_FIELD, "信息不存在");
        return row;
    }

    /** One page (1-based) of the rows, newest first. */
    private static List<Map<String, Object>> page(Request r, List<Map<String, Object>> rows, String pageKey, String sizeKey) {
        List<Map<String, Object>> sorted = newestFirst(rows);
        int size = Math.max(1, r.intParam(sizeKey, 20)), from = (Math.max(1, r.intParam(pageKey, 1)) - 1) * size;
        return from >= sorted.size() ? new ArrayList<>() : new ArrayList<>(sorted.subList(from, Math.min(sorted.size(), from + size)));
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong((Map<String, Object> m) -> ((Number) m.get("id")).longValue()).reversed());
        return out;
    }

    /** The uploaded pictures, kept, as the JSON object the app reads ({"pic0": url, ...}); "" without any. */
    static String pictures(Request r) {
        Map<String, Object> pics = row();
        for (byte[] picture : r.files().values()) pics.put("pic" + pics.size(), ModulesEndpoints.keep("trends/" + store.nextId() + ".png", picture));
        return pics.isEmpty() ? "" : GSON.toJson(pics);
    }

    private static long longParam(Request r, String name, long def) {
        try {
            return Long.parseLong(r.param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static boolean matches(Map<String, Object> row, Request r, String... fields) {
        for (String f : fields) if (!blank(r.param(f)) && !same(row.get(f), r.param(f))) return false;
        return true;
    }

    /** A number-like value (e.g. "5000", "3000-5000") within the bounds; blank bounds or no number pass. */
    private static boolean salaryIn(Object value, String min, String max) {
        String digits = value == null ? "" : String.valueOf(value).replaceAll("^\\D*(\\d+(\\.\\d+)?).*$", "$1");
        if (!digits.matches("\\d+(\\.\\d+)?")) return true;
        double v = Double.parseDouble(digits);
        try {
            return (blank(min) || v >= Double.parseDouble(min)) && (blank(max) || v <= Double.parseDouble(max));
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private static boolean contains(Object value, String part) {
        return blank(part) || value != null && String.valueOf(value).contains(part);
    }

    private static boolean startsWith(Object value, String prefix) {
        return blank(prefix) || value != null && String.valueOf(value).startsWith(prefix);
    }

    private static boolean same(Object a, Object b) {
        return Store.same(a, b);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
