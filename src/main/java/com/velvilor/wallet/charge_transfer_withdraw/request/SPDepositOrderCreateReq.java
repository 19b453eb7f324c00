/*
 * Sends the deposit order; SPDepositHelper adds the amount, agreementNo and payPwd parameters and
 * the bindCardSource header.
 */
package com.velvilor.wallet.charge_transfer_withdraw.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 充值下单
 */
public class SPDepositOrderCreateReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/deposit/v3/receiveOrder.htm";
    }
}
