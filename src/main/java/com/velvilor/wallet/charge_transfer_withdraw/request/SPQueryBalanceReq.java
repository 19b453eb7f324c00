/*
 * Balance query request; it sets only the operation path and adds no parameters of its own.
 */
package com.velvilor.wallet.charge_transfer_withdraw.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 查询余额
 */
public class SPQueryBalanceReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/acc/v3/queryBalance.htm";
    }
}
