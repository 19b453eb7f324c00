/*
 * Exposes only the arrival-time type from the nested result and hides the object itself;
 * getDelayTransferType returns null when that object is absent.
 */
package com.velvilor.wallet.charge_transfer_withdraw.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

/**
 * When transfers arrive: REAL_TIME, DELAY_2_HOURS or DELAY_24_HOURS.
 */
public class SPQueryTransferTime extends SPBaseNetResponse {
    private ResultObject resultObject;

    public String getDelayTransferType() {
        return resultObject == null ? null : resultObject.delayTransferType;
    }

    static class ResultObject {
        String delayTransferType;
    }
}
