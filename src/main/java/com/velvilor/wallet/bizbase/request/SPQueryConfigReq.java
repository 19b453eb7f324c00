/*
 * A network request that differs from its base only in the configuration query's operation path.
 */
package com.velvilor.wallet.bizbase.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 查询配置（维护、免密签约开关）
 */
public class SPQueryConfigReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/config/v3/queryConfig.htm";
    }
}
