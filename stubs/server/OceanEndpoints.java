package server;

import java.util.Map;

import static server.BackendServer.*;

/**
 * Backend stand-in: the endpoints of the ocean screens (host "api"): the chat transfer card
 * (TransferSuccessActivity: zalteDex/queryTransferDialog, zalteDex/transferDialog) and the personal
 * information form (PersonalInfoActivity: verify/saveAuthentication, verify/updateAuthenticationLu).
 * A transfer is known by the trade number (outTradeNo) the payment gave the card; table "dialogTransfers"
 * keeps the collected ones (outTradeNo, unionId the collector): a card's trade is waiting ("1101") until
 * it is collected ("1100"), and is collected once. The form's fields are kept on the user's row (table "users").
 */
final class OceanEndpoints {
    /** The states queryTransferDialog answers: collected, waiting. */
    private static final String COLLECTED = "1100", WAITING = "1101";
    private static final String[] FORM = {"name_lu", "gender_lu", "number_lu", "address", "job_type", "image_lu", "papers_type"};

    private OceanEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("api", "zalteDex/queryTransferDialog", r -> {
            r.requireUser();
            r.require("outTradeNo");
            return ok(store.one("dialogTransfers", "outTradeNo", r.param("outTradeNo")) == null ? WAITING : COLLECTED);
        });
        server.on("api", "zalteDex/transferDialog", r -> {
            r.requireUser();
            r.require("unionId", "outTradeNo");
            if (store.one("dialogTransfers", "outTradeNo", r.param("outTradeNo")) != null) throw new Fail(MISSING_FIELD, "该转账已被领取");
            store.add("dialogTransfers", row("outTradeNo", r.param("outTradeNo"), "unionId", r.param("unionId")));
            return ok("收款成功");
        });
        server.on("api", "verify/saveAuthentication", r -> ok(saveForm(r)));
        server.on("api", "verify/updateAuthenticationLu", r -> ok(saveForm(r)));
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
