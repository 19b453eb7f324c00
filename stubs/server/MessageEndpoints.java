/*
 * Registers handlers on the given BackendServer under the api, im, bao and hb services. Most
 * handlers take the logged-in user from requireUser, read request parameters, then read or change
 * rows in the shared static store and answer through ok, or throw Fail with a code to refuse. The
 * group and member helpers throw NOT_FOUND when the group or membership row is missing, so the
 * endpoints that call them stop before changing anything. register seeds the festivals table only
 * when it is empty, so calling it again adds no duplicate festivals.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.BackendServer.*;

/**
 * Backend stand-in: the endpoints of the message part (friends and friend requests, phone-book
 * import, groups and their members, customers, care records, business cards, red packets).
 * Tables: "friendApplies" (fromId, toId, status 0 open / 1 ignored / 2 agreed, resource),
 * "friends" (userId, friendId, one row each way), "groups" (name, image, ownerId),
 * "groupUsers" (groupId, userId, role 1 owner / 2 manager / 3 member, banTalkStatus, banTalkTime),
 * "customers" (ownerId and the customer fields), "careRecords" (ownerId, type, content, customerIds),
 * "cards" (ownerId and the card fields), "redPackets" (senderId, payAmount, redCnt, redType, groupId; paid from
 * the sender's balance).
 * Lists answer what was stored for the logged-in user.
 */
final class MessageEndpoints {
    /** The group or member asked for does not exist: a code the app gives no other meaning. */
    static final int NOT_FOUND = 1010;
    /** The user runs no store (customer care shows no coupon tab then). */
    static final int NO_STORE = 1020;
    /** Too few SMS left for a coupon care by SMS: the app offers to buy SMS. */
    static final int SMS_SHORT = 1031;
    /** Members a group may hold. */
    static final int MAX_GROUP_PEOPLE = 500;
    /** Care records a page of the maintenance records holds. */
    static final int RECORDS_PAGE = 20;

