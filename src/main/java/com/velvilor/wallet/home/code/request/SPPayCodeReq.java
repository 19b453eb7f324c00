package com.velvilor.wallet.home.code.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 获取付款码
 */
public class SPPayCodeReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/paycode/v3/queryPayCode.htm";
    }
}
