/*
 * Supplies only the operation path; the base request builds and sends the call, as SPPreRetrievePP
 * does.
 */
package com.velvilor.wallet.user.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 查询已绑银行卡
 */
public class SPQueryHpsCardReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/hps/v3/queryCards.htm";
    }
}
