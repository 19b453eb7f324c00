package com.velvilor.wallet.api;

/**
 * Wallet set-up given to SPWalletApi.initWallet.
 */
public class SPBaseWalletParam {
    /** The host app's id at the wallet server. */
    public String appId;
    /** 0 production, 1 development, 2 pre-production (SPWalletConfig). */
    public int environment;
    /** Name of the colour theme ("blue" when not found). */
    public String theme;
}
