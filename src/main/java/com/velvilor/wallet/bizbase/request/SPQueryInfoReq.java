/*
 * A network request that differs from its base only in the real-name query's operation path.
 */
package com.velvilor.wallet.bizbase.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 查询实名信息
 */
public class SPQueryInfoReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/hps/v3/queryRealName.htm";
    }
}
