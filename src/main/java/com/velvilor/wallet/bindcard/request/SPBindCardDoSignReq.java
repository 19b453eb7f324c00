/*
 * Names the server path for signing a binding; the caller adds requestNo and validCode.
 */
package com.velvilor.wallet.bindcard.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 绑卡签约（校验短信）
 */
public class SPBindCardDoSignReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/bindcard/v3/doSign.htm";
    }
}
