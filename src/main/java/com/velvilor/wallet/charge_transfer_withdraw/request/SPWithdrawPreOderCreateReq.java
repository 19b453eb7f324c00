/*
 * Runs the pre-withdrawal check before the order; only the operation path is set here.
 */
package com.velvilor.wallet.charge_transfer_withdraw.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 提现预校验
 */
public class SPWithdrawPreOderCreateReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/withdraw/v3/preWithdraw.htm";
    }
}
