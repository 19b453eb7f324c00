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
 * flow steps, and a taken market order's, in "orderFlows" by ordersId, their remarks in "flowLogs"), "orderFees" (fees by ddid = order id),
 * "bills" (a market order taken: userId the taker, sendUserId the sender, relationOrderid the market order),
 * "announcements", "aliAccounts". Order and bill numbers (tnumber) are given here, as the app sends none.
 * Dates are answered as "yyyy-MM-dd HH:mm:ss" (the app's Gson pattern); a date the stand-in cannot read is
 * left out. Seeded, as the app has no way to create them: the dictionaries, firms and ships of BoxListActivity's pickers.
 */
final class OrderEndpoints {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final Set<String> DATES = new HashSet<>(Arrays.asList("packTime", "publish_date", "ztime", "btime",
            "ctime", "createDate", "planDate", "actualDate", "pinmaiMarketJdate", "pinmaiMarketSdate", "receiptTime"));
    /** The flow steps every system order and every taken market order goes through. */
    private static final String[] FLOWS = {"已接单", "已提箱", "已到厂", "已装货", "进港"};

    static void register(BackendServer server) {
        seed();
        OceanEndpoints.register(server); // the ocean screens' own endpoints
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
                    && matches(r, o, "boxType", "remark_1", "remark_2", "remark_3", "remark_4", "field2"));
            return ok(page(r, views(newest(rows))));
        });
        server.on("im", "app/getMyOrderList", r -> { // itemType "8" the orders I sent, "9" my empty cars, else those and the ones I took
            String user = r.param("userId", ""), item = r.param("itemType", "");
            return ok(page(r, views(newest(store.where("marketOrders", o -> !"0".equals(o.get("order_status"))
                    && (item.equals("8") || item.equals("9") ? Store.same(o.get("user_id"), user) && "1".equals(o.get("remark_2")) == item.equals("9")
                    : Store.same(o.get("user_id"), user) || Store.same(o.get("receiptUserId"), user))
                    && matches(r, o, "boxType", "remark_1", "remark_2", "remark_4", "field2"))))));
        });
        server.on("im", "order/queryByOrderId", r -> ok(view(marketOrder(r))));
        server.on("im", "order/queryOrderFeeByOrderId", r -> ok(fee(marketOrder(r))));
        server.on("im", "order/getOrderInfoByOrderId", r -> ok(row("data", view(marketOrder(r))))); // the share: the order one level down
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
        server.on("im", "api/checkOrderReceipt", r -> { // answered, with "success" true while the order is free
            Map<String, Object> answer = ok();
            answer.put("success", text(marketOrder(r).get("receiptUserId")).isEmpty());
            return answer;
        });
        server.on("im", "order/receiptOrder", r -> {
            r.require("userId");
            Map<String, Object> o = marketOrder(r);
            if (!text(o.get("receiptUserId")).isEmpty()) throw new Fail(MISSING_FIELD, "该订单已被接单");
            o.put("receiptUserId", r.param("userId"));
            o.put("receipt_status", "2");
            o.put("receiptTime", now());
            String taker = r.param("userId"), sender = text(o.get("user_id")), id = String.valueOf(store.nextId());
            store.add("bills", row("id", id, "ordersId", o.get("id"), "relationOrderid", o.get("id"), "relationMarketId", o.get("id"),
                    "userId", taker, "jiedanUserId", taker, "jiedanUserRelationId", taker, "jiedanUserName", userName(taker),
                    "sendUserId", sender, "sendUserRelationId", sender, "sendUserName", userName(sender),
                    "tnumber", text(o.get("tnumber")).isEmpty() ? "TD" + id : o.get("tnumber"), "xianggui", o.get("xianggui"),
                    "imports", text(o.get("field2")), "address", o.get("address"), "orderField3", o.get("conpamy"), "cphone", o.get("phone"),
                    "startAreaName", first(o, "orderTemp8", "order_staart_id"), "qu", first(o, "remark_5", "order_stop_id"),
                    "ztime", o.get("packTime"), "packingRemarks", o.get("msgContent"), "marketChi", "2", "jiedanStatus", "3",
                    "ignoreStatus", "0", "cancelStatus", "0", "delFlag", "0", "createDate", now()));
            seedFlows(o.get("id")); // the bill's detail asks for its steps by the market order's id
            return ok("接单成功");
        });
        server.on("im", "order/cdAppOrderChiReceipt", r -> { // the user's bill of a market order he took
            r.require("ordersId", "userId");
            List<Map<String, Object>> b = store.where("bills", x -> Store.same(x.get("ordersId"), r.param("ordersId"))
                    && Store.same(x.get("userId"), r.param("userId")) && "0".equals(x.get("delFlag")));
            if (b.isEmpty()) throw new Fail(MISSING_FIELD, "未接此单");
            return ok(String.valueOf(b.get(0).get("id")));
        });
        server.on("im", "app/appOrderChiTool", r -> { // a bill's action by cruidType: 3 delete, 7 ignore, 8 and 13 cancel, 10 refuse
            r.require("ordersChiId", "userId", "cruidType");
            Map<String, Object> b = store.byId("bills", r.param("ordersChiId"));
            if (b == null || !Store.same(b.get("userId"), r.param("userId")) && !Store.same(b.get("sendUserId"), r.param("userId"))) {
                throw new Fail(MISSING_FIELD, "账单不存在");
            }
            switch (r.param("cruidType")) {
                case "3": b.put("delFlag", "1"); break;
                case "7": b.put("ignoreStatus", "2"); break;
                case "10": b.put("jiedanStatus", "2"); break;
                case "8": case "13": b.put("cancelStatus", "2"); break;
                default: throw new Fail(MISSING_FIELD, "cruidType 不支持");
            }
            return ok();
        });
        server.on("im", "api/receiptOrderChat", r -> { // a chat about an order: the order must exist
            r.require("sendUserId");
            marketOrder(r);
            return ok();
        });
        server.on("im", "api/getOrderNumber", r -> { // what each tab of the market would list
            List<Map<String, Object>> open = store.where("marketOrders", o -> !"0".equals(o.get("order_status")));
            int cars = 0, cash = 0, goods = 0, fly = 0, platform = 0, qq = 0;
            for (Map<String, Object> o : open) {
                if ("1".equals(o.get("remark_2"))) cars++;
                if ("1".equals(o.get("remark_1"))) cash++;
                if ("4".equals(o.get("field2"))) goods++;
                if ("5".equals(o.get("field2"))) fly++;
                if ("10".equals(o.get("remark_3"))) platform++;
                if (!text(o.get("remark_3")).isEmpty() && !"8".equals(o.get("remark_3")) && !"10".equals(o.get("remark_3"))) qq++;
            }
            return ok(row("allNum", open.size(), "nocarNum", cars, "moneyNum", cash, "bringGoodsNum", goods,
                    "platformNum", platform, "flyNum", fly, "qqNum", qq));
        });
        server.on("im", "order/queryMyAllOrder", r -> ok(views(mine(r.param("userId"), false))));
        server.on("im", "order/matchingData", r -> { // others' open empty cars for the picked order (or orders for a car), same area
            String user = r.param("userId", "");
            r.require("id");
            Map<String, Object> picked = store.byId("marketOrders", r.param("id"));
            if (picked == null) throw new Fail(MISSING_FIELD, "订单不存在");
            boolean car = "1".equals(picked.get("remark_2"));
            String area = area(picked);
            return ok(views(newest(store.where("marketOrders", o -> "1".equals(o.get("remark_2")) != car && !"0".equals(o.get("order_status"))
                    && !Store.same(o.get("user_id"), user) && (area.isEmpty() || area(o).isEmpty() || area.contains(area(o)) || area(o).contains(area))))));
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
        server.on("im", "order/querySelectQuery", r -> { // ships by name ("vesselEname") or by export voyage ("voyageOut")
            String q = r.param("q", ""), type = r.param("type", "vesselEname");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> ship : store.where("ships", x -> (text(x.get("vesselEname")) + text(x.get("vesselCname"))
                    + text(x.get("voyageOut"))).contains(q))) {
                Map<String, Object> v = new LinkedHashMap<>(ship);
                v.put("showLabel", type.equals("voyageOut") ? ship.get("voyageOut") + " " + ship.get("vesselEname")
                        : ship.get("vesselEname") + " " + ship.get("vesselCname"));
                out.add(v);
            }
            return ok(out);
        });
        server.on("im", "app/queryEdiElectronPortOe", r -> { // the user's system order with that 易港通 code, as the port reports it
            r.require("identifyingCode");
            String user = r.param("userId", "");
            List<Map<String, Object>> found = store.where("systemOrders", o -> Store.same(o.get("userId"), user)
                    && text(o.get("ygtNumber")).equals(r.param("identifyingCode")));
            if (found.isEmpty()) throw new Fail(MISSING_FIELD, "未查到该条码");
            Map<String, Object> o = found.get(0);
            return ok(row("identifyingcode", o.get("ygtNumber"), "sealno", o.get("seal"), "ctnno", o.get("boxNum"),
                    "vesselname", o.get("shipName"), "evoyage", o.get("evoyage"), "ctnsizetype", o.get("xianggui"),
                    "carryno", o.get("orderField10"), "packingaddress", o.get("address"), "contacts", o.get("bcontacts"),
                    "cardrivename", o.get("sijiName"), "cardrivemobile", o.get("sijiMobile")));
        });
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
                o.put("tnumber", "TD" + o.get("id"));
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
                seedFlows(o.get("id"));
                return ok(row("id", o.get("id")));
            }
            case "2": // the detail of one system order
                return ok(row("data", view(systemOrder(text(j.get("ordersId"))))));
            case "3": { // the user's system orders; itemType "1" all, "6" not dispatched, "7" dispatched, "5" stopped, "4" done
                String item = text(j.get("itemType"));
                String owner = text(j.get("userId")).isEmpty() ? user : text(j.get("userId"));
                List<Map<String, Object>> rows = store.where("systemOrders", o -> Store.same(o.get("userId"), owner)
                        && (item.isEmpty() || item.equals("1") || item.equals(itemType(o))) && screened(j, o));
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
                        o.put("qtState3", "0");
                        return ok();
                    }
                    if (text(j.get("_sijiName")).isEmpty()) throw new Fail(MISSING_FIELD, "未选择做箱司机");
                    for (String k : new String[]{"_sijiName", "_sijiId", "_sijiMobile", "_orderField10", "_card1", "_userFenleiCheng"}) {
                        o.put(k.substring(1), text(j.get(k)));
                    }
                    o.put("state", "1");
                    o.put("qtState3", "1");
                    return ok();
                }
                if (undo) {
                    o.put("qtState6", "0");
                    return ok();
                }
                Map<String, Object> m = store.add("marketOrders", row("id", String.valueOf(store.nextId()), "user_id", user,
                        "publish_date", now(), "order_status", "1", "receipt_status", "1", "appOrderImportUserLog", "", "remark_2", "2", "xianggui", o.get("xianggui"),
                        "conpamy", o.get("orderField3"), "orderTemp7", o.get("client"), "phone", o.get("cphone"), "field2", o.get("imports"), "address", o.get("address"),
                        "remark_5", o.get("qu"), "msgContent", text(j.get("msgContent")), "sources_order_id", o.get("id"), "tnumber", o.get("tnumber")));
                o.put("qtState6", "1");
                o.put("pinmaiMarketSdate", now());
                return ok(row("data", view(m)));
            }
            case "8": { // a flow step done ("3", as the page marks it): the next one becomes current
                List<Map<String, Object>> steps = store.where("orderFlows", "ordersId", text(j.get("ordersId")));
                for (int i = 0; i < steps.size(); i++) {
                    if (Store.same(steps.get(i).get("flowId"), text(j.get("flowId")))) {
                        steps.get(i).put("state", "3");
                        steps.get(i).put("actualDate", now());
                        if (i + 1 < steps.size()) steps.get(i + 1).put("state", "1");
                    }
                }
                return ok();
            }
            case "9": { // bills: one (and accept it, with _receiptUserId), or the list: jyctwotype "1" taken, "2" sent
                if (!text(j.get("_ordersChiId")).isEmpty()) {
                    Map<String, Object> b = store.byId("bills", text(j.get("_ordersChiId")));
                    if (b == null) throw new Fail(MISSING_FIELD, "账单不存在");
                    if (!text(j.get("_receiptUserId")).isEmpty()) b.put("jiedanStatus", "3");
                    return ok(row("data", view(b)));
                }
                String owner = text(j.get("userId")).isEmpty() ? user : text(j.get("userId"));
                String side = "2".equals(text(j.get("jyctwotype"))) ? "sendUserId" : "userId", item = text(j.get("itemType"));
                return ok(row("data", pageJson(j, views(newest(store.where("bills", b -> Store.same(b.get(side), owner)
                        && billItem(item, b) && screened(j, b)))))));
            }
            case "10": { // the system accounts bound to the user: the user's own, named by his company
                Map<String, Object> u = store.byId("users", user);
                String company = u == null ? "" : text(u.get("company"));
                return ok(row("data", Collections.singletonList(row("id", user, "userId", user,
                        "userName", userName(user), "companyName", company.isEmpty() ? userName(user) : company, "bindStatus", "1"))));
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

    /** Whether a bill is in the list tab (itemType): 2 taken, 3 not taken, 5 ignored, 6 cancelled, 7 deleted, 8 refused, else all. */
    private static boolean billItem(String item, Map<String, Object> b) {
        String taken = text(b.get("jiedanStatus"));
        switch (item) {
            case "2": return taken.equals("3");
            case "3": return taken.isEmpty() || taken.equals("1");
            case "5": return "2".equals(b.get("ignoreStatus"));
            case "6": return "2".equals(b.get("cancelStatus"));
            case "7": return "1".equals(b.get("delFlag"));
            case "8": return taken.equals("2");
            default: return true;
        }
    }

    /** The list filter of OrderScreenTypeActivity: business type, box, door point, a word, the packing days. */
    private static boolean screened(JsonObject j, Map<String, Object> o) {
        String imports = text(j.get("imports")), box = text(j.get("xianggui")), qu = text(j.get("qu")).trim(), word = text(j.get("filter"));
        if (!imports.isEmpty() && !imports.equals(text(o.get("imports")))) return false;
        if (!box.isEmpty() && !box.equals(text(o.get("xianggui")))) return false;
        if (!qu.isEmpty() && !text(o.get("qu")).contains(qu)) return false;
        if (!word.isEmpty() && !(text(o.get("orderField3")) + " " + text(o.get("tnumber")) + " " + text(o.get("address")) + " "
                + text(o.get("packingRemarks")) + " " + text(o.get("boxNum"))).contains(word)) return false;
        String day = text(o.get("ztime")).isEmpty() ? null : date(text(o.get("ztime")));
        String from = day(text(j.get("ztimeStart"))), to = day(text(j.get("ztimeEnd")));
        if ((from != null || to != null) && day == null) return false;
        return (from == null || day.substring(0, 10).compareTo(from) >= 0) && (to == null || day.substring(0, 10).compareTo(to) <= 0);
    }

    /** A picked day ("yyyy-MM-dd" or "yyyy.MM.dd") as "yyyy-MM-dd", or null when none or unreadable. */
    private static String day(String s) {
        String d = s.isEmpty() ? null : date(s.replace('.', '-'));
        return d == null ? null : d.substring(0, 10);
    }

    /** Where an order goes (or an empty car asks to go): its door area, else its end point; "" when none. */
    private static String area(Map<String, Object> o) {
        return first(o, "remark_5", "order_stop_id").trim();
    }

    /** The first of the fields that is not blank, or "". */
    private static String first(Map<String, Object> o, String... keys) {
        for (String k : keys) if (!text(o.get(k)).trim().isEmpty()) return text(o.get(k));
        return "";
    }

    /** The flow steps (FLOWS) of a system order or a taken market order, the first one current. */
    private static void seedFlows(Object ordersId) {
        for (int i = 0; i < FLOWS.length; i++) {
            store.add("orderFlows", row("flowId", String.valueOf(store.nextId()), "ordersId", ordersId,
                    "flowName", FLOWS[i], "state", i == 0 ? "1" : "0", "planDate", null, "actualDate", null));
        }
    }

    /** Flow steps of an order (system or taken market order) with their remarks, and a system order's box line. */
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
                    "firmNameCZ", "宁波远航物流", "name", "王经理", "mobile", "13800000001", "phone", "13800000001", "cartou", "浙B12345",
                    "card1", "BK001"));
            String[][] ships = {{"COSCO TAURUS", "中远金牛", "036E"}, {"MAERSK ELBA", "马士基易北", "218W"}};
            for (String[] ship : ships) {
                store.add("ships", row("vesselEname", ship[0], "vesselCname", ship[1], "voyageOut", ship[2]));
            }
        }
    }
}
