/*
 * Confirms a card transfer; only the operation path is defined, and parameters come from whoever
 * builds it.
 */
package com.velvilor.wallet.charge_transfer_withdraw.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 转账确认
 */
public class SPTransConfirmReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/trans/v3/cardTrans.htm";
    }
}
