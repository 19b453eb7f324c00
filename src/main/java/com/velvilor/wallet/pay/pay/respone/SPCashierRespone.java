package com.velvilor.wallet.pay.pay.respone;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.pay.pay.bean.SPCashierResultObject;

/**
 * The cashier's order, or the outcome of paying it.
 */
public class SPCashierRespone extends SPBaseNetResponse {
    private SPCashierResultObject resultObject;

    public SPCashierResultObject getResultObject() {
        return resultObject;
    }
}
