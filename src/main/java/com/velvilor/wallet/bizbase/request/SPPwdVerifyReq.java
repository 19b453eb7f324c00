/*
 * A network request that differs from its base only in the pay-password check's operation path.
 */
package com.velvilor.wallet.bizbase.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 校验支付密码
 */
public class SPPwdVerifyReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/hps/v3/pwdVerify.htm";
    }
}
