package com.velvilor.wallet.pay.bean;

import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;

import java.io.Serializable;

/**
 * What the cashier pays with: the order, the chosen payment tool, the coupon and the amount (fen).
 */
public class SPStartPayParams implements Serializable {
    public PreOrderRespone preOrder;
    public SPPayCard payCard;
    public String voucherId;
    public String amount;
}
