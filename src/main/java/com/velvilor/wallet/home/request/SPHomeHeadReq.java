/*
 * Server request for the home head entries; only the operation path is set.
 */
package com.velvilor.wallet.home.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 首页头部入口
 */
public class SPHomeHeadReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/home/v3/queryHead.htm";
    }
}
