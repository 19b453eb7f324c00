package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static server.BackendServer.row;
import static server.BackendServer.store;

/**
 * Backend stand-in: the wallet SDK's server (com.velvilor.wallet, base http://api.service.example:8080/sdp).
 * Answers are the SDK's envelope {resultCode ("0" success), resultMessage, resultObject}. A wallet
 * member belongs to an app user (table "users"): thirdLogin exchanges the app's token for the
 * member's token, which later requests carry in the "memberToken" header.
 * Tables: wallet_members (balance in yuan, payPwd), wallet_cards, wallet_requests (bind-card
 * pre-signs, password resets, withdrawals prepared), wallet_bills, wallet_pay_orders (amount in fen; placed by
 * OceanEndpoints' zalteDex/unifiedOrder, paid in the cashier), wallet_adverts (seeded, as the app cannot create
 * them: one advert each for the home's HOME_ENTER, HOME_EXIT and HOME_NOTICE; the switch opens the codes held; the
 * pictures are served by the static host, as the launcher advert's is).
 * The pay password arrives encoded by the SDK's JNICrypto stand-in ("sdp1:" + Base64) and is
 * decoded here. Each SMS code the stand-in "sends" is new, kept on the member ("smsCode") and printed.
 * The bank stand-in: money taken from a bank card (deposit, card transfer, card payment) is refused
 * unless a test has set {@link #bankPays}; the wallet balance pays as usual.
 */
public final class WalletEndpoints {
    /** Set only by test code: the bank stand-in takes the money from the card. */
    public static volatile boolean bankPays;
    private static final Random random = new Random();
    private static final String BASE = "http://api.service.example:8080/sdp";
    private static final String SESSION_EXPIRED = "10006", PWD_ERROR = "10020", PWD_LOCKED = "10021",
            CARDNO_ERROR = "10040", VALIDCODE_ERROR = "10050", BAD_REQUEST = "10001";
    private static final int PWD_TRIES = 5;

