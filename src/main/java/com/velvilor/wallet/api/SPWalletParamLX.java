/*
 * Extends the token-login parameters with two host-supplied strings, lxEnv and duDeviceId.
 */
package com.velvilor.wallet.api;

public class SPWalletParamLX extends SPZenmenWalletParam {
    public String lxEnv;
    public String duDeviceId;
}
