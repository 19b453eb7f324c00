/*
 * Places the withdrawal order; the class fixes only the operation path, leaving every parameter to
 * the caller.
 */
package com.velvilor.wallet.charge_transfer_withdraw.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 提现下单
 */
public class SPWithdrawOderCreateReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/withdraw/v3/withCharge.htm";
    }
}
