/*
 * Looks up a payee; SPTransferInputNumberFragment adds payeeLoginName and reads the answer as its
 * PayeeResp.
 */
package com.velvilor.wallet.charge_transfer_withdraw.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 查询收款人
 */
public class SPTransUserInfoReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/trans/v3/queryPayeeInfo.htm";
    }
}