    static void register(BackendServer server) {
        seedAdverts();
        on(server, "auth/v3/thirdLogin.htm", r -> {
            Map<String, Object> user = store.one("users", "token", r.param("outToken"));
            if (user == null || !BackendServer.Store.same(user.get("id"), r.param("uhid"))) {
                return err(SESSION_EXPIRED, "登录已失效，请重新登录");
            }
            Map<String, Object> m = memberOf(user);
            m.put("outToken", r.param("outToken"));
            m.put("thirdToken", UUID.randomUUID().toString());
            return ok(row("uhid", m.get("uhid"), "memberId", m.get("memberId"), "thirdToken", m.get("thirdToken"),
                    "outToken", m.get("outToken"), "loginName", m.get("loginName")));
        });
        onMember(server, "hps/v3/queryInfo.htm", (r, m) -> {
            Map<String, Object> info = row("loginName", m.get("loginName"), "availableBalance", m.get("balance"),
                    "trueName", m.get("trueName"), "certNo", m.get("certNo"), "isSetDigitPwd", m.get("payPwd") == null ? "N" : "Y",
                    "isFreeze", false, "certCardExpiredStatus", "0");
            if ("Y".equals(r.param("isNeedPaymentTool"))) {
                List<Object> items = new ArrayList<>();
                items.add(row("paymentType", "BALANCE", "cardType", "", "desc", "零钱", "enabled", "Y", "isDefault", "N", "seqNum", 0));
                int seq = 1;
                for (Map<String, Object> c : cards(m)) {
                    items.add(row("paymentType", "CONVENIENCE", "agreementNo", c.get("agreementNo"), "bankCode", c.get("bankCode"),
                            "bankName", c.get("bankName"), "cardType", c.get("cardType"), "cardNo", c.get("cardNo"),
                            "desc", c.get("bankName"), "enabled", "Y", "isDefault", seq == 1 ? "Y" : "N", "seqNum", seq++));
                }
                info.put("paymentTool", row("items", items));
            }
            return ok(info);
        });
        onMember(server, "hps/v3/queryRealName.htm", (r, m) -> ok(row("trueName", m.get("trueName"), "certNo", m.get("certNo"))));
        onMember(server, "acc/v3/queryBalance.htm", (r, m) -> ok(row("availableBalance", m.get("balance"))));
        onMember(server, "hps/v3/pwdVerify.htm", (r, m) -> {
            checkPwd(m, r.param("payPwd"));
            return ok(null);
        });
        onMember(server, "deposit/v3/receiveOrder.htm", (r, m) -> {
            BigDecimal amount = amount(r.param("amount"));
            Map<String, Object> card = card(m, r.param("agreementNo"));
            checkPwd(m, r.param("payPwd"));
            chargeCard(card);
            addBalance(m, amount);
            bill(m, "充值-" + card.get("bankName"), "+" + amount);
            return ok(row("bankName", card.get("bankName"), "cardNo", mask(card)));
        });
        onMember(server, "withdraw/v3/preWithdraw.htm", (r, m) -> {
            BigDecimal amount = amount(r.param("amount"));
            if (amount.compareTo(balance(m)) > 0) {
                return err(BAD_REQUEST, "提现金额超过零钱余额");
            }
            Map<String, Object> card = card(m, r.param("agreementNo"));
            Map<String, Object> pre = store.add("wallet_requests", row("kind", "withdraw", "memberId", m.get("memberId"),
                    "amount", amount.toPlainString(), "agreementNo", card.get("agreementNo"), "requestNo", UUID.randomUUID().toString()));
            return ok(row("preWithdrawId", pre.get("requestNo"), "paymentFee", "0.00", "minPaymentFee", "0.00",
                    "realityWithdrawAmount", amount.toPlainString()));
        });
        onMember(server, "withdraw/v3/withCharge.htm", (r, m) -> {
            Map<String, Object> pre = request(m, "withdraw", r.param("preWithdrawId"));
            checkPwd(m, r.param("payPwd"));
            BigDecimal amount = new BigDecimal(String.valueOf(pre.get("amount")));
            if (amount.compareTo(balance(m)) > 0) {
                return err(BAD_REQUEST, "零钱余额不足");
            }
            Map<String, Object> card = card(m, String.valueOf(pre.get("agreementNo")));
            store.remove("wallet_requests", x -> x == pre);
            addBalance(m, amount.negate());
            bill(m, "提现-" + card.get("bankName"), "-" + amount);
            return ok(row("bankName", card.get("bankName"), "cardNo", mask(card)));
        });
        onMember(server, "trans/v3/queryPayeeInfo.htm", (r, m) -> {
            Map<String, Object> payee = payee(r.param("payeeLoginName"));
            return ok(row("trueName", payee.get("trueName"), "loginName", payee.get("loginName")));
        });
        onMember(server, "trans/v3/queryContacts.htm", (r, m) -> {
            List<Object> contacts = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (Map<String, Object> b : store.where("wallet_bills", "memberId", m.get("memberId"))) {
                Object login = b.get("payeeLoginName");
                if (login != null && seen.add(String.valueOf(login))) {
                    Map<String, Object> payee = store.one("wallet_members", "loginName", login);
                    contacts.add(0, row("payeeLoginName", login, "payeeName", payee == null ? null : payee.get("trueName")));
                }
            }
            return ok(row("contacts", contacts));
        });
        onMember(server, "trans/v3/cardTrans.htm", (r, m) -> {
            Map<String, Object> payee = payee(r.param("payeeLoginName"));
            if (payee == m) {
                return err(BAD_REQUEST, "不能给自己转账");
            }
            BigDecimal amount = amount(r.param("amount"));
            String agreementNo = r.param("agreementNo", "");
            Map<String, Object> card = agreementNo.isEmpty() ? null : card(m, agreementNo);
            checkPwd(m, r.param("payPwd"));
            if (amount.compareTo(balance(m)) <= 0 && (card == null || "BALANCE".equals(r.param("paymentType")))) {
                addBalance(m, amount.negate());
            } else if (card == null) {
                return err(BAD_REQUEST, "零钱余额不足");
            } else {
                chargeCard(card);
            }
            addBalance(payee, amount);
            Map<String, Object> out = bill(m, "转账给" + payee.get("loginName"), "-" + amount);
            out.put("payeeLoginName", payee.get("loginName"));
            bill(payee, "收到" + m.get("loginName") + "的转账", "+" + amount);
            return ok(row("bioassayTicket", null));
        });
        onMember(server, "trans/v3/queryTransferTime.htm", (r, m) ->
                row("resultCode", "SUCCESS", "resultMessage", "成功", "resultObject", row("delayTransferType", "REAL_TIME")));
        onMember(server, "bindcard/v3/checkBin.htm", (r, m) -> {
            String cardNo = r.param("cardNo", "");
            if (!cardNo.matches("\\d{12,19}")) {
                return err(CARDNO_ERROR, "请输入正确的银行卡号|" + BASE + "/h5/help.html");
            }
            return ok(bank(cardNo));
        });
        onMember(server, "bindcard/v3/preSign.htm", (r, m) -> {
            r.require("cardNo", "mobile", "certNo", "trueName");
            if (m.get("certNo") != null && !BackendServer.Store.same(m.get("certNo"), r.param("certNo"))) {
                return err(BAD_REQUEST, "只能绑定本人的银行卡");
            }
            if (!r.param("mobile").matches("1\\d{10}")) {
                return err(BAD_REQUEST, "请输入正确的手机号");
            }
            Map<String, Object> pre = store.add("wallet_requests", row("kind", "bindcard", "memberId", m.get("memberId"),
                    "requestNo", UUID.randomUUID().toString(), "cardNo", r.param("cardNo"), "mobile", r.param("mobile"),
                    "trueName", r.param("trueName"), "certNo", r.param("certNo")));
            pre.putAll(bank(r.param("cardNo")));
            sendSmsCode(m, r.param("mobile"));
            return ok(row("requestNo", pre.get("requestNo")));
        });
        onMember(server, "bindcard/v3/doSign.htm", (r, m) -> {
            Map<String, Object> pre = request(m, "bindcard", r.param("requestNo"));
            checkSmsCode(m, r.param("validCode"));
            store.remove("wallet_requests", x -> x == pre);
            Map<String, Object> card = store.add("wallet_cards", row("memberId", m.get("memberId"), "cardNo", pre.get("cardNo"),
                    "bankCode", pre.get("bankCode"), "bankName", pre.get("bankName"), "cardType", pre.get("cardType"), "mobile", pre.get("mobile")));
            card.put("agreementNo", "A" + card.get("id"));
            m.putIfAbsent("trueName", pre.get("trueName"));
            m.putIfAbsent("certNo", pre.get("certNo"));
            String setPwdRequestNo = null;
            if (m.get("payPwd") == null) {
                setPwdRequestNo = verifiedRequest(m, "pwd");
            }
            return ok(row("agreementNo", card.get("agreementNo"), "setPayPwdRequestNo", setPwdRequestNo));
        });
        onMember(server, "bindcard/v3/unbind.htm", (r, m) -> {
            Map<String, Object> card = card(m, r.param("agreementNo"));
            store.remove("wallet_cards", c -> c == card);
            return ok(null);
        });
        onMember(server, "hps/v3/queryCards.htm", (r, m) -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : cards(m)) {
                list.add(row("agreementNo", c.get("agreementNo"), "cardNo", mask(c), "bankName", c.get("bankName"), "cardType", c.get("cardType")));
            }
            return ok(row("cards", list));
        });
        onMember(server, "hps/v3/resetPwdPre.htm", (r, m) -> {
            Map<String, Object> card = card(m, r.param("agreementNo"));
            if (!BackendServer.Store.same(card.get("cardNo"), r.param("cardNo")) || !BackendServer.Store.same(card.get("mobile"), r.param("mobile"))
                    || !BackendServer.Store.same(m.get("certNo"), r.param("certNo"))) {
                return err(BAD_REQUEST, "信息与银行卡不符，请核对");
            }
            Map<String, Object> req = store.add("wallet_requests", row("kind", "pwd", "memberId", m.get("memberId"),
                    "requestNo", UUID.randomUUID().toString(), "mobile", r.param("mobile"), "verified", false));
            sendSmsCode(m, r.param("mobile"));
            return ok(row("requestNo", req.get("requestNo")));
        });
        onMember(server, "hps/v3/resetPwdVerify.htm", (r, m) -> {
            Map<String, Object> req = request(m, "pwd", r.param("requestNo"));
            checkSmsCode(m, r.param("validCode"));
            req.put("verified", true);
            return ok(row("requestNo", req.get("requestNo")));
        });
        onMember(server, "hps/v3/validateCert.htm", (r, m) -> {
            if (m.get("certNo") == null || !BackendServer.Store.same(m.get("certNo"), r.param("certNo"))) {
                return err(BAD_REQUEST, "身份证号与实名信息不符");
            }
            return ok(row("requestNo", verifiedRequest(m, "pwd")));
        });
        onMember(server, "hps/v3/setPwd.htm", (r, m) -> {
            String requestNo = r.param("requestNo", "");
            if (!requestNo.isEmpty()) {
                Map<String, Object> req = request(m, "pwd", requestNo);
                if (!Boolean.TRUE.equals(req.get("verified"))) {
                    return err(BAD_REQUEST, "请先完成验证");
                }
                store.remove("wallet_requests", x -> x == req);
            } else {
                checkPwd(m, r.param("oldPayPwd"));
            }
            String pwd = decodePwd(r.param("payPwd"));
            if (!pwd.matches("\\d{6}")) {
                return err(BAD_REQUEST, "支付密码须为6位数字");
            }
            m.put("payPwd", pwd);
            m.put("pwdErrors", 0);
            return ok(null);
        });
        on(server, "home/v3/queryHead.htm", r -> ok(row("timestamp", System.currentTimeMillis(), "elementList", new Object[]{
                entry("WALLET_INDEX", "账单", "com.openpay.action.BILL", null),
                entry("WALLET_INDEX", "零钱", "com.openpay.action.REMAIN", null),
                entry("WALLET_INDEX", "银行卡", null, BASE + "/h5/bankcard.html"),
                entry("WALLET_MONEY", "充值", "com.openpay.action.DEPOSIT", null),
                entry("WALLET_MONEY", "提现", "com.openpay.action.WITHDRAW", null),
                entry("WALLET_MONEY", "更多服务", "com.openpay.action.HOME_MORE", null)})));
        on(server, "home/v3/queryGrid.htm", r -> {
            Object index = row("categoryName", "常用", "subAppList", new Object[]{
                    sub("1", "转账", "com.openpay.action.TRANSFER"), sub("2", "付款码", "com.openpay.action.PAY_CODE"),
                    sub("3", "充值", "com.openpay.action.DEPOSIT"), sub("4", "提现", "com.openpay.action.WITHDRAW")});
            Object more = row("categoryName", "更多", "subAppList", new Object[]{
                    sub("5", "账单", "com.openpay.action.BILL"), sub("6", "零钱", "com.openpay.action.REMAIN")});
            Object[] categories = "DETAIL".equals(r.param("categoryType")) ? new Object[]{index, more} : new Object[]{index};
            return ok(row("categoryList", categories, "showType", "GRID", "timestamp", String.valueOf(System.currentTimeMillis())));
        });
        on(server, "home/v3/queryModuleList.htm", r -> row("resultCode", "0", "resultMessage", "成功", "moduleAdverts", new Object[0]));
        onMember(server, "home/v3/queryRedPoint.htm", (r, m) ->
                ok(row("redPoints", m.get("certNo") == null ? new Object[]{row("location", "READ_NAME")} : new Object[0])));
        onMember(server, "config/v3/queryConfig.htm", (r, m) ->
                ok(row("globalMaintain", "0", "v", "1", "signProtocolCheck", "1", "withoutPayPwdSignSwitch", "1")));
        on(server, "advert/v3/querySwitch.htm", r -> {
            List<Object> codes = new ArrayList<>();
            for (Map<String, Object> a : store.all("wallet_adverts")) {
                codes.add(row("adCode", a.get("adCode"), "showLimit", a.get("showLimit"), "showLimitInterTime", a.get("showLimitInterTime")));
            }
            return row("resultCode", "0", "resultMessage", "成功", "adCodeList", codes);
        });
        on(server, "advert/v3/queryContents.htm", r -> {
            List<Object> contents = new ArrayList<>();
            for (String code : r.param("adCodes", "").split(",")) {
                for (Map<String, Object> a : store.where("wallet_adverts", "adCode", code)) {
                    contents.add(row("adCode", code, "contentId", String.valueOf(a.get("id")), "contentName", a.get("contentName"),
                            "content", a.get("content"), "imgUrl", a.get("imgUrl"), "landingUrl", a.get("landingUrl")));
                }
            }
            return row("resultCode", "0", "resultMessage", "成功", "contents", contents);
        });
        onMember(server, "bill/v3/queryBills.htm", (r, m) -> {
            List<Object> bills = new ArrayList<>();
            for (Map<String, Object> b : store.where("wallet_bills", "memberId", m.get("memberId"))) {
                bills.add(0, row("title", b.get("title"), "amount", b.get("amount"), "time", b.get("time")));
            }
            return ok(row("bills", bills));
        });
        onMember(server, "paycode/v3/queryPayCode.htm", (r, m) -> {
            String digits = String.format(Locale.ROOT, "28%016d", Math.abs(UUID.randomUUID().getMostSignificantBits()) % 10_000_000_000_000_000L);
            m.put("payCode", digits);
            return ok(row("payCode", digits, "status", "1"));
        });
        onMember(server, "feedback/v3/submit.htm", (r, m) -> {
            r.require("content");
            store.add("wallet_feedback", row("memberId", m.get("memberId"), "content", r.param("content")));
            return ok(null);
        });
        onMember(server, "payment/v3/cashier.htm", (r, m) -> {
            Map<String, Object> order = order(r.param("prepayId"));
            return ok(row("body", order.get("body"), "appName", order.get("appName"), "origOrderAmount", order.get("amount"),
                    "actPaymentAmount", order.get("amount"), "discountAmount", "0", "discountDetails", new Object[0],
                    "vouchers", new Object[0], "authenticationType", "PASSWORD"));
        });
        onMember(server, "payment/v3/unifiedpay.htm", (r, m) -> {
            Map<String, Object> order = order(r.param("prepayId"));
            if ("PAID".equals(order.get("status"))) {
                return err(BAD_REQUEST, "订单已支付");
            }
            checkPwd(m, r.param("payPwd"));
            BigDecimal yuan = new BigDecimal(String.valueOf(order.get("amount"))).movePointLeft(2);
            if ("BALANCE".equals(r.param("paymentType")) || r.param("agreementNo", "").isEmpty()) {
                if (yuan.compareTo(balance(m)) > 0) {
                    return err(BAD_REQUEST, "零钱余额不足");
                }
                addBalance(m, yuan.negate());
            } else {
                chargeCard(card(m, r.param("agreementNo")));
            }
            order.put("status", "PAID");
            bill(m, "付款-" + order.get("body"), "-" + yuan.setScale(2, RoundingMode.HALF_UP));
            return ok(row("authenticationType", "PASSWORD"));
        });
        for (String page : new String[]{"bankcard", "help", "appeal", "idcard", "bridge"}) {
            server.on("api", "sdp/h5/" + page + ".html", r -> page(page));
        }
    }

    /** Seed data the app cannot create itself: one advert for each of the home's enter, exit and notice positions. */
    private static void seedAdverts() {
        String pictures = "http://static.service.example/advert/wallet-";
        store.add("wallet_adverts", row("adCode", "HOME_ENTER", "contentName", "钱包新人礼", "content", "",
                "imgUrl", pictures + "enter.png", "landingUrl", "", "showLimit", "", "showLimitInterTime", 0));
        store.add("wallet_adverts", row("adCode", "HOME_EXIT", "contentName", "下次再见", "content", "",
                "imgUrl", pictures + "exit.png", "landingUrl", "", "showLimit", "", "showLimitInterTime", 0));
        store.add("wallet_adverts", row("adCode", "HOME_NOTICE", "contentName", "钱包公告", "content", "新版钱包已上线，欢迎体验",
                "imgUrl", "", "landingUrl", "", "showLimit", "", "showLimitInterTime", 0));
    }

    /** The wallet member of an app user, made on the first need. */
    private static Map<String, Object> memberOf(Map<String, Object> user) {
        Map<String, Object> m = store.one("wallet_members", "uhid", user.get("id"));
        if (m == null) {
            m = store.add("wallet_members", row("uhid", String.valueOf(user.get("id")), "loginName", user.get("mobile"),
                    "balance", "0.00", "pwdErrors", 0));
            m.put("memberId", "M" + m.get("id"));
        }
        return m;
    }

    /** Money the app user receives from outside the wallet (a chat transfer collected): to the balance, billed. */
    static void receive(Map<String, Object> user, BigDecimal yuan, String title) {
        Map<String, Object> m = memberOf(user);
        addBalance(m, yuan);
        bill(m, title, "+" + yuan);
    }

    interface MemberHandler {
        Object handle(BackendServer.Request r, Map<String, Object> member) throws Exception;
    }

    private static void on(BackendServer server, String op, BackendServer.Handler h) {
        server.on("api", "sdp/" + op, r -> {
            try {
                return h.handle(r);
            } catch (WalletError e) {
                return err(e.code, e.getMessage());
            } catch (BackendServer.Fail f) {
                return err(BAD_REQUEST, f.getMessage());
            }
        });
    }

    /** An operation for the member whose token the request carries. */
    private static void onMember(BackendServer server, String op, MemberHandler h) {
        on(server, op, r -> {
            Map<String, Object> m = store.one("wallet_members", "thirdToken", r.header("memberToken"));
            if (m == null) {
                return err(SESSION_EXPIRED, "登录已失效，请重新登录");
            }
            return h.handle(r, m);
        });
    }

    static final class WalletError extends RuntimeException {
        final String code;

        WalletError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Map<String, Object> ok(Object result) {
        return row("resultCode", "0", "resultMessage", "成功", "resultObject", result);
    }

    static Map<String, Object> err(String code, String message) {
        return row("resultCode", code, "resultMessage", message);
    }

    /** The pay password as typed (the SDK sends it as "sdp1:" + Base64). */
    static String decodePwd(String encoded) {
        if (encoded == null || !encoded.startsWith("sdp1:")) {
            throw new WalletError(PWD_ERROR, "支付密码错误，请重试");
        }
        return new String(Base64.getDecoder().decode(encoded.substring(5)), StandardCharsets.UTF_8);
    }

    /** The bank stand-in: refuses to take money from the card unless a test set bankPays. */
    private static void chargeCard(Map<String, Object> card) {
        if (!bankPays) {
            throw new WalletError(BAD_REQUEST, card.get("bankName") + "扣款失败，请使用零钱或稍后再试");
        }
    }

    /** "Sends" the member a new SMS code: kept on the member and printed to the stand-in's output. */
    private static void sendSmsCode(Map<String, Object> m, String mobile) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        m.put("smsCode", code);
        System.out.println("[backend stand-in] wallet SMS code for " + mobile + ": " + code);
    }

    private static void checkSmsCode(Map<String, Object> m, String code) {
        if (m.get("smsCode") == null || !m.get("smsCode").equals(code)) {
            throw new WalletError(VALIDCODE_ERROR, "验证码错误，请重新输入");
        }
        m.remove("smsCode");
    }

    /** Refuses a wrong pay password; the fifth wrong one in a row locks it. */
    private static void checkPwd(Map<String, Object> m, String encoded) {
        if (m.get("payPwd") == null) {
            throw new WalletError(PWD_ERROR, "请先设置支付密码");
        }
        int errors = ((Number) m.get("pwdErrors")).intValue();
        if (errors >= PWD_TRIES) {
            throw new WalletError(PWD_LOCKED, "支付密码已锁定，请找回密码");
        }
        if (!m.get("payPwd").equals(decodePwd(encoded))) {
            m.put("pwdErrors", errors + 1);
            if (errors + 1 >= PWD_TRIES) {
                throw new WalletError(PWD_LOCKED, "支付密码已锁定，请找回密码");
            }
            throw new WalletError(PWD_ERROR, "支付密码错误，还可以再试" + (PWD_TRIES - errors - 1) + "次");
        }
        m.put("pwdErrors", 0);
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal a = new BigDecimal(text).setScale(2, RoundingMode.HALF_UP);
            if (a.signum() > 0) {
                return a;
            }
        } catch (RuntimeException e) {
            // answered below
        }
        throw new WalletError(BAD_REQUEST, "请输入正确的金额");
    }

    private static BigDecimal balance(Map<String, Object> m) {
        return new BigDecimal(String.valueOf(m.get("balance")));
    }

    private static void addBalance(Map<String, Object> m, BigDecimal change) {
        m.put("balance", balance(m).add(change).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    private static Map<String, Object> bill(Map<String, Object> m, String title, String amount) {
        return store.add("wallet_bills", row("memberId", m.get("memberId"), "title", title, "amount", amount,
                "time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date())));
    }

    private static List<Map<String, Object>> cards(Map<String, Object> m) {
        return store.where("wallet_cards", "memberId", m.get("memberId"));
    }

    private static Map<String, Object> card(Map<String, Object> m, String agreementNo) {
        for (Map<String, Object> c : cards(m)) {
            if (BackendServer.Store.same(c.get("agreementNo"), agreementNo)) {
                return c;
            }
        }
        throw new WalletError(BAD_REQUEST, "请选择银行卡");
    }

    private static Map<String, Object> payee(String loginName) {
        Map<String, Object> payee = loginName == null ? null : store.one("wallet_members", "loginName", loginName);
        if (payee == null) {
            throw new WalletError(BAD_REQUEST, "对方账户不存在");
        }
        return payee;
    }

    private static Map<String, Object> request(Map<String, Object> m, String kind, String requestNo) {
        for (Map<String, Object> x : store.where("wallet_requests", "requestNo", requestNo)) {
            if (kind.equals(x.get("kind")) && BackendServer.Store.same(x.get("memberId"), m.get("memberId"))) {
                return x;
            }
        }
        throw new WalletError(BAD_REQUEST, "请求已失效，请重新操作");
    }

    /** A password request the member has already proved themselves for. */
    private static String verifiedRequest(Map<String, Object> m, String kind) {
        return String.valueOf(store.add("wallet_requests", row("kind", kind, "memberId", m.get("memberId"),
                "requestNo", UUID.randomUUID().toString(), "verified", true)).get("requestNo"));
    }

    private static Map<String, Object> order(String prepayId) {
        Map<String, Object> order = prepayId == null ? null : store.one("wallet_pay_orders", "prepayId", prepayId);
        if (order == null) {
            throw new WalletError(BAD_REQUEST, "订单不存在");
        }
        return order;
    }

    /** Bank of a card number by its first digits (credit cards start with 4 or 5). */
    private static Map<String, Object> bank(String cardNo) {
        String code = cardNo.startsWith("6222") ? "ICBC" : cardNo.startsWith("6217") ? "CCB" : cardNo.startsWith("6214") ? "CMB" : "BOC";
        String name = "ICBC".equals(code) ? "工商银行" : "CCB".equals(code) ? "建设银行" : "CMB".equals(code) ? "招商银行" : "中国银行";
        String type = cardNo.startsWith("4") || cardNo.startsWith("5") ? "CR" : "DR";
        return row("bankCode", code, "bankName", name, "cardType", type);
    }

    private static String mask(Map<String, Object> card) {
        String no = String.valueOf(card.get("cardNo"));
        return "**** " + no.substring(Math.max(0, no.length() - 4));
    }

    private static Object entry(String page, String name, String nativeUrl, String h5Url) {
        return row("pageType", page, "elementName", name, "nativeUrl", nativeUrl, "h5Url", h5Url, "needLogin", "Y");
    }

    private static Object sub(String id, String name, String action) {
        return row("id", id, "name", name, "subAppType", "NATIVE", "subAppTypeUrl", action, "needLogin", "Y");
    }

    /** A wallet page: a title and buttons that call the page bridge (WebViewJavascriptBridge). */
    private static String page(String name) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>"
                + "<h3>" + name + "</h3>"
                + "<button onclick=\"WebViewJavascriptBridge.callHandler('SetTitle',{title:'" + name + "'},function(r){})\">title</button>"
                + "<button onclick=\"WebViewJavascriptBridge.callHandler('GetWalletInfo',{},function(r){document.body.append(JSON.stringify(r))})\">wallet</button>"
                + "<button onclick=\"WebViewJavascriptBridge.callHandler('Toast',{message:'hello'},function(r){})\">toast</button>"
                + "</body></html>";
    }
}
