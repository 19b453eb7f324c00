package com.velvilor.wallet.charge_transfer_withdraw.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/**
 * The deposit order and the card it was paid from.
 */
public class SPDepositResp extends SPBaseNetResponse {
    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        public String bankName;
        public String cardNo;
        public String bioassayTicket;
    }
}
