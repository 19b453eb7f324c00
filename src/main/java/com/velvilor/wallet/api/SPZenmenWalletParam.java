package com.velvilor.wallet.api;

/**
 * Parameters of a host that logs the wallet in with its own tokens.
 */
public class SPZenmenWalletParam extends SPBaseWalletParam {
    public String appletId;
    public String tokenAppId;
}
