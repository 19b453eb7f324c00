/*
 * Server request for the home grid; only the operation path is set here.
 */
package com.velvilor.wallet.home.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 首页宫格
 */
public class SPHomeGridReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/home/v3/queryGrid.htm";
    }
}