    static void register(BackendServer server) {
        // Festivals for festival care: seeded, as the app has no way to create them.
        if (store.all("festivals").isEmpty()) {
            store.add("festivals", row("name", "春节", "date", "2027-02-06"));
            store.add("festivals", row("name", "中秋节", "date", "2027-09-15"));
            store.add("festivals", row("name", "国庆节", "date", "2027-10-01"));
        }
        // ---- friends
        server.on("api", "friends/list", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : store.where("friends", "userId", me.get("id"))) {
                Map<String, Object> u = store.byId("users", f.get("friendId"));
                if (u != null) out.add(contactView(u, me));
            }
            // The address book comes sorted by the pinyin of the names, as the list shows it under letter headers.
            out.sort(java.util.Comparator.comparing(c -> String.valueOf(c.get("trueName")), java.text.Collator.getInstance(java.util.Locale.CHINA)));
            return ok(out);
        });
        server.on("api", "friends/applyAdd", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("fid");
            if (store.byId("users", r.param("fid")) == null) throw new Fail(UNKNOWN_USER, "该用户不存在");
            store.remove("friendApplies", a -> Store.same(a.get("fromId"), me.get("id")) && Store.same(a.get("toId"), r.param("fid")));
            store.add("friendApplies", row("fromId", me.get("id"), "toId", r.param("fid"), "status", 0,
                    "resource", r.intParam("resource", 1), "updatedAt", (int) (System.currentTimeMillis() / 1000)));
            ChatSocketServer.notify(r.param("fid"), GSON.toJson(row("action", "ws/system/notify", "type", "new_friend",
                    "payload", me.get("truename") + "请求添加你为好友")));
            return ok("申请已发送");
        });
        server.on("api", "friends/applyList", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : store.where("friendApplies", "toId", me.get("id"))) {
                Map<String, Object> u = store.byId("users", a.get("fromId"));
                if (u == null) continue;
                out.add(row("id", a.get("id"), "userId", u.get("id"), "name", u.get("name"), "trueName", u.get("truename"),
                        "company", u.get("company"), "heading", u.get("heading"), "authStatus", u.get("authenticationStatus"),
                        "status", a.get("status"), "resource", a.get("resource"), "updatedAt", a.get("updatedAt")));
            }
            return ok(out);
        });
        server.on("api", "friends/applyUpdate", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("id", "state");
            Map<String, Object> a = store.byId("friendApplies", r.param("id"));
            if (a == null || !Store.same(a.get("toId"), me.get("id"))) throw new Fail(NOT_FOUND, "申请不存在");
            a.put("status", Integer.parseInt(r.param("state")));
            if ("2".equals(r.param("state")) && store.where("friends", f -> Store.same(f.get("userId"), me.get("id"))
                    && Store.same(f.get("friendId"), a.get("fromId"))).isEmpty()) {
                store.add("friends", row("userId", me.get("id"), "friendId", a.get("fromId")));
                store.add("friends", row("userId", a.get("fromId"), "friendId", me.get("id")));
            }
            return ok("操作成功");
        });
        server.on("api", "friends/applyDelete", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("id");
            store.remove("friendApplies", a -> Store.same(a.get("id"), r.param("id")) && Store.same(a.get("toId"), me.get("id")));
            return ok("删除成功");
        });
        // The search screen's overview: a page (pageSize rows) of each kind whose name or title holds the word.
        server.on("api", "search/homePageSearch", r -> {
            String name = r.param("name", "");
            java.util.function.Predicate<Object> has = v -> v != null && String.valueOf(v).contains(name);
            List<Map<String, Object>> people = new ArrayList<>();
            for (Map<String, Object> u : PersonalEndpoints.page(r, store.where("users", u -> !Store.same(u.get("registerStatus"), 1) && has.test(u.get("truename"))))) {
                people.add(row("userId", ((Number) u.get("id")).intValue(), "name", u.get("truename"), "heading", u.get("heading"),
                        "company", u.get("company"), "authStatus", u.get("authenticationStatus")));
            }
            return ok(row("uList", people,
                    "gList", PersonalEndpoints.page(r, store.where("groups", g -> has.test(g.get("name")))),
                    "dyList", PersonalEndpoints.page(r, store.where("trends", t -> Store.same(t.get("targetType"), 1) && (has.test(t.get("title")) || has.test(t.get("content"))))),
                    "evList", PersonalEndpoints.page(r, store.where("trends", t -> Store.same(t.get("targetType"), 2) && (has.test(t.get("title")) || has.test(t.get("activityName"))))),
                    "articleModelList", PersonalEndpoints.page(r, store.where("articles", a -> has.test(a.get("title")))),
                    "carTrading", PersonalEndpoints.page(r, store.where("cars", c -> Store.same(c.get("status"), 1) && (has.test(c.get("headline")) || has.test(c.get("brand"))))),
                    "employment", PersonalEndpoints.page(r, store.where("jobs", j -> Store.same(j.get("status"), 1) && (has.test(j.get("job")) || has.test(j.get("explanation")))))));
        });
        // Phone-book import: each {contactName, mobile} comes back with the account behind the number:
        // status 1 not registered, 3 registered but no friend, 4 already a friend.
        server.on("api", "invite/add", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("data");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(r.param("data")).getAsJsonArray()) {
                String name = e.getAsJsonObject().has("contactName") ? e.getAsJsonObject().get("contactName").getAsString() : "";
                String mobile = e.getAsJsonObject().has("mobile") ? e.getAsJsonObject().get("mobile").getAsString().replace(" ", "") : "";
                Map<String, Object> u = store.one("users", "mobile", mobile);
                int status = u == null ? 1 : isFriend(me.get("id"), u.get("id")) ? 4 : 3;
                out.add(row("contactName", name, "mobile", mobile, "status", status, "userId", u == null ? 0 : u.get("id"),
                        "wqbName", u == null ? "" : u.get("truename"), "heading", u == null ? "" : u.get("heading")));
            }
            return ok(out);
        });
        server.on("api", "invite/update", r -> {
            r.requireUser();
            r.require("phone");
            return ok("邀请已发送");
        });

        // ---- groups
        server.on("api", "group/add", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("userIds");
            List<String> ids = new ArrayList<>();
            for (String id : r.param("userIds").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
            if (ids.isEmpty()) throw new Fail(MISSING_FIELD, "请选择群成员");
            StringBuilder name = new StringBuilder(String.valueOf(me.get("truename")));
            for (String id : ids) {
                Map<String, Object> u = store.byId("users", id);
                if (u != null && name.length() < 20) name.append("、").append(u.get("truename"));
            }
            Map<String, Object> g = store.add("groups", row("name", r.param("name", name.toString()), "image", "", "ownerId", me.get("id")));
            store.add("groupUsers", row("groupId", g.get("id"), "userId", me.get("id"), "role", 1, "banTalkStatus", 0, "banTalkTime", 0));
            for (String id : ids) {
                if (!Store.same(id, me.get("id"))) {
                    store.add("groupUsers", row("groupId", g.get("id"), "userId", id, "role", 3, "banTalkStatus", 0, "banTalkTime", 0));
                }
            }
            return ok(row("group", groupView(g)));
        });
        server.on("api", "group/list", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> gu : store.where("groupUsers", "userId", me.get("id"))) {
                Map<String, Object> g = store.byId("groups", gu.get("groupId"));
                if (g != null) out.add(row("id", g.get("id"), "name", g.get("name"), "image", g.get("image"), "role", gu.get("role")));
            }
            return ok(out);
        });
        server.on("api", "api/group/getMoreUser", r -> groupDetail(r));
        server.on("api", "api/group/getInfo", r -> groupDetail(r));
        server.on("api", "group/deleteGroupUser", r -> {
            r.requireUser();
            r.require("groupId", "id");
            Map<String, Object> g = group(r.param("groupId"));
            if (!store.remove("groupUsers", gu -> Store.same(gu.get("id"), r.param("id")) && Store.same(gu.get("groupId"), g.get("id")))) {
                throw new Fail(NOT_FOUND, "该群员不存在");
            }
            return ok(groupView(g));
        });
        // Ban / unban: the app sends groupID, memberList (one user id) and the minutes of the ban.
        server.on("api", "group/banGroupUserTalk", r -> {
            r.requireUser();
            r.require("groupID", "memberList", "minute");
            Map<String, Object> gu = member(r.param("groupID"), r.param("memberList"));
            gu.put("banTalkStatus", 1);
            gu.put("banTalkTime", r.intParam("minute", 0));
            return ok("禁言成功");
        });
        server.on("api", "group/removeBanGroupUserTalk", r -> {
            r.requireUser();
            r.require("groupID", "memberList");
            Map<String, Object> gu = member(r.param("groupID"), r.param("memberList"));
            gu.put("banTalkStatus", 0);
            gu.put("banTalkTime", 0);
            return ok("解除禁言成功");
        });
        // Managers: role 2 makes the members (ids) managers, role 3 plain members again.
        server.on("api", "group/changeGroupManagerRole", r -> {
            r.requireUser();
            r.require("groupId", "ids", "role");
            for (String id : r.param("ids").split(",")) {
                if (!id.trim().isEmpty()) member(r.param("groupId"), id.trim()).put("role", Integer.parseInt(r.param("role")));
            }
            return ok("设置成功");
        });
        server.on("api", "group/groupSimpleInfo", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("groupId");
            Map<String, Object> g = group(r.param("groupId"));
            return ok(row("name", g.get("name"), "heading", g.get("image"),
                    "currentGroupPeople", store.where("groupUsers", "groupId", g.get("id")).size(), "groupPurviewVo", purview(g, me)));
        });
        server.on("api", "group/initAddGroupMembers", r -> {
            r.requireUser();
            r.require("groupId");
            Map<String, Object> g = group(r.param("groupId"));
            List<Object> users = new ArrayList<>();
            for (Map<String, Object> gu : store.where("groupUsers", "groupId", g.get("id"))) users.add(gu.get("userId"));
            return ok(row("currentGroupPeople", users.size(), "maxGroupPeople", MAX_GROUP_PEOPLE, "users", users));
        });
        server.on("api", "group/addGroupMembers", r -> {
            r.requireUser();
            r.require("groupId", "userIds");
            Map<String, Object> g = group(r.param("groupId"));
            for (String id : r.param("userIds").split(",")) {
                if (id.trim().isEmpty() || store.byId("users", id.trim()) == null) continue;
                if (store.where("groupUsers", gu -> Store.same(gu.get("groupId"), g.get("id")) && Store.same(gu.get("userId"), id.trim())).isEmpty()) {
                    store.add("groupUsers", row("groupId", g.get("id"), "userId", id.trim(), "role", 3, "banTalkStatus", 0, "banTalkTime", 0));
                }
            }
            return ok("邀请成功");
        });

        // The IM service's default conversations (SealAction, from the contacts tab), in its own shape {code: 200, result}:
        // the groups and chat rooms the service is set up with, kept in "defaultConversations" (id, name, type "group" / "chatroom").
        server.on("im", "misc/default_conversation", r -> row("code", 200, "result", store.all("defaultConversations")));

        // ---- customers
        server.on("api", "customer/list", r -> ok(customers(r.requireUser())));
        server.on("api", "customer/listByTime", r -> ok(customers(r.requireUser())));
        server.on("api", "customer/add", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("realName", "mobile");
            Map<String, Object> c = row("ownerId", me.get("id"), "customerType", 2, "authStatus", 0, "heading", "");
            for (String k : new String[]{"realName", "sex", "birthday", "industryId", "company", "job", "district", "homeTown", "email", "mobile", "lable"}) {
                c.put(k, r.param(k, ""));
            }
            c.put("industryId", r.intParam("industryId", 0)); // HandAddCmDetailsBean reads a number; the app sends "" for none
            Map<String, Object> u = store.one("users", "mobile", r.param("mobile"));
            c.put("userId", u == null ? 0 : u.get("id"));
            c = store.add("customers", c);
            c.put("customerId", c.get("id"));
            return ok("添加成功");
        });
        server.on("api", "customer/batchAdd", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("userIds");
            for (String id : r.param("userIds").split(",")) {
                Map<String, Object> u = store.byId("users", id.trim());
                if (u == null || !store.where("customers", c -> Store.same(c.get("ownerId"), me.get("id")) && Store.same(c.get("userId"), u.get("id"))).isEmpty()) continue;
                Map<String, Object> c = store.add("customers", row("ownerId", me.get("id"), "userId", u.get("id"), "customerType", 1,
                        "realName", u.get("truename"), "company", u.get("company"), "heading", u.get("heading"), "mobile", u.get("mobile"),
                        "authStatus", u.get("authenticationStatus"), "birthday", ""));
                c.put("customerId", c.get("id"));
            }
            return ok("导入成功");
        });
        server.on("api", "customer/detail", r -> ok(customer(r)));
        server.on("api", "wqb/customer/update", r -> updateCustomer(r));
        server.on("api", "customer/update", r -> updateCustomer(r));
        server.on("api", "customer/delete", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("ids");
            // The app sends the ids comma-terminated ("42,").
            for (String id : r.param("ids").split(",")) {
                store.remove("customers", c -> Store.same(c.get("id"), id.trim()) && Store.same(c.get("ownerId"), me.get("id")));
            }
            return ok("删除成功");
        });
        server.on("api", "customer/holiday", r -> {
            r.requireUser();
            return ok(store.all("festivals"));
        });
        // Customer care asks whether the user runs a store (its name and id); 1020: no store, care without the coupon tab.
        server.on("bao", "api/store/storecheck", r -> {
            Map<String, Object> mine = store.one("stores", "userId", r.requireUser().get("id"));
            if (mine == null) throw new Fail(NO_STORE, "未开通门店");
            return ok(mine.get("store_name") + "," + mine.get("store_id"));
        });
        // The members of the user's store ("storeMembers": store_id, userId), as ChooseReceiverActivity reads them.
        server.on("bao", "api/member/getlist", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> mine = store.one("stores", "userId", me.get("id"));
            if (mine == null) throw new Fail(NO_STORE, "未开通门店");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : store.where("storeMembers", "store_id", mine.get("store_id"))) {
                Map<String, Object> u = store.byId("users", m.get("userId"));
                if (u != null) out.add(contactView(u, me));
            }
            return ok(out);
        });
        // Coupon care (FavorableFragment): kept as a care record of type 5; by SMS (send_type 1) it takes one of the
        // store's SMS per member, and 1031 (the app offers to buy SMS) when too few are left.
        server.on("api", "api/coupon/sendcoupon", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("uids", "store_id", "coupon_id", "send_type", "send_time");
            Map<String, Object> shop = store.one("stores", "store_id", r.param("store_id"));
            if (shop == null || !Store.same(shop.get("userId"), me.get("id"))) throw new Fail(NO_STORE, "未开通门店");
            List<String> names = new ArrayList<>();
            for (String id : r.param("uids").split(",")) {
                Map<String, Object> u = store.byId("users", id.trim());
                if (u != null) names.add(String.valueOf(u.get("truename")));
            }
            if ("1".equals(r.param("send_type"))) {
                int left = Integer.parseInt(String.valueOf(shop.get("sms_num")));
                if (left < names.size()) throw new Fail(SMS_SHORT, "短信条数不足，请先购买短信");
                shop.put("sms_num", left - names.size());
            }
            store.add("careRecords", row("ownerId", me.get("id"), "type", 5, "content", r.param("content", ""), "customerIds", r.param("uids"),
                    "count", names.size(), "names", String.join(",", names), "image", "", "startAtTime", r.param("send_time"),
                    "couponId", r.param("coupon_id"), "createTime", now()));
            return ok("发送成功");
        });
        // Care records: birthday (1), festival (2), timer (3), group message (4) and coupon (5) care.
        server.on("api", "wqb/customer/careAdd", r -> careAdd(r));
        server.on("api", "customer/careAdd", r -> careAdd(r));
        server.on("api", "customer/carelist", r -> {
            Map<String, Object> me = r.requireUser();
            List<Map<String, Object>> all = store.where("careRecords", "ownerId", me.get("id"));
            int from = Math.max(0, (r.intParam("page", 1) - 1) * RECORDS_PAGE);
            return ok(new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + RECORDS_PAGE, all.size()))));
        });
        server.on("api", "customer/careDelete", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("id");
            store.remove("careRecords", c -> Store.same(c.get("id"), r.param("id")) && Store.same(c.get("ownerId"), me.get("id")));
            return ok("删除成功");
        });

        // The user's subscribed cities (LocalActivity): "citySubscriptions" (userId, name, descr, head_pic, city_id, code).
        server.on("bao", "api/city/usercitylist", r -> ok(store.where("citySubscriptions", "userId", r.requireUser().get("id"))));

        // ---- business cards
        server.on("api", "card/list", r -> ok(store.where("cards", "ownerId", r.requireUser().get("id"))));
        server.on("api", "card/add", r -> {
            Map<String, Object> c = row("ownerId", r.requireUser().get("id"));
            c.putAll(r.params());
            return ok(String.valueOf(store.add("cards", c).get("id")));
        });
        server.on("api", "card/update", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("id");
            Map<String, Object> c = store.byId("cards", r.param("id"));
            if (c == null || !Store.same(c.get("ownerId"), me.get("id"))) throw new Fail(NOT_FOUND, "名片不存在");
            c.putAll(r.params());
            return ok("修改成功");
        });
        server.on("api", "card/delete", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("id");
            store.remove("cards", c -> Store.same(c.get("id"), r.param("id")) && Store.same(c.get("ownerId"), me.get("id")));
            return ok("删除成功");
        });

        // ---- red packets
        // The balance the red packets are paid from is the user's balance (the wallet's).
        server.on("api", "users/searchCharge", r -> ok(row("wqMoneyCharge", PersonalEndpoints.money(r.requireUser()))));
        server.on("hb", "red_packets/send", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("payAmount", "redCnt", "redType");
            double amount = PersonalEndpoints.positive(r.param("payAmount"));
            if (amount > PersonalEndpoints.num(me.get("balance"))) throw new Fail(PersonalEndpoints.REFUSED, "余额不足");
            me.put("balance", PersonalEndpoints.num(me.get("balance")) - amount);
            Map<String, Object> p = store.add("redPackets", row("senderId", me.get("id"), "payAmount", r.param("payAmount"),
                    "redCnt", Integer.parseInt(r.param("redCnt")), "redType", r.param("redType"), "groupId", r.param("groupId", ""),
                    "redTitle", r.param("redTitle", ""), "received", 0, "sendTime", System.currentTimeMillis()));
            p.put("outTradeNo", "RP" + p.get("id"));
            return ok(row("outTradeNo", p.get("outTradeNo"), "payAmount", p.get("payAmount"), "redCnt", p.get("redCnt")));
        });
    }

    /** A user as the contact list (SortContactBean) reads it. */
    private static Map<String, Object> contactView(Map<String, Object> u, Map<String, Object> me) {
        boolean customer = !store.where("customers", c -> Store.same(c.get("ownerId"), me.get("id")) && Store.same(c.get("userId"), u.get("id"))).isEmpty();
        return row("id", u.get("id"), "userId", u.get("id"), "trueName", u.get("truename"), "company", u.get("company"),
                "heading", u.get("heading"), "authStatus", u.get("authenticationStatus"), "mobile", u.get("mobile"), "isCustomer", customer ? 1 : 0);
    }

    private static boolean isFriend(Object userId, Object friendId) {
        return !store.where("friends", f -> Store.same(f.get("userId"), userId) && Store.same(f.get("friendId"), friendId)).isEmpty();
    }

    private static Map<String, Object> group(String id) {
        Map<String, Object> g = store.byId("groups", id);
        if (g == null) throw new Fail(NOT_FOUND, "该群不存在");
        return g;
    }

    private static Map<String, Object> member(String groupId, String userId) {
        Map<String, Object> g = group(groupId);
        Map<String, Object> gu = null;
        for (Map<String, Object> m : store.where("groupUsers", "groupId", g.get("id"))) if (Store.same(m.get("userId"), userId)) gu = m;
        if (gu == null) throw new Fail(NOT_FOUND, "该群员不存在");
        return gu;
    }

    /** The group as GroupDetail reads it (with its member count). */
    private static Map<String, Object> groupView(Map<String, Object> g) {
        return row("id", g.get("id"), "name", g.get("name"), "image", g.get("image"), "userId", g.get("ownerId"),
                "currentGroupPeople", store.where("groupUsers", "groupId", g.get("id")).size(), "flagStatus", 3,
                "maxGroupPeople", MAX_GROUP_PEOPLE, "banTalkStatus", 0);
    }

    /** GroupChatDetailEntity: the group, its members (GroupUserItem) and the asking user's rights. */
    private static Object groupDetail(Request r) {
        Map<String, Object> me = r.requireUser();
        r.require("groupId");
        Map<String, Object> g = group(r.param("groupId"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> gu : store.where("groupUsers", "groupId", g.get("id"))) {
            Map<String, Object> u = store.byId("users", gu.get("userId"));
            if (u == null) continue;
            items.add(row("id", gu.get("id"), "userId", u.get("id"), "groupId", g.get("id"), "role", gu.get("role"),
                    "userName", u.get("truename"), "userNickname", u.get("truename"), "imageHead", u.get("heading"), "company", u.get("company"),
                    "authStatus", u.get("authenticationStatus"), "banTalkStatus", gu.get("banTalkStatus"), "banTalkTime", gu.get("banTalkTime")));
        }
        return ok(row("group", groupView(g), "groupUser", row("items", items, "total", items.size()),
                "groupPurview", purview(g, me), "groupClasses", new ArrayList<>()));
    }

    /** GroupPurview of the asking user: isManageGroup is the member's role (1 owner, 2 manager, 3 member). */
    private static Map<String, Object> purview(Map<String, Object> g, Map<String, Object> me) {
        for (Map<String, Object> gu : store.where("groupUsers", "groupId", g.get("id"))) {
            if (Store.same(gu.get("userId"), me.get("id"))) {
                return row("isGroupUser", 1, "isManageGroup", gu.get("role"), "banTalkStatus", gu.get("banTalkStatus"),
                        "banTalkTime", gu.get("banTalkTime"), "userNickname", me.get("truename"));
            }
        }
        return row("isGroupUser", 0, "isManageGroup", 3, "banTalkStatus", 0, "banTalkTime", 0, "userNickname", me.get("truename"));
    }

    private static List<Map<String, Object>> customers(Map<String, Object> me) {
        return store.where("customers", "ownerId", me.get("id"));
    }

    private static Map<String, Object> customer(Request r) {
        Map<String, Object> me = r.requireUser();
        r.require("id");
        Map<String, Object> c = store.byId("customers", r.param("id"));
        if (c == null || !Store.same(c.get("ownerId"), me.get("id"))) throw new Fail(NOT_FOUND, "客户不存在");
        return c;
    }

    /** The hand-added customer's details as edited (HandAddCmDetailsActivity posts them to wqb/customer/update). */
    private static Object updateCustomer(Request r) {
        Map<String, Object> c = customer(r);
        for (String k : new String[]{"realName", "sex", "birthday", "industryId", "company", "job", "district", "homeTown", "email", "mobile", "lable"}) {
            if (r.param(k) != null) c.put(k, r.param(k));
        }
        return ok("修改成功");
    }

    private static Object careAdd(Request r) {
        Map<String, Object> me = r.requireUser();
        r.require("type", "content");
        String ids = r.param("customerIds", "");
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, Object> c = store.byId("customers", id.trim());
            if (c != null) names.add(String.valueOf(c.get("realName")));
        }
        // The pictures sent with it are kept and served back; the record's "image" lists their addresses.
        List<String> images = new ArrayList<>();
        for (byte[] picture : r.files().values()) images.add(ModulesEndpoints.keep("care/" + store.nextId() + ".png", picture));
        store.add("careRecords", row("ownerId", me.get("id"), "type", Integer.parseInt(r.param("type")), "content", r.param("content"),
                "customerIds", ids, "count", names.size(), "names", String.join(",", names), "image", String.join(",", images),
                "startAtTime", r.param("startAtTime", ""), "createTime", now()));
        return ok("发送成功");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private MessageEndpoints() {
    }
}
