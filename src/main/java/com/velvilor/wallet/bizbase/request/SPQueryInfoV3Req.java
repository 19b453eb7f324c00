/*
 * A network request that differs from its base only in the account information query's operation
 * path.
 */
package com.velvilor.wallet.bizbase.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 查询账户：余额、实名、密码状态与支付工具
 */
public class SPQueryInfoV3Req extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/hps/v3/queryInfo.htm";
    }
}
