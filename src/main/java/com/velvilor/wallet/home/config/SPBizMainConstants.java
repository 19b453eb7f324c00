package com.velvilor.wallet.home.config;

public final class SPBizMainConstants {
    /** Time key of the last tap on the real-name red point (SPAdvertCache time). */
    public static final String REDPOINT_CLIKE_TIME = "REDPOINT_CLIKE_TIME";
}
