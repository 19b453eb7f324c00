package com.velvilor.wallet.framework.analysis_tool;

public final class SPEventConstants {
    /** Event of an unexpected wallet error. */
    public static final String COMMON_WALLET_ERROR = "common_wallet_error";
}
