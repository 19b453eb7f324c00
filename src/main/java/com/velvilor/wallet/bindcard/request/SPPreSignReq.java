/*
 * Names the server path for pre-signing a binding, which sends the SMS code.
 */
package com.velvilor.wallet.bindcard.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 绑卡预签约（发短信）
 */
public class SPPreSignReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/bindcard/v3/preSign.htm";
    }
}
