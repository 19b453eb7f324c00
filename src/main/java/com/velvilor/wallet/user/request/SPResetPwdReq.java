/*
 * Supplies only the operation path; parameters and sending are left to the base request.
 */
package com.velvilor.wallet.user.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 找回支付密码：校验卡信息并发短信
 */
public class SPResetPwdReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/hps/v3/resetPwdPre.htm";
    }
}
