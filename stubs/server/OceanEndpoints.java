package server;

import java.math.BigDecimal;
import java.util.Map;

import static server.BackendServer.*;

/**
 * Backend stand-in: the endpoints of the ocean screens (host "api"): the chat transfer (PayUtil:
 * zalteDex/dialogTransfer places it, zalteDex/unifiedOrder makes its wallet pay order), its card
 * (TransferSuccessActivity: zalteDex/queryTransferDialog, zalteDex/transferDialog) and the personal
 * information form (PersonalInfoActivity: verify/saveAuthentication, verify/updateAuthenticationLu).
 * Table "dialogTransfers" keeps the trades (outTradeNo, payerId, payeeId, amount in fen, remark, collected);
 * a trade is paid when its order in "wallet_pay_orders" (WalletEndpoints' cashier) is. A paid trade is waiting
 * ("1101") until its payee collects it ("1100"), once, which credits the payee's wallet balance; an unknown or
 * unpaid trade, or a collector who is not the payee, is refused. The form's fields are kept on the user's row
 * (table "users").
 */
final class OceanEndpoints {
    /** The states queryTransferDialog answers: collected, waiting. */
    private static final String COLLECTED = "1100", WAITING = "1101";
    private static final String[] FORM = {"name_lu", "gender_lu", "number_lu", "address", "job_type", "image_lu", "papers_type"};

    private OceanEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("api", "zalteDex/dialogTransfer", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("unionId", "amount");
            Map<String, Object> payee = store.byId("users", r.param("unionId"));
            if (payee == null) throw new Fail(PersonalEndpoints.REFUSED, "对方账户不存在");
            if (Store.same(payee.get("id"), me.get("id"))) throw new Fail(PersonalEndpoints.REFUSED, "不能给自己转账");
            long fen = (long) PersonalEndpoints.positive(r.param("amount"));
            Map<String, Object> t = store.add("dialogTransfers", row("payerId", me.get("id"), "payeeId", payee.get("id"),
                    "amount", fen, "remark", r.param("remark", ""), "collected", false));
            t.put("outTradeNo", "TR" + t.get("id"));
            return ok(t.get("outTradeNo"));
        });
        server.on("api", "zalteDex/unifiedOrder", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> t = trade(r);
            if (!Store.same(t.get("payerId"), me.get("id"))) throw new Fail(PersonalEndpoints.REFUSED, "转账不存在");
            Map<String, Object> order = store.one("wallet_pay_orders", "outTradeNo", t.get("outTradeNo"));
            if (order == null) {
                order = store.add("wallet_pay_orders", row("outTradeNo", t.get("outTradeNo"), "amount", String.valueOf(t.get("amount")),
                        "body", t.get("remark"), "status", "UNPAID"));
                order.put("prepayId", "PP" + order.get("id"));
            }
            return ok(GSON.toJson(row("prepayId", order.get("prepayId"))));
        });
        server.on("api", "zalteDex/queryTransferDialog", r -> {
            r.requireUser();
            return ok(Boolean.TRUE.equals(paidTrade(r).get("collected")) ? COLLECTED : WAITING);
        });
        server.on("api", "zalteDex/transferDialog", r -> {
            Map<String, Object> me = r.requireUser();
            r.require("unionId");
            Map<String, Object> t = paidTrade(r);
            if (!Store.same(t.get("payeeId"), r.param("unionId")) || !Store.same(t.get("payeeId"), me.get("id"))) {
                throw new Fail(PersonalEndpoints.REFUSED, "该转账不是转给你的");
            }
            if (Boolean.TRUE.equals(t.get("collected"))) throw new Fail(PersonalEndpoints.REFUSED, "该转账已被领取");
            t.put("collected", true);
            Map<String, Object> payer = store.byId("users", t.get("payerId"));
            WalletEndpoints.receive(me, new BigDecimal(String.valueOf(t.get("amount"))).movePointLeft(2),
                    "收到" + PersonalEndpoints.name(payer) + "的转账");
            return ok("收款成功");
        });
        server.on("api", "verify/saveAuthentication", r -> ok(saveForm(r)));
        server.on("api", "verify/updateAuthenticationLu", r -> ok(saveForm(r)));
    }

    /** The trade whose number the request carries. */
    private static Map<String, Object> trade(Request r) {
        r.require("outTradeNo");
        Map<String, Object> t = store.one("dialogTransfers", "outTradeNo", r.param("outTradeNo"));
        if (t == null) throw new Fail(PersonalEndpoints.REFUSED, "转账不存在");
        return t;
    }

    /** The trade, once the payer has paid its order in the wallet's cashier. */
    private static Map<String, Object> paidTrade(Request r) {
        Map<String, Object> t = trade(r);
        Map<String, Object> order = store.one("wallet_pay_orders", "outTradeNo", t.get("outTradeNo"));
        if (order == null || !"PAID".equals(order.get("status"))) throw new Fail(PersonalEndpoints.REFUSED, "转账未支付");
        return t;
    }

    /** Keeps the form on the user and answers it in UploadUserInfo's shape. */
    private static Map<String, Object> saveForm(Request r) {
        Map<String, Object> u = r.requireUser();
        r.require(FORM);
        Map<String, Object> info = row();
        for (String k : FORM) {
            u.put(k, r.param(k));
            info.put(k, k.equals("gender_lu") ? Integer.parseInt(r.param(k)) : r.param(k));
        }
        return info;
    }
}
