package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static server.BackendServer.*;

/**
 * Backend stand-in: the endpoints of the personal part's jobs (the "me" tab, profile and experiences, person
 * detail, follow and collections, business card, authentication and its year fee, wallet, bank cards, withdrawals,
 * pay password, change phone, cancel account, lists of the user's demands, activities, visitors and invitations,
 * message and privacy settings, feedback, version intro). It keeps what the app sends in the tables
 * "experiences" (type 1 work, 2 education), "follows", "collections", "visitors", "bankCards", "accountRecords",
 * "orders", "withdrawals", "feedbacks", "privacy", "remarks"; the user's own fields live in the "users" row
 * (StartEndpoints). Seeded, as the app has no way to create them: the banks (card prefixes) and the version intro.
 */
final class PersonalEndpoints {
    /** authenticationStatus 0..3 as the app's mine/mineMainPage reads it. */
    static final String[] AUTH_STATUS = {"UNAUTHORIED", "AUTHORIZATION", "AUTHORIZATION_FAILED", "AUTHORIZATION_SUCCESS"};
    /** A request the rules refuse (not enough money, a wrong pay password, a card already bound...). */
    static final int REFUSED = 1010;
    static final double YEAR_FEE = 99.0;
    /** The public key the app's code encrypts the pay password with (InputPasswordActivity, InputPasswardDialog). */
    static final String APP_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjsDbONYldBsmR436WzIUDcLUXEynG+4l"
            + "0/PHJQJDazUpazeSAkfLwp1NbqoJe5wYYZ6a30vmCb5cuEwp5SFfEPLJc3hTXeaTiTjaqpLDHtr0"
            + "dhn3htqppFndb03q4pFWtRoCIV4vbxLtK/9BnrGCg8Ki993prmB3WobbD+589D/+KaNLTptS2LGB"
            + "ugva0FQPfGQl4TzFVY4u4RLL9BP2+nLr8JbGtbZSPkOiowr9EwwkndvvasD4XCz09M82BmIAeNDq"
            + "HiQd4QRZxt5LGM+SWSRYg13SqRi5AzQlyHLopsi6zR7JWdxf8Bshm4ZruBAJAlLPmZ31018nkba5"
            + "Q8J+8QIDAQAB";

