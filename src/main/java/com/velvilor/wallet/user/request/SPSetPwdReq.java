/*
 * Gives the base request its operation path; everything else comes from SPBaseNetRequest.
 */
package com.velvilor.wallet.user.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 设置/重置支付密码
 */
public class SPSetPwdReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/hps/v3/setPwd.htm";
    }
}
