package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.BackendServer.*;

/**
 * Backend stand-in: the endpoints of the order part (host "im": market orders and empty cars, system orders
 * through openCdApi, their flows and fees, bills; host "api": frozen funds, bill lookup, Alipay binding and
 * group announcements).
 * Tables: "marketOrders" (what order/apiAjaxAdd was sent: remark_2 "1" an empty car, else an order;
 * user_id the sender, receiptUserId the taker), "systemOrders" (paramJson of openCdApi _method 1; its
 * flow steps in "orderFlows", their remarks in "flowLogs"), "orderFees" (fees by ddid = order id),
 * "bills" (a market order taken into a system user's bills), "announcements", "aliAccounts".
 * Dates are answered as "yyyy-MM-dd HH:mm:ss" (the app's Gson pattern); a date the stand-in cannot read is
 * left out. Seeded, as the app has no way to create them: the dictionaries and firms of BoxListActivity's pickers.
 */
final class OrderEndpoints {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final Set<String> DATES = new HashSet<>(Arrays.asList("packTime", "publish_date", "ztime", "btime",
            "ctime", "createDate", "planDate", "actualDate", "pinmaiMarketJdate", "pinmaiMarketSdate", "receiptTime"));
    /** The flow steps every system order goes through. */
    private static final String[] FLOWS = {"接单", "提箱", "到厂", "装货", "进港"};

