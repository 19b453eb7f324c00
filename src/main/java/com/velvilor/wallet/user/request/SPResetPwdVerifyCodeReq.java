/*
 * Only the operation path is set here; callers add parameters before buildNetCall.
 */
package com.velvilor.wallet.user.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 找回支付密码：校验短信
 */
public class SPResetPwdVerifyCodeReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/hps/v3/resetPwdVerify.htm";
    }
}
