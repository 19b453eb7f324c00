/*
 * Server request for the red-dot configuration; only the operation path is set here.
 */
package com.velvilor.wallet.home.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 红点配置
 */
public class SPRedPointConfigReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/home/v3/queryRedPoint.htm";
    }
}
