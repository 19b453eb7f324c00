/*
 * Wraps the withdrawal answer, exposing the bank name, card number and bioassay ticket only
 * through getters on a nested serializable object.
 */
package com.velvilor.wallet.charge_transfer_withdraw.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/**
 * The withdrawal order: the card it goes to.
 */
public class SPWithdrawConfirmResp extends SPBaseNetResponse {
    private ResultObject resultObject;

    /**
     * Returns the stored object unchanged; it may be null, so guard before reading the card
     * fields.
     */
    public ResultObject getResultObject() {
        return resultObject;
    }

    public static class ResultObject implements Serializable {
        private String bankName;
        private String cardNo;
        private String bioassayTicket;

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getBioassayTicket() {
            return bioassayTicket;
        }
    }
}
