/*
 * Queries the transfer arrival-time setting; the class sets only the operation path, and callers
 * add any parameters.
 */
package com.velvilor.wallet.charge_transfer_withdraw.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 查询转账到账时间设置
 */
public class SPQueryTransferTimeReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/trans/v3/queryTransferTime.htm";
    }
}
