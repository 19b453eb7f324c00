package server;

import java.util.Map;
import java.util.Random;

import static server.BackendServer.*;

/**
 * Backend stand-in: opening red packets (hb red_packets/getStatus, receive) for the packets that
 * MessageEndpoints' red_packets/send stored in "redPackets" (outTradeNo, senderId, payAmount, redCnt, redType
 * 0 random / 1 fixed share, groupId, received, sendTime). Takes go to "redPacketTakes" (packetId, userId, cents).
 * Each user takes a packet once; a private packet (no groupId) is for the other side, not its sender; a packet
 * can be taken for 24 hours. getStatus answers the number of shares left; receive the amount taken, in yuan,
 * which goes to the taker's balance.
 */
final class RedPacketEndpoints {
    static final int TAKEN = 1041, FINISHED = 1042, EXPIRED = 1043, NOT_YOURS = 1044;
    static final long LIFETIME = 86_400_000L;
    private static final Random random = new Random();

    static void register(BackendServer server) {
        server.on("hb", "red_packets/getStatus", r -> {
            Map<String, Object> p = open(r, r.requireUser());
            return ok(String.valueOf(left(p)));
        });
        server.on("hb", "red_packets/receive", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> p = open(r, me);
            long total = cents(p), rest = total - taken(p), cents;
            int left = left(p);
            if (left == 1) cents = rest;
            else if ("0".equals(String.valueOf(p.get("redType")))) cents = 1 + random.nextInt((int) Math.min(rest * 2 / left, rest - left + 1));
            else cents = total / ((Number) p.get("redCnt")).intValue();
            store.add("redPacketTakes", row("packetId", p.get("id"), "userId", me.get("id"), "cents", cents, "time", System.currentTimeMillis()));
            p.put("received", ((Number) p.get("received")).intValue() + 1);
            me.put("balance", PersonalEndpoints.num(me.get("balance")) + cents / 100.0);
            return ok(yuan(cents));
        });
    }

    private static Map<String, Object> packet(Request r) {
        r.require("outTradeNo");
        Map<String, Object> p = store.one("redPackets", "outTradeNo", r.param("outTradeNo"));
        if (p == null) throw new Fail(MessageEndpoints.NOT_FOUND, "红包不存在");
        return p;
    }

    /** The packet, if this user may still take a share of it; else the reason why not. */
    private static Map<String, Object> open(Request r, Map<String, Object> me) {
        Map<String, Object> p = packet(r);
        if (!store.where("redPacketTakes", t -> Store.same(t.get("packetId"), p.get("id")) && Store.same(t.get("userId"), me.get("id"))).isEmpty()) {
            throw new Fail(TAKEN, "你已领取过该红包");
        }
        if (String.valueOf(p.get("groupId")).isEmpty() && Store.same(p.get("senderId"), me.get("id"))) throw new Fail(NOT_YOURS, "红包等待对方领取");
        if (left(p) <= 0) throw new Fail(FINISHED, "手慢了，红包派完了");
        if (System.currentTimeMillis() - ((Number) p.get("sendTime")).longValue() >= LIFETIME) throw new Fail(EXPIRED, "该红包已超过24小时，已过期");
        return p;
    }

    private static int left(Map<String, Object> p) {
        return ((Number) p.get("redCnt")).intValue() - ((Number) p.get("received")).intValue();
    }

    private static long cents(Map<String, Object> p) {
        return Math.round(Double.parseDouble(String.valueOf(p.get("payAmount"))) * 100);
    }

    private static long taken(Map<String, Object> p) {
        long sum = 0;
        for (Map<String, Object> t : store.where("redPacketTakes", "packetId", p.get("id"))) sum += ((Number) t.get("cents")).longValue();
        return sum;
    }

    private static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }
}
