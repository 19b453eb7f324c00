/*
 * Names the server path that checks a card number's BIN, giving its bank and type.
 */
package com.velvilor.wallet.bindcard.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 卡BIN校验
 */
public class SPCheckBinReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/bindcard/v3/checkBin.htm";
    }
}
