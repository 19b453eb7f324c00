package com.velvilor.wallet.bindcard.respone;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/**
 * The bank and kind of a card number.
 */
public class SPBindCardCheckBinResp extends SPBaseNetResponse {
    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        public String bankName;
        public String bankCode;
        /** "DR" debit, "CR" credit. */
        public String cardType;
    }
}
