/*
 * Holds the pre-withdrawal answer in a nested serializable object whose id, fee, minimum fee and
 * arriving amount are read-only strings; only bioassayTicket is a public field.
 */
package com.velvilor.wallet.charge_transfer_withdraw.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/**
 * The checked withdrawal: its id for the order, the fee and the amount that arrives.
 */
public class SPPreWithdrawResp extends SPBaseNetResponse {
    private ResultObject resultObject;

    /**
     * Returns the stored object as is, so it is null when the response carried none; check before
     * calling its getters.
     */
    public ResultObject getResultObject() {
        return resultObject;
    }

    public static class ResultObject implements Serializable {
        public String bioassayTicket;
        private String preWithdrawId;
        private String paymentFee;
        private String minPaymentFee;
        private String realityWithdrawAmount;

        public String getPreWithdrawId() {
            return preWithdrawId;
        }

        public String getPaymentFee() {
            return paymentFee;
        }

        public String getMinPaymentFee() {
            return minPaymentFee;
        }

        public String getRealityWithdrawAmount() {
            return realityWithdrawAmount;
        }
    }
}
