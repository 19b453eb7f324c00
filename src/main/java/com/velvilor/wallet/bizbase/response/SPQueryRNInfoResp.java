/*
 * A server reply whose resultObject holds the member's true name and certificate number;
 * resultObject stays null until it is set.
 */
package com.velvilor.wallet.bizbase.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/**
 * The member's real-name record.
 */
public class SPQueryRNInfoResp extends SPBaseNetResponse {
    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        public String trueName;
        public String certNo;
    }
}