    static void register(BackendServer server) {
        seed();
        // ---- market orders and empty cars ----
        server.on("im", "order/apiAjaxAdd", r -> {
            r.require("userID");
            Map<String, Object> order = r.param("orderId") == null || r.param("orderId").isEmpty() ? null
                    : store.byId("marketOrders", r.param("orderId"));
            if (order == null) {
                order = store.add("marketOrders", row("id", String.valueOf(store.nextId()), "user_id", r.param("userID"),
                        "publish_date", now(), "order_status", "1", "receipt_status", "1", "appOrderImportUserLog", ""));
            }
            for (Map.Entry<String, String> e : r.params().entrySet()) {
                if (!e.getKey().equals("orderId") && !e.getKey().equals("userID")) order.put(e.getKey(), e.getValue());
            }
            return ok(new String[]{String.valueOf(order.get("id"))});
        });
        server.on("im", "order/queryOrderList", r -> ok(page(r, mine(r.param("userId"), false))));
        server.on("im", "order/queryNoCarList", r -> ok(page(r, mine(r.param("userId"), true))));
        server.on("im", "appjsonMarketContent", r -> {
            String keyword = r.param("keyword", "");
            List<Map<String, Object>> rows = store.where("marketOrders", o -> !"0".equals(o.get("order_status"))
                    && (keyword.isEmpty() || text(o.get("msgContent")).contains(keyword) || text(o.get("conpamy")).contains(keyword))
                    && matches(r, o, "boxType", "remark_1", "remark_2", "remark_4", "field2"));
            return ok(page(r, views(newest(rows))));
        });
        server.on("im", "app/getMyOrderList", r -> ok(page(r, views(newest(store.where("marketOrders", "receiptUserId", r.param("userId")))))));
        server.on("im", "order/queryByOrderId", r -> ok(view(marketOrder(r))));
        server.on("im", "order/queryOrderFeeByOrderId", r -> ok(fee(marketOrder(r))));
        server.on("im", "order/getOrderInfoByOrderId", r -> ok(view(marketOrder(r))));
        server.on("im", "app/refreshOrderFee", r -> ok(row("order", view(marketOrder(r)), "orderFee", fee(marketOrder(r)))));
        server.on("im", "api/getImOrderFee", r -> ok(row("order", view(marketOrder(r)), "orderFee", fee(marketOrder(r)))));
        server.on("im", "app/appMarketOrderTool", r -> { // an order taken into the user's own system ("转入")
            r.require("userId");
            Map<String, Object> o = marketOrder(r);
            if (text(o.get("appOrderImportUserLog")).contains(r.param("userId"))) throw new Fail(MISSING_FIELD, "已转入");
            o.put("appOrderImportUserLog", text(o.get("appOrderImportUserLog")) + r.param("userId") + ",");
            return ok();
        });
        server.on("im", "app/cancelOrder", r -> {
            marketOrder(r).put("order_status", "0");
            return ok("取消成功");
        });
        server.on("im", "api/orderTop", r -> {
            Map<String, Object> o = marketOrder(r);
            o.put("publish_date", now());
            return ok(new String[]{String.valueOf(o.get("id"))});
        });
        server.on("im", "api/checkOrderReceipt", r -> {
            Map<String, Object> o = marketOrder(r);
            if (!text(o.get("receiptUserId")).isEmpty()) throw new Fail(MISSING_FIELD, "该订单已被接单");
            return ok();
        });
        server.on("im", "order/receiptOrder", r -> {
            r.require("userId");
            Map<String, Object> o = marketOrder(r);
            if (!text(o.get("receiptUserId")).isEmpty()) throw new Fail(MISSING_FIELD, "该订单已被接单");
            o.put("receiptUserId", r.param("userId"));
            o.put("receipt_status", "2");
            o.put("receiptTime", now());
            store.add("bills", row("id", String.valueOf(store.nextId()), "ordersId", o.get("id"), "userId", r.param("userId"),
                    "xianggui", o.get("xianggui"), "imports", o.get("field2"), "address", o.get("address"), "orderField3", o.get("conpamy"),
                    "cphone", o.get("phone"), "marketChi", "2", "jiedanStatus", "1", "delFlag", "0", "createDate", now()));
            return ok("接单成功");
        });
        server.on("im", "api/getOrderNumber", r -> {
            List<Map<String, Object>> open = store.where("marketOrders", o -> !"0".equals(o.get("order_status")));
            int cars = 0, cash = 0, goods = 0;
            for (Map<String, Object> o : open) {
                if ("1".equals(o.get("remark_2"))) cars++;
                if ("1".equals(o.get("remark_1"))) cash++;
                if ("4".equals(o.get("field2"))) goods++;
            }
            return ok(row("allNum", open.size(), "nocarNum", cars, "moneyNum", cash, "bringGoodsNum", goods,
                    "platformNum", open.size() - cars, "flyNum", 0, "qqNum", 0));
        });
        server.on("im", "order/queryMyAllOrder", r -> ok(views(mine(r.param("userId"), false))));
        server.on("im", "order/matchingData", r -> {
            String user = r.param("userId", "");
            return ok(views(newest(store.where("marketOrders", o -> "1".equals(o.get("remark_2")) && !"0".equals(o.get("order_status"))
                    && !Store.same(o.get("user_id"), user)))));
        });
        // ---- system orders (openCdApi, chosen by _method) ----
        server.on("im", "order/openCdApi", OrderEndpoints::openCdApi);
        server.on("im", "order/openCdFlowApi", r -> ok(flows(json(r))));
        server.on("im", "order/saveCdOrder", r -> {
            JsonObject j = json(r);
            Map<String, Object> o = systemOrder(text(j.get("id")));
            for (Map.Entry<String, JsonElement> e : j.entrySet()) o.put(e.getKey(), value(e.getValue()));
            return ok();
        });
        server.on("im", "order/queryCdOrderFee", r -> ok(store.where("orderFees", "ddid", r.param("ddid", ""))));
        server.on("im", "order/addRwoDataFy", r -> {
            JsonObject fee = json(r);
            if (text(fee.get("ddid")).isEmpty()) throw new Fail(MISSING_FIELD, "订单不能为空");
            if (text(fee.get("xmu")).isEmpty()) throw new Fail(MISSING_FIELD, "请选择费用项目");
            Map<String, Object> stored = store.add("orderFees", map(fee));
            return ok(stored);
        });
        server.on("im", "order/queryDictList", r -> ok(store.where("dicts", d -> Store.same(d.get("type"), r.param("type", ""))
                && text(d.get("text")).contains(r.param("q", "")))));
        server.on("im", "order/getUserFirmList", r -> ok(store.where("firms", d -> text(d.get("firm")).contains(r.param("q", "")))));
        server.on("im", "order/getorderslist", r -> ok(store.where("dicts", "type", "shipCompany")));
        // ---- wallet and bills (host api) ----
        server.on("api", "mine/retrieveCashDepDetails", r -> {
            Map<String, Object> u = r.requireUser();
            double balance = PersonalEndpoints.num(u.get("balance")), frozen = PersonalEndpoints.num(u.get("frozenCapital"));
            List<Map<String, Object>> records = PersonalEndpoints.newest(store.where("accountRecords", "userId", u.get("id")));
            return ok(row("balance", String.format("%.2f", balance), "availableBalance", String.format("%.2f", balance - frozen),
                    "frozenCapital", String.format("%.2f", frozen), "records", PersonalEndpoints.page(r, records)));
        });
        server.on("api", "order/queryUserOrderById", r -> {
            r.require("orderId");
            Map<String, Object> rec = store.one("accountRecords", "bizId", r.param("orderId"));
            if (rec == null) throw new Fail(MISSING_FIELD, "订单不存在");
            return ok(row("orderNo", rec.get("bizId"), "tradeNo", rec.get("bizId"),
                    "orderType", (int) PersonalEndpoints.num(rec.getOrDefault("orderType", 1))));
        });
        server.on("api", "bankCard/bindingAliOrWx", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("channel", "openId");
            store.remove("aliAccounts", a -> Store.same(a.get("userId"), u.get("id")) && Store.same(a.get("channel"), r.param("channel")));
            store.add("aliAccounts", row("userId", u.get("id"), "channel", r.param("channel"), "openId", r.param("openId")));
            u.put("bindingStatus", 1);
            return ok(row("bindingStatus", "1"));
        });
        // ---- group announcements ----
        server.on("api", "group/queryAnnouncement", r -> {
            List<Map<String, Object>> rows = store.where("announcements", "group_id", r.param("group_id", ""));
            Collections.reverse(rows);
            return ok(PersonalEndpoints.page(r, rows));
        });
        server.on("api", "group/insertAnnouncement", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("group_id", "content");
            return ok(store.add("announcements", row("id", (int) store.nextId(), "group_id", r.param("group_id"),
                    "user_id", u.get("id"), "user_name", userName(String.valueOf(u.get("id"))), "heading", u.get("heading"),
                    "content", r.param("content"), "updatedAt", System.currentTimeMillis())));
        });
        server.on("api", "group/updateAnnouncement", r -> {
            r.requireUser();
            r.require("id", "content");
            Map<String, Object> a = store.byId("announcements", r.param("id"));
            if (a == null) throw new Fail(MISSING_FIELD, "公告不存在");
            a.put("content", r.param("content"));
            a.put("updatedAt", System.currentTimeMillis());
            return ok(a);
        });
        server.on("api", "group/deleteAnnouncement", r -> {
            r.requireUser();
            r.require("id");
            store.remove("announcements", a -> Store.same(a.get("id"), r.param("id")));
            return ok("删除成功");
        });
    }

    /** openCdApi: one URL for the system-order operations, told apart by _method. */
    private static Object openCdApi(Request r) {
        r.require("_method");
        JsonObject j = json(r);
        String user = r.param("userId", "");
        switch (r.param("_method")) {
            case "1": { // release a system order with its fees
                if (text(j.get("orderField3")).isEmpty()) throw new Fail(MISSING_FIELD, "请选择委托方");
                Map<String, Object> o = map(j);
                o.remove("feeArr");
                o.put("id", String.valueOf(store.nextId()));
                o.put("userId", user);
                o.put("state", "0");
                o.putIfAbsent("imports", "");
                o.put("createDate", now());
                store.add("systemOrders", o);
                if (j.has("feeArr")) {
                    for (JsonElement fee : j.getAsJsonArray("feeArr")) {
                        Map<String, Object> f = map(fee.getAsJsonObject());
                        f.put("ddid", o.get("id"));
                        store.add("orderFees", f);
                    }
                }
                for (int i = 0; i < FLOWS.length; i++) {
                    store.add("orderFlows", row("flowId", String.valueOf(store.nextId()), "ordersId", o.get("id"),
                            "flowName", FLOWS[i], "state", i == 0 ? "1" : "0", "planDate", null, "actualDate", null));
                }
                return ok(row("id", o.get("id")));
            }
            case "2": // the detail of one system order
                return ok(row("data", view(systemOrder(text(j.get("ordersId"))))));
            case "3": { // the user's system orders; itemType "1" all, "6" not dispatched, "7" dispatched, "5" stopped, "4" done
                String item = text(j.get("itemType"));
                String owner = text(j.get("userId")).isEmpty() ? user : text(j.get("userId"));
                List<Map<String, Object>> rows = store.where("systemOrders", o -> Store.same(o.get("userId"), owner)
                        && (item.isEmpty() || item.equals("1") || item.equals(itemType(o))));
                return ok(row("data", pageJson(j, views(newest(rows)))));
            }
            case "4":
                return ok(flows(j));
            case "5": { // a remark or picture on a flow step: _type "1" adds it, "3" deletes it
                Map<String, Object> log = map(j);
                if (text(log.get("flowId")).isEmpty()) throw new Fail(MISSING_FIELD, "流程不能为空");
                if ("3".equals(text(log.get("_type")))) {
                    store.remove("flowLogs", l -> Store.same(l.get("flowId"), log.get("flowId"))
                            && text(l.get("remake")).equals(text(log.get("remake"))) && text(l.get("fileUrl")).equals(text(log.get("fileUrl"))));
                    return ok();
                }
                log.remove("_type");
                log.put("createDate", now());
                log.put("createUserName", userName(user));
                store.add("flowLogs", log);
                return ok();
            }
            case "7": { // chiFenlei "1" dispatch, "4" the market; tagType "1" does it, "2" takes it back
                Map<String, Object> o = systemOrder(text(j.get("ordersId")));
                boolean undo = "2".equals(text(j.get("tagType")));
                if ("1".equals(text(j.get("chiFenlei")))) {
                    if (undo) {
                        o.put("state", "0");
                        return ok();
                    }
                    if (text(j.get("_sijiName")).isEmpty()) throw new Fail(MISSING_FIELD, "未选择做箱司机");
                    for (String k : new String[]{"_sijiName", "_sijiId", "_sijiMobile", "_orderField10", "_card1", "_userFenleiCheng"}) {
                        o.put(k.substring(1), text(j.get(k)));
                    }
                    o.put("state", "1");
                    return ok();
                }
                if (undo) {
                    o.put("qtState6", "0");
                    return ok();
                }
                Map<String, Object> m = store.add("marketOrders", row("id", String.valueOf(store.nextId()), "user_id", user,
                        "publish_date", now(), "order_status", "1", "remark_2", "2", "xianggui", o.get("xianggui"),
                        "conpamy", o.get("orderField3"), "phone", o.get("cphone"), "field2", o.get("imports"), "address", o.get("address"),
                        "remark_5", o.get("qu"), "msgContent", text(j.get("msgContent")), "sources_order_id", o.get("id")));
                o.put("qtState6", "1");
                o.put("pinmaiMarketSdate", now());
                return ok(row("data", view(m)));
            }
            case "8": { // a flow step done: the next one becomes current
                List<Map<String, Object>> steps = store.where("orderFlows", "ordersId", text(j.get("ordersId")));
                for (int i = 0; i < steps.size(); i++) {
                    if (Store.same(steps.get(i).get("flowId"), text(j.get("flowId")))) {
                        steps.get(i).put("state", "2");
                        steps.get(i).put("actualDate", now());
                        if (i + 1 < steps.size()) steps.get(i + 1).put("state", "1");
                    }
                }
                return ok();
            }
            case "9": { // bills: list, one, or accept (cruidType)
                String cruid = text(j.get("cruidType"));
                if (!text(j.get("_ordersChiId")).isEmpty()) {
                    Map<String, Object> b = store.byId("bills", text(j.get("_ordersChiId")));
                    if (b == null) throw new Fail(MISSING_FIELD, "账单不存在");
                    if (!text(j.get("_receiptUserId")).isEmpty()) b.put("jiedanStatus", "2");
                    return ok(row("data", view(b)));
                }
                String owner = text(j.get("userId")).isEmpty() ? user : text(j.get("userId"));
                return ok(row("data", pageJson(j, views(newest(store.where("bills", "userId", owner))))));
            }
            case "10": { // the system accounts bound to the user: the user's own
                return ok(row("data", Collections.singletonList(row("id", user, "userId", user,
                        "userName", userName(user), "bindStatus", "1"))));
            }
            case "11": { // stop a system order
                Map<String, Object> o = systemOrder(text(j.get("ordersId")));
                o.put("state", "2");
                o.put("zyuanyin", text(j.get("zyuanyin")));
                return ok();
            }
            default:
                throw new Fail(MISSING_FIELD, "_method 不支持");
        }
    }

    /** The list tab (itemType) an order's state puts it in: "0" confirmed, "1" dispatched, "2" stopped, others done. */
    private static String itemType(Map<String, Object> o) {
        String s = text(o.get("state"));
        return s.equals("0") ? "6" : s.equals("1") ? "7" : s.equals("2") ? "5" : "4";
    }

    /** Flow steps of a system order with their remarks, and the order's box line. */
    private static Map<String, Object> flows(JsonObject j) {
        String id = text(j.get("ordersId"));
        List<Map<String, Object>> steps = new ArrayList<>();
        for (Map<String, Object> step : store.where("orderFlows", "ordersId", id)) {
            Map<String, Object> s = view(step);
            List<Map<String, Object>> logs = new ArrayList<>();
            for (Map<String, Object> log : store.where("flowLogs", "flowId", step.get("flowId"))) logs.add(view(log));
            s.put("ordersFlowLogList", logs);
            steps.add(s);
        }
        Map<String, Object> o = store.byId("systemOrders", id);
        return row("KEY_FLOW_LIST", steps, "ordersChi", o == null ? null : view(o));
    }

    private static Map<String, Object> systemOrder(String id) {
        Map<String, Object> o = store.byId("systemOrders", id);
        if (o == null) throw new Fail(MISSING_FIELD, "订单不存在");
        return o;
    }

    /** The fee fields of a market order (what the release form sent). */
    private static Map<String, Object> fee(Map<String, Object> o) {
        Map<String, Object> fee = new LinkedHashMap<>();
        for (String k : new String[]{"ofTemp1", "ofTemp2", "doorPointFee", "containerStuffingCharge", "entryFee", "overweightCost",
                "waitingChargeExceedHour", "waitingChargeExceedHourFee", "waitingCharge", "noShowChargeFee", "otherFee"}) {
            fee.put(k, o.get(k));
        }
        return fee;
    }

    private static Map<String, Object> marketOrder(Request r) {
        r.require("orderId");
        Map<String, Object> o = store.byId("marketOrders", r.param("orderId"));
        if (o == null) throw new Fail(MISSING_FIELD, "订单不存在");
        return o;
    }

    /** The user's open orders (remark_2 "2") or empty cars (remark_2 "1"), newest first. */
    private static List<Map<String, Object>> mine(String user, boolean cars) {
        return views(newest(store.where("marketOrders", o -> Store.same(o.get("user_id"), user) && !"0".equals(o.get("order_status"))
                && "1".equals(o.get("remark_2")) == cars)));
    }

    /** Each named parameter that is sent non-empty must equal the row's field. */
    private static boolean matches(Request r, Map<String, Object> o, String... names) {
        for (String n : names) {
            String v = r.param(n, "");
            if (!v.isEmpty() && !Store.same(o.get(n), v)) return false;
        }
        return true;
    }

    private static String userName(String id) {
        Map<String, Object> u = store.byId("users", id);
        if (u == null) return "";
        for (String k : new String[]{"trueName", "truename", "name"}) if (!text(u.get(k)).isEmpty()) return text(u.get(k));
        return "";
    }

    /** paramJson as an object (empty when none was sent). */
    private static JsonObject json(Request r) {
        String p = r.param("paramJson");
        try {
            return p == null || p.isEmpty() ? new JsonObject() : JsonParser.parseString(p).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(MISSING_FIELD, "paramJson 格式有误");
        }
    }

    private static Map<String, Object> map(JsonObject j) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : j.entrySet()) m.put(e.getKey(), value(e.getValue()));
        return m;
    }

    private static Object value(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        return GSON.fromJson(e, Object.class);
    }

    private static String text(Object o) {
        if (o instanceof JsonElement) return ((JsonElement) o).isJsonNull() ? "" : ((JsonElement) o).getAsString();
        return o == null ? "" : String.valueOf(o);
    }

    private static String now() {
        return new SimpleDateFormat(PATTERN).format(new Date());
    }

    /** A copy of the row with its dates in the app's pattern (an unreadable date is left out). */
    private static Map<String, Object> view(Map<String, Object> row) {
        Map<String, Object> v = new LinkedHashMap<>(row);
        for (String k : DATES) {
            if (!v.containsKey(k) || v.get(k) == null) continue;
            String d = date(text(v.get(k)));
            if (d == null) v.remove(k);
            else v.put(k, d);
        }
        if (v.get("packTime") != null) v.put("packTimeStr", text(v.get("packTime")).substring(0, 10));
        return v;
    }

    private static List<Map<String, Object>> views(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(view(r));
        return out;
    }

    private static String date(String s) {
        for (String p : new String[]{PATTERN, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                return new SimpleDateFormat(PATTERN).format(f.parse(s.trim()));
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        rows.sort((a, b) -> Double.compare(PersonalEndpoints.num(b.get("id")), PersonalEndpoints.num(a.get("id"))));
        return rows;
    }

    /** Page "page" or "pageNo" (from 1) of "pageSize" rows (default: all). */
    private static List<Map<String, Object>> page(Request r, List<Map<String, Object>> rows) {
        return slice(r.intParam("page", r.intParam("pageNo", 1)), r.intParam("pageSize", Integer.MAX_VALUE), rows);
    }

    private static List<Map<String, Object>> pageJson(JsonObject j, List<Map<String, Object>> rows) {
        int no = 1, size = Integer.MAX_VALUE;
        try {
            if (j.has("pageNo")) no = Integer.parseInt(text(j.get("pageNo")));
            if (j.has("pageSize")) size = Integer.parseInt(text(j.get("pageSize")));
        } catch (NumberFormatException e) {
            // the whole list
        }
        return slice(no, size, rows);
    }

    private static List<Map<String, Object>> slice(int no, int size, List<Map<String, Object>> rows) {
        long from = (long) (Math.max(1, no) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList((int) from, (int) Math.min(rows.size(), from + size)));
    }

    private static void seed() {
        synchronized (store) {
            if (!store.all("dicts").isEmpty()) return;
            String[][] dicts = {{"xianggui", "20GP"}, {"xianggui", "40GP"}, {"xianggui", "40HQ"},
                    {"FEE_TYPE", "运费"}, {"FEE_TYPE", "提箱费"}, {"FEE_TYPE", "港杂费"}, {"gangkou", "宁波港"}, {"gangkou", "上海港"},
                    {"inportarea", "北仑码头"}, {"boxarea", "北仑堆场"}, {"oneDai", "一贷到底"},
                    {"shipCompany", "中远海运"}, {"shipCompany", "马士基"}};
            for (String[] d : dicts) {
                Map<String, Object> row = row("id", String.valueOf(store.nextId()), "type", d[0], "text", d[1]);
                if (d[0].equals("shipCompany")) row.put("shipCompany", d[1]);
                store.add("dicts", row);
            }
            store.add("firms", row("id", String.valueOf(store.nextId()), "firm", "宁波远航物流", "firmName", "宁波远航物流",
                    "name", "王经理", "mobile", "13800000001", "phone", "13800000001", "cartou", "浙B12345", "card1", "BK001"));
        }
    }
}
