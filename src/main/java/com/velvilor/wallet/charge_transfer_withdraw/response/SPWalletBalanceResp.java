/*
 * Balance answer: the available balance stays text inside a public nested object, which may be
 * null.
 */
package com.velvilor.wallet.charge_transfer_withdraw.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

public class SPWalletBalanceResp extends SPBaseNetResponse {
    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        public String availableBalance;
    }
}
