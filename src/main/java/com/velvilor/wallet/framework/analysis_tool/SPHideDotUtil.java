package com.velvilor.wallet.framework.analysis_tool;

import android.content.Context;

import java.util.UUID;

/**
 * The wallet's visit sessions: each entry (home, cash...) starts one, recorded with its source
 * and channel.
 */
public final class SPHideDotUtil {
    private static String sAppId;
    private static String sSessionId;
    private static boolean sSecurityDES;

    public static void initDot(Context context, String appId) {
        sAppId = appId;
    }

    /** Whether the host asked for DES-protected dot data (host switch). */
    public static void setTaiChiSecurityDES(boolean enable) {
        sSecurityDES = enable;
    }

    public static void createNewSession(Context context, String source, String channel) {
        sSessionId = UUID.randomUUID().toString();
        SPAnalyUtils.record(context, "NewSession", "session", sSessionId, "source", source, "channel", channel,
                "appId", sAppId, "securityDES", sSecurityDES);
    }
}
