package com.velvilor.wallet.charge_transfer_withdraw.bean;

import java.io.Serializable;

/**
 * A recent payee of transfers.
 */
public class SPContactsDetail implements Serializable {
    public String payeeName;
    public String payeeLoginName;
}