    static void register(BackendServer server) {
        seed();
        // ---- me tab, profile, experiences, card ----
        server.on("api", "mine/mineMainPage", r -> {
            Map<String, Object> u = r.requireUser();
            return ok(row("heading", u.get("heading"), "phone", u.get("mobile"), "name", name(u), "company", u.get("company"),
                    "industryId", u.get("industryId"), "provinceCode", u.get("provinceCode"), "cityCode", u.get("cityCode"),
                    "job", u.get("job"), "wq_money", money(u), "authentication_status", AUTH_STATUS[authStatus(u)],
                    "friendsCount", store.where("follows", f -> Store.same(f.get("relationId"), u.get("id"))).size(),
                    "visitorsCount", store.where("visitors", "userId", u.get("id")).size(),
                    "invitedFriendsCounts", store.where("users", "invitedBy", u.get("id")).size(),
                    "hasInvitationCode", u.get("invitedBy") == null ? 0 : 1, "url", cardUrl(u),
                    "influence", num(u.get("influence")), "delta", 0, "authentication_fee_status", num(u.get("authFeeStatus"))));
        });
        server.on("api", "users/editSet", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("name", "company");
            for (String k : new String[]{"sex", "birthday", "industryId", "company", "job", "provinceCode", "cityCode", "areaCode",
                    "hometownProvinceCode", "hometownCityCode", "hometownAreaCode", "telePhone", "email", "carNumber",
                    "businessLicense", "operationLicense", "qualCertificate", "businessCard"}) {
                if (r.param(k) != null) u.put(k, r.param(k));
            }
            u.put("name", r.param("name"));
            u.put("truename", r.param("name"));
            if (u.get("sex") != null && !String.valueOf(u.get("sex")).isEmpty()) u.put("sex", Integer.parseInt(String.valueOf(u.get("sex"))));
            Map<String, Object> industry = store.byId("industries", r.param("industryId"));
            if (industry != null) u.put("industryName", industry.get("name"));
            if (r.files().containsKey("upLoadFile")) u.put("heading", "http://static.service.example/heading/" + u.get("id") + ".png");
            return ok(StartEndpoints.userView(u));
        });
        server.on("api", "users/editMyIntroduce", r -> {
            Map<String, Object> u = r.requireUser();
            u.put("introduce", r.param("introduce", r.param("content", "")));
            return ok(StartEndpoints.userView(u));
        });
        server.on("api", "mine/detail", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> u = user(r.param("userId"));
            boolean self = Store.same(u.get("id"), me.get("id"));
            boolean friend = !store.where("friends", f -> Store.same(f.get("userId"), me.get("id"))
                    && Store.same(f.get("friendId"), u.get("id"))).isEmpty();
            if (!self) store.add("visitors", row("userId", u.get("id"), "visitorId", me.get("id"), "time", now()));
            Map<String, Object> follow = relation("follows", me, "relationId", u.get("id"));
            Map<String, Object> remark = relation("remarks", me, "targetId", u.get("id"));
            Map<String, Object> collect = store.where("collections", c -> Store.same(c.get("userId"), me.get("id"))
                    && Store.same(c.get("collectId"), u.get("id")) && Store.same(c.get("type"), 1)).stream().findFirst().orElse(null);
            Map<String, Object> vo = row("userId", u.get("id"), "name", name(u), "heading", u.get("heading"), "sex", num(u.get("sex")),
                    "birthday", u.get("birthday"), "industryName", u.get("industryName"), "company", u.get("company"),
                    "job", u.get("job"), "carNumber", u.get("carNumber"), "mobile", u.get("mobile"), "email", u.get("email"),
                    "introduce", u.get("introduce"), "authStatus", authStatus(u), "effect", num(u.get("influence")),
                    "type", self ? 1 : friend ? 2 : 3, "provinceCode", u.get("provinceCode"), "cityCode", u.get("cityCode"),
                    "areaCode", u.get("areaCode"), "hometownProvinceCode", u.get("hometownProvinceCode"),
                    "hometownCityCode", u.get("hometownCityCode"), "hometownAreaCode", u.get("hometownAreaCode"),
                    "url", cardUrl(u), "title", name(u) + "的名片", "content", u.get("company") + " " + u.get("job"));
            return ok(row("mesType", friend ? 1 : 0, "user", vo,
                    "relationAuth", row("followStatus", follow == null ? 0 : 1, "collectStatus", collect == null ? 0 : 1,
                            "collectionId", collect == null ? -1 : collect.get("id"),
                            "remark", remark == null ? "" : remark.get("remark")),
                    "eduExp", experiences(u, 2), "workExp", experiences(u, 1)));
        });
        server.on("api", "mine/exper/add", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("type");
            r.require(r.param("type").equals("1") ? new String[]{"company", "job"} : new String[]{"school", "major"});
            Map<String, Object> e = row("userId", u.get("id"), "type", Integer.parseInt(r.param("type")));
            copy(r, e, "company", "job", "school", "major", "education", "startDate", "finishDate", "detail");
            return ok(store.add("experiences", e));
        });
        server.on("api", "mine/exper/edit", r -> {
            Map<String, Object> e = own(r, "experiences");
            copy(r, e, "company", "job", "school", "major", "education", "startDate", "finishDate", "detail");
            return ok(e);
        });
        server.on("api", "mine/exper/del", r -> {
            Map<String, Object> e = own(r, "experiences");
            store.remove("experiences", x -> x == e);
            return ok("删除成功");
        });
        server.on("api", "mine/retrieveBusinessCard", r -> {
            r.requireUser();
            Map<String, Object> u = user(r.param("userId"));
            return ok(row("userId", u.get("id"), "name", name(u), "heading", u.get("heading"), "company", u.get("company"),
                    "job", u.get("job"), "authStatus", authStatus(u),
                    "friendsCnt", store.where("follows", "relationId", u.get("id")).size(),
                    "relationShipCnt", store.where("follows", "userId", u.get("id")).size(),
                    "url", cardUrl(u), "title", name(u) + "的名片", "content", u.get("company") + " " + u.get("job")));
        });
        // ---- follow, collections ----
        server.on("api", "userFollow/operate", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("relationId", "status");
            Object target = user(r.param("relationId")).get("id");
            store.remove("follows", f -> Store.same(f.get("userId"), me.get("id")) && Store.same(f.get("relationId"), target));
            if (r.param("status").equals("1")) store.add("follows", row("userId", me.get("id"), "relationId", target, "time", now()));
            return ok(r.param("status").equals("1") ? "关注成功" : "取消关注成功");
        });
        server.on("api", "mine/collection/add", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("collectionId", "type");
            int type = collectType(r.param("type"));
            Map<String, Object> c = row("userId", me.get("id"), "type", type, "collectId", Long.parseLong(r.param("collectionId")),
                    "time", now());
            Map<String, Object> target = type == 1 ? user(r.param("collectionId")) : store.one("trends", "targetId", r.param("collectionId"));
            if (target != null) {
                Object owner = type == 1 ? target.get("id") : target.get("userId");
                Map<String, Object> ou = owner == null ? null : store.byId("users", owner);
                c.put("targetId", owner);
                c.put("name", ou == null ? target.get("name") : name(ou));
                c.put("heading", ou == null ? null : ou.get("heading"));
                c.put("company", ou == null ? null : ou.get("company"));
                c.put("authenticationStatus", ou == null ? 0 : authStatus(ou));
                c.put("words", type == 1 ? target.get("job") : target.get("content"));
                // The item's first picture (minPicture keeps them as {"pic0": url, ...}); a user has none.
                Object pics = target.get("minPicture");
                c.put("pictures", pics == null || "".equals(pics) ? "" : GSON.fromJson(pics.toString(), Map.class).values().iterator().next());
            }
            return ok(String.valueOf(store.add("collections", c).get("id")));
        });
        server.on("api", "mine/collection/remove", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("ids");
            List<String> ids = Arrays.asList(r.param("ids").split(","));
            store.remove("collections", c -> Store.same(c.get("userId"), me.get("id")) && ids.contains(String.valueOf(c.get("id"))));
            return ok("取消收藏成功");
        });
        server.on("api", "mine/retrieveMyCollectionList", r -> ok(page(r, newest(store.where("collections", "userId", r.requireUser().get("id"))))));
        // ---- authentication ----
        server.on("api", "mine/getAuthImgWithUserInfo", r -> {
            Map<String, Object> u = r.requireUser();
            return ok(row("heading", u.get("heading"), "name", name(u), "company", u.get("company"), "job", u.get("job"),
                    "imageOne", u.get("authImageOne"), "imageTwo", u.get("authImageTwo"), "authStatus", AUTH_STATUS[authStatus(u)],
                    "paymentStatus", num(u.get("authFeeStatus"))));
        });
        server.on("api", "mine/uploadAuthImg", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("type");
            if (r.files().isEmpty()) throw new Fail(MISSING_FIELD, "请选择认证资料");
            List<byte[]> files = new ArrayList<>(r.files().values());
            u.put("authImageOne", ModulesEndpoints.keep("auth/" + store.nextId() + ".jpg", files.get(0)));
            u.put("authImageTwo", r.param("type").equals("ID_CARD") && files.size() > 1 ? ModulesEndpoints.keep("auth/" + store.nextId() + ".jpg", files.get(1)) : "");
            u.put("authType", r.param("type"));
            u.put("authenticationStatus", 1);
            List<Object> urls = new ArrayList<>(Arrays.asList(u.get("authImageOne")));
            if (!String.valueOf(u.get("authImageTwo")).isEmpty()) urls.add(u.get("authImageTwo"));
            return ok(urls);
        });
        server.on("api", "order/createOrder", r -> ok(order(r.requireUser(), "AUTH_YEAR_FEE", YEAR_FEE)));
        server.on("api", "order/createRechargeOrder", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("payMoney");
            return ok(order(u, "RECHARGE", positive(r.param("payMoney"))));
        });
        // A recharge order paid through Ping++ (the amount in cents); the answer is the charge the app hands to Ping++,
        // whose stand-in leaves it unpaid.
        server.on("api", "ping/rechargeCreate", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("amount", "channel");
            double cents = positive(r.param("amount"));
            Object no = order(u, "RECHARGE", cents / 100).get("orderNo");
            store.one("orders", "orderNo", no).put("channel", r.param("channel"));
            return ok(GSON.toJson(row("id", "ch_" + no, "object", "charge", "order_no", no, "amount", (long) cents,
                    "channel", r.param("channel"), "subject", r.param("subject"), "body", r.param("body"),
                    "client_ip", r.param("client_ip"), "paid", false)));
        });
        // The pay channels answer unpaid (payment stand-ins): an order stays "UNPAID" and nothing is credited.
        // The balance channel (Wqbpay), whose success the app takes as paid, answers it as refused.
        server.on("api", "pay/alipay", r -> {
            r.requireUser();
            r.require("orderNo");
            Map<String, Object> o = found(store.one("orders", "orderNo", r.param("orderNo")), "订单不存在");
            if ("Wqbpay".equals(r.param("code"))) throw new Fail(REFUSED, "支付未完成");
            return ok("orderNo=" + o.get("orderNo") + "&status=" + o.get("status"));
        });
        // ---- wallet ----
        server.on("api", "mine/retrieveAccountDetails", r -> {
            Map<String, Object> u = r.requireUser();
            List<Map<String, Object>> records = newest(store.where("accountRecords", "userId", u.get("id")));
            return ok(row("balance", money(u), "bankCardList", store.where("bankCards", "userId", u.get("id")),
                    "records", page(r, records), "withDrawConfig", row("value", "T")));
        });
        server.on("api", "mine/retrieveAccountDetailById", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("id");
            Map<String, Object> rec = found(store.where("accountRecords", x -> Store.same(x.get("userId"), u.get("id"))
                    && Store.same(x.get("bizId"), r.param("id"))).stream().findFirst().orElse(null), "记录不存在");
            return ok(row("goodsName", rec.get("transcationType"), "logo", rec.get("heading"), "money", rec.get("money"),
                    "orderNo", rec.get("bizId"), "outTradeNo", rec.get("bizId"), "payDateFmt", rec.get("timeFmt"),
                    "paymentChannelCode", rec.get("channel"), "statusName", "成功", "trueName", name(u)));
        });
        server.on("api", "bankCard/bankList", r -> ok(store.all("banks")));
        server.on("api", "bankCard/queryBankCard", r -> ok(store.where("bankCards", "userId", r.requireUser().get("id"))));
        server.on("api", "bankCard/modifiyCardNo", r -> {
            r.requireUser();
            r.require("cardNo", "holderName");
            String cardNo = r.param("cardNo").replace(" ", "");
            if (!cardNo.matches("\\d{12,19}")) throw new Fail(REFUSED, "银行卡号有误");
            Map<String, Object> bank = bankOf(cardNo);
            return ok(row("cardNo", cardNo, "holderName", r.param("holderName"), "bankId", String.valueOf(bank.get("id")),
                    "bankname", bank.get("name"), "cardType", "1", "bankType", "1", "name", bank.get("name")));
        });
        server.on("api", "bankCard/bindingBankCard", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("cardNo", "holderName", "reservePhone", "code");
            checkCode(r.param("reservePhone"), r.param("code"));
            String cardNo = r.param("cardNo").replace(" ", "");
            if (!store.where("bankCards", c -> Store.same(c.get("userId"), u.get("id")) && Store.same(c.get("cardNo"), cardNo)).isEmpty()) {
                throw new Fail(REFUSED, "该银行卡已绑定");
            }
            Map<String, Object> bank = bankOf(cardNo);
            store.add("bankCards", row("userId", u.get("id"), "cardId", store.nextId(), "bankName", bank.get("name"),
                    "bankCode", bank.get("code"), "bankLogo", bank.get("logo"), "bankBackground", bank.get("logo"),
                    "typeName", "储蓄卡", "cardType", 1, "cardNo", cardNo, "holderName", r.param("holderName"),
                    "reservePhone", r.param("reservePhone")));
            if (r.param("idCard") != null && !r.param("idCard").isEmpty()) {
                u.put("idCard", r.param("idCard"));
                u.put("idName", r.param("holderName"));
                u.put("idCardStatus", 1);
            }
            return ok(row("idCard", u.get("idCard"), "idCardStatus", num(u.get("idCardStatus"))));
        });
        server.on("api", "bankCard/delBankCard", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("id");
            if (!store.remove("bankCards", c -> Store.same(c.get("userId"), u.get("id")) && Store.same(c.get("id"), r.param("id")))) {
                throw new Fail(REFUSED, "银行卡不存在");
            }
            return ok("解绑成功");
        });
        server.on("api", "userWithdraw/initAddUserWithdraw", r -> {
            Map<String, Object> u = r.requireUser();
            return ok(row("bankCardList", store.where("bankCards", "userId", u.get("id")), "amountMax", 50000, "amountMin", 1,
                    "instructions", "提现金额1元起，1-3个工作日到账", "userAccount", row("availableBalance", money(u))));
        });
        server.on("api", "userWithdraw/add", r -> withdraw(r, r.param("bankCardId"), 1));
        server.on("api", "ping/createWithdrawal", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("code");
            checkCode(String.valueOf(u.get("mobile")), r.param("code"));
            Map<String, Object> card = relation("bankCards", u, "cardNo", r.param("bankCardNo", r.param("cardNo")));
            withdraw(r, card == null ? null : String.valueOf(card.get("id")), 100); // the amount in cents
            return ok("提现申请已提交");
        });
        server.on("api", "users/setUserSecretPwd", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("pwd", "type");
            if (r.param("type").equals("2")) {
                if (!Store.same(u.get("secretPwd"), payPwd(r.param("pwd")))) throw new Fail(REFUSED, "支付密码错误");
            } else {
                u.put("secretPwd", payPwd(r.param("pwd")));
                u.put("secretPasswordStatus", 1);
            }
            return ok(StartEndpoints.userView(u));
        });
        server.on("api", "users/indentityCardInfo", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("phone", "code");
            String idCard = r.param("idCard", r.param("cardNo")); // ValidateIdentityActivity sends idCard, ForgetPlayPassword cardNo
            if (idCard == null || !Store.same(u.get("idCard"), idCard)) {
                throw new Fail(REFUSED, "身份信息不一致"); // before the code is used up, so the code stays good for a retry
            }
            checkCode(r.param("phone"), r.param("code"));
            return ok("验证成功");
        });
        // ---- account and security ----
        server.on("api", "users/changePhone", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("phone", "code");
            if (store.one("users", "mobile", r.param("phone")) != null) throw new Fail(USER_EXISTS, "该手机号已注册");
            checkCode(r.param("phone"), r.param("code"));
            u.put("mobile", r.param("phone"));
            u.put("username", r.param("phone"));
            return ok(StartEndpoints.userView(u));
        });
        server.on("api", "users/thirdBindInfo", r -> {
            Map<String, Object> u = r.requireUser();
            boolean wx = u.get("wxOpenId") != null;
            return ok(new ArrayList<>(Arrays.asList(row("imageUrl", "http://static.service.example/icon/wx.png",
                    "platformName", "微信", "bindStatus", wx ? 1 : 2, "platformType", "WECHAT"))));
        });
        server.on("api", "users/thirdLoginBind", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("thirdLoginData");
            u.put("wxOpenId", r.param("thirdLoginData"));
            return ok("绑定成功");
        });
        server.on("api", "users/logOff", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("code");
            checkCode(String.valueOf(u.get("mobile")), r.param("code"));
            store.remove("users", x -> x == u);
            return ok("注销成功");
        });
        // ---- the user's lists ----
        server.on("api", "mine/retrieveMyDemandsList", r -> {
            Map<String, Object> u = r.requireUser();
            List<Map<String, Object>> opened = new ArrayList<>(), closed = new ArrayList<>();
            for (Map<String, Object> t : newest(store.where("trends", x -> Store.same(x.get("userId"), u.get("id")) && Store.same(x.get("targetType"), 3)))) {
                int status = (int) num(t.get("status"));
                Map<String, Object> d = row("demandId", t.get("targetId"), "title", t.get("title"), "content", t.get("content"),
                        "picture", t.get("picture"), "status", status);
                (status == 0 ? opened : closed).add(d);
            }
            return ok(row("opened", page(r, opened), "closed", page(r, closed)));
        });
        server.on("api", "mine/retrieveMyActivitiesList", r -> {
            Map<String, Object> u = r.requireUser();
            List<Map<String, Object>> published = new ArrayList<>(), applied = new ArrayList<>();
            for (Map<String, Object> t : store.where("trends", x -> Store.same(x.get("targetType"), 2))) {
                boolean mine = Store.same(t.get("userId"), u.get("id"));
                boolean joined = !store.where("eventApplies", a -> Store.same(a.get("userId"), u.get("id"))
                        && Store.same(a.get("targetId"), t.get("targetId"))).isEmpty();
                if (!mine && !joined) continue;
                java.util.Date at = new java.util.Date((long) num(t.get("eventTime")) * 1000);
                Map<String, Object> a = row("activityId", t.get("targetId"), "activityName", t.get("activityName"), "picture", t.get("minPicture"),
                        "heading", t.get("heading"), "date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(at),
                        "time", new java.text.SimpleDateFormat("HH:mm").format(at), "userName", t.get("trueName"),
                        "company", t.get("company"), "address", t.get("address"), "predictNum", t.get("predictCount"),
                        "status", Store.same(t.get("status"), 1) && num(t.get("eventTime")) >= now() ? "OPEN" : "CLOSED");
                (mine ? published : applied).add(a);
            }
            return ok(row("published", page(r, published), "applyed", page(r, applied)));
        });
        server.on("api", "mine/retrieveGuestList", r -> {
            Map<String, Object> u = r.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> v : newest(store.where("visitors", "userId", u.get("id")))) {
                Map<String, Object> g = store.byId("users", v.get("visitorId"));
                if (g == null) continue;
                list.add(row("visitorId", g.get("id"), "heading", g.get("heading"), "userName", name(g), "company", g.get("company"),
                        "job", g.get("job"), "authStatus", AUTH_STATUS[authStatus(g)], "time", v.get("time")));
            }
            return ok(row("userId", u.get("id"), "heading", u.get("heading"), "visitorsCnt", list.size(),
                    "influence", num(u.get("influence")), "influencePlus", 0, "list", page(r, list)));
        });
        server.on("api", "mine/addInvitationCode", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("code");
            if (u.get("invitedBy") != null) throw new Fail(REFUSED, "您已填写过邀请码");
            Map<String, Object> inviter = store.one("users", "invitedCode", r.param("code").trim());
            if (inviter == null || inviter == u) throw new Fail(REFUSED, "邀请码不存在");
            u.put("invitedBy", inviter.get("id"));
            return ok("填写成功");
        });
        server.on("api", "mine/retrieveMyInvitationRewards", r -> {
            Map<String, Object> u = r.requireUser();
            String url = "http://bao.service.example/invite?code=" + inviteCode(u);
            return ok(row("invitedCode", inviteCode(u), "qrCode", url, "title", name(u) + "邀请您加入",
                    "content", "物流人都在用的工作平台", "introduce", "好友填写您的邀请码并完成认证，您即可获得奖励"));
        });
        server.on("api", "mine/retrieveMyInvitationList", r -> {
            Map<String, Object> u = r.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            int authed = 0;
            for (Map<String, Object> i : store.where("users", "invitedBy", u.get("id"))) {
                boolean a = authStatus(i) == 3;
                if (a) authed++;
                list.add(row("userId", i.get("id"), "userName", name(i), "heading", i.get("heading"), "company", i.get("company"),
                        "authStatus", String.valueOf(authStatus(i)), "authed", a ? 1 : 0, "registed", 1));
            }
            return ok(row("authed", authed, "registed", list.size(), "authedCntOfToday", 0, "rewardsOfAuthToday", "0",
                    "list", page(r, list)));
        });
        // My posts (FindEndpoints' "trends" by the user) and the others' posts he praised, commented on or shared.
        server.on("api", "mine/queryMineDynamic", r -> {
            Map<String, Object> u = r.requireUser();
            List<Map<String, Object>> mine = posts(t -> Store.same(t.get("userId"), u.get("id")));
            return ok(row("totalCount", mine.size(), "resultList", postViews(page(r, mine), u)));
        });
        server.on("api", "mine/queryMineJoin", r -> {
            Map<String, Object> u = r.requireUser();
            return ok(postViews(page(r, posts(t -> !Store.same(t.get("userId"), u.get("id")) && Arrays.asList("praises", "comments", "shares")
                    .stream().anyMatch(k -> !store.where(k, x -> Store.same(x.get("userId"), u.get("id"))
                            && Store.same(x.get("targetId"), t.get("targetId"))).isEmpty()))), u));
        });
        // A user's certificate pictures (mine/uploadAuthImg): an ID card, or a work certificate; "" where none.
        server.on("api", "verify/queryAuthenticationByUid", r -> {
            r.requireUser();
            Map<String, Object> u = user(r.param("userID"));
            Object image = u.get("authImageOne"), type = u.get("authType");
            boolean idCard = "ID_CARD".equals(type);
            return ok(row("name_lu", u.getOrDefault("idName", name(u)), "gender_lu", (int) num(u.get("sex")), "number_lu", u.get("idCard"),
                    "image_card", idCard ? image : "", "image_driving", type != null && !idCard ? image : "", "image_lu", ""));
        });
        // ---- settings ----
        server.on("api", "user/getMesReceive", r -> {
            Map<String, Object> u = r.requireUser();
            return ok(row("msgType", num(u.getOrDefault("msgType", 1)), "typeList", Arrays.asList(row("id", 1, "name", "所有人"),
                    row("id", 2, "name", "仅好友"), row("id", 3, "name", "不接收"))));
        });
        server.on("api", "user/updateMesReceive", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("msgType");
            u.put("msgType", Integer.parseInt(r.param("msgType")));
            return ok("设置成功");
        });
        server.on("api", "user/queryPrivacy", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("msgType");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : store.where("privacy", x -> Store.same(x.get("userId"), u.get("id")) && Store.same(x.get("msgType"), r.param("msgType")))) {
                Map<String, Object> o = store.byId("users", p.get("targetId"));
                if (o != null) list.add(row("id", p.get("id"), "userId", o.get("id"), "trueName", name(o), "company", o.get("company"),
                        "heading", o.get("heading"), "authStatus", authStatus(o), "mobile", o.get("mobile")));
            }
            return ok(list);
        });
        server.on("api", "user/updatePrivacy", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("id");
            store.remove("privacy", p -> Store.same(p.get("userId"), u.get("id")) && Store.same(p.get("id"), r.param("id")));
            return ok("移除成功");
        });
        // Privacy towards one user and the remark on him, as a JSON "data": notSeeHim 1 puts him on the list of
        // msgType 2 (不看他动态), 0 takes him off.
        server.on("api", "friends/update", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("data");
            com.google.gson.JsonObject d = com.google.gson.JsonParser.parseString(r.param("data")).getAsJsonObject();
            Object target = user(d.has("relationId") ? d.get("relationId").getAsString() : null).get("id");
            if (d.has("remark")) {
                store.remove("remarks", x -> Store.same(x.get("userId"), u.get("id")) && Store.same(x.get("targetId"), target));
                store.add("remarks", row("userId", u.get("id"), "targetId", target, "remark", d.get("remark").getAsString()));
            }
            if (d.has("notSeeHim")) {
                store.remove("privacy", x -> Store.same(x.get("userId"), u.get("id")) && Store.same(x.get("targetId"), target)
                        && Store.same(x.get("msgType"), 2));
                if (d.get("notSeeHim").getAsInt() == 1) store.add("privacy", row("userId", u.get("id"), "targetId", target, "msgType", 2));
            }
            return ok("设置成功");
        });
        server.on("api", "system/feedBack", r -> {
            Map<String, Object> u = r.requireUser();
            r.require("content");
            store.add("feedbacks", row("userId", u.get("id"), "content", r.param("content"), "phone", r.param("phone"),
                    "pictures", r.files().size(), "time", now()));
            return ok("提交成功");
        });
        server.on("api", "system/versionIntro", r -> {
            Map<String, Object> intro = store.one("versionIntros", "platform", r.param("platform", "android"));
            return ok(intro == null ? "" : intro.get("content"));
        });
    }

    /** A user by id (the app sends it as "userId"); a missing or unknown one answers UNKNOWN_USER. */
    static Map<String, Object> user(String id) {
        return found(id == null ? null : store.byId("users", id), "用户不存在", UNKNOWN_USER);
    }

    static Map<String, Object> found(Map<String, Object> row, String message) {
        return found(row, message, REFUSED);
    }

    static Map<String, Object> found(Map<String, Object> row, String message, int code) {
        if (row == null) throw new Fail(code, message);
        return row;
    }

    /** The caller's own row of the table with the request's "id". */
    static Map<String, Object> own(Request r, String table) {
        Map<String, Object> u = r.requireUser();
        r.require("id");
        Map<String, Object> row = found(store.byId(table, r.param("id")), "记录不存在");
        if (!Store.same(row.get("userId"), u.get("id"))) throw new Fail(REFUSED, "无权操作");
        return row;
    }

    static void copy(Request r, Map<String, Object> row, String... names) {
        for (String n : names) if (r.param(n) != null) row.put(n, r.param(n));
    }

    static Map<String, Object> relation(String table, Map<String, Object> me, String field, Object value) {
        return store.where(table, x -> Store.same(x.get("userId"), me.get("id")) && Store.same(x.get(field), value))
                .stream().findFirst().orElse(null);
    }

    static List<Map<String, Object>> experiences(Map<String, Object> u, int type) {
        return store.where("experiences", e -> Store.same(e.get("userId"), u.get("id")) && Store.same(e.get("type"), type));
    }

    static int collectType(String type) {
        switch (type) {
            case "USER_PROFILE": return 1;
            case "ACTIVITY": return 2;
            case "DEMAND": return 4;
            default: return 7;
        }
    }

    static String name(Map<String, Object> u) {
        Object n = u.get("truename");
        return n == null || String.valueOf(n).isEmpty() ? String.valueOf(u.getOrDefault("name", "")) : String.valueOf(n);
    }

    static int authStatus(Map<String, Object> u) {
        return (int) num(u.get("authenticationStatus"));
    }

    static double num(Object o) {
        try {
            return o == null ? 0 : Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(Map<String, Object> u) {
        return String.format("%.2f", num(u.get("balance")));
    }

    static double positive(String amount) {
        double v = num(amount);
        if (v <= 0) throw new Fail(REFUSED, "金额有误");
        return v;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String cardUrl(Map<String, Object> u) {
        return "http://bao.service.example/card?userId=" + u.get("id");
    }

    static String inviteCode(Map<String, Object> u) {
        return String.valueOf(u.computeIfAbsent("invitedCode", k -> "YQ" + (100000 + (long) num(u.get("id")))));
    }

    static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        rows.sort((a, b) -> Double.compare(num(b.get("time")), num(a.get("time"))));
        return rows;
    }

    /** The posts not deleted (status 0) that pass the test, newest first. */
    static List<Map<String, Object>> posts(java.util.function.Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> rows = store.where("trends", t -> !Store.same(t.get("status"), 0) && test.test(t));
        rows.sort((a, b) -> Double.compare(num(b.get("id")), num(a.get("id"))));
        return rows;
    }

    /** Posts in DynamicEntity's shape, as the feed answers them. */
    static List<Map<String, Object>> postViews(List<Map<String, Object>> rows, Map<String, Object> me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : rows) out.add(FindEndpoints.view(t, me));
        return out;
    }

    /** Page pageNo (from 1) of pageSize rows (default: all). */
    static List<Map<String, Object>> page(Request r, List<Map<String, Object>> rows) {
        int size = r.intParam("pageSize", Integer.MAX_VALUE), no = Math.max(1, r.intParam("pageNo", 1));
        long from = (long) (no - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList((int) from, (int) Math.min(rows.size(), from + size)));
    }

    /** An unpaid order of the user; the answer is what PlayYeanMoneyBean reads. */
    static Map<String, Object> order(Map<String, Object> u, String goods, double money) {
        String no = "NO" + System.currentTimeMillis() + store.nextId();
        store.add("orders", row("orderNo", no, "userId", u.get("id"), "goods", goods, "money", money, "status", "UNPAID"));
        return row("orderNo", no, "money", String.format("%.2f", money), "payMethod", Arrays.asList(
                row("code", "AlipaySDK", "name", "支付宝", "selectPay", false),
                row("code", "WeChatSDK", "name", "微信支付", "selectPay", false)));
    }

    /** Takes the amount (in yuan, or in 1/unit yuan) from the balance to the user's card: refused above the balance or without a bound card. */
    static Map<String, Object> withdraw(Request r, String cardId, int unit) {
        Map<String, Object> u = r.requireUser();
        r.require("amount");
        double amount = positive(r.param("amount")) / unit;
        Map<String, Object> card = found(cardId == null ? null : store.where("bankCards", c -> Store.same(c.get("userId"), u.get("id"))
                && Store.same(c.get("id"), cardId)).stream().findFirst().orElse(null), "请选择提现银行卡");
        if (amount > num(u.get("balance"))) throw new Fail(REFUSED, "可提现金额不足");
        u.put("balance", num(u.get("balance")) - amount);
        String no = "WD" + System.currentTimeMillis() + store.nextId();
        store.add("withdrawals", row("userId", u.get("id"), "bizId", no, "amount", amount, "cardId", card.get("id")));
        store.add("accountRecords", row("userId", u.get("id"), "heading", card.get("bankLogo"), "transcationType", "提现",
                "balanceType", "EXPENDITURE", "money", String.format("-%.2f", amount), "bizId", no, "time", now(), "channel", "bankCard"));
        String cardNo = String.valueOf(card.get("cardNo"));
        return ok(row("amout", String.format("%.2f", amount), "bankName", card.get("bankName"),
                "cardNo", cardNo.substring(cardNo.length() - 4), "accountBlance", money(u)));
    }

    static Map<String, Object> bankOf(String cardNo) {
        for (Map<String, Object> b : store.all("banks")) if (cardNo.startsWith(String.valueOf(b.get("prefix")))) return b;
        throw new Fail(REFUSED, "暂不支持该银行卡");
    }

    /**
     * The pay password as the app encrypts it (InputPasswordActivity, InputPasswardDialog: the Base64 of
     * RSA/ECB/NoPadding under the app's public key); a plain one (PaymentCodeActivity, PaymentCode_Activity)
     * is encrypted the same way, so both forms of one password compare equal.
     */
    static String payPwd(String pwd) {
        if (!pwd.matches("\\d+")) return pwd;
        try {
            byte[] key = java.util.Base64.getMimeDecoder().decode(APP_PUBLIC_KEY);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/NoPadding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, java.security.KeyFactory.getInstance("RSA")
                    .generatePublic(new java.security.spec.X509EncodedKeySpec(key)));
            return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(pwd.getBytes()));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static void checkCode(String phone, String code) {
        Map<String, Object> sent = store.one("smsCodes", "phone", phone);
        if (sent == null || !Store.same(sent.get("code"), code)) throw new Fail(StartEndpoints.WRONG_CODE, "验证码错误");
        store.remove("smsCodes", c -> c == sent);
    }

    private static void seed() {
        synchronized (store) {
            if (!store.all("banks").isEmpty()) return;
            String[][] banks = {{"工商银行", "ICBC", "622202"}, {"建设银行", "CCB", "621700"}, {"招商银行", "CMB", "622588"}};
            for (String[] b : banks) {
                store.add("banks", row("name", b[0], "code", b[1], "prefix", b[2], "logo", "http://static.service.example/bank/" + b[1] + ".png"));
            }
            store.add("versionIntros", row("platform", "android", "content", "1. 个人中心改版\n2. 支持绑定银行卡提现"));
        }
    }
}
