/*
 * Server request for the home's activity and advert modules; only the path is set.
 */
package com.velvilor.wallet.home.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 首页活动广告
 */
public class SPQueryModuleListReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/home/v3/queryModuleList.htm";
    }
}
