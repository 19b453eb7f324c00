/*
 * Carries the transfer answer; its only payload is a bioassay ticket inside a public result
 * object, which may be null.
 */
package com.velvilor.wallet.charge_transfer_withdraw.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/**
 * The transfer's outcome.
 */
public class SPTransConfirm3Resp extends SPBaseNetResponse {
    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        public String bioassayTicket;
    }
}
