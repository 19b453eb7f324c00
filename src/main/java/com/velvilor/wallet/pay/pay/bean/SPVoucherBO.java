package com.velvilor.wallet.pay.pay.bean;

import java.io.Serializable;

/**
 * A coupon for the order: what it takes off (fen) and what is left to pay (fen).
 */
public class SPVoucherBO implements Serializable {
    private String voucherId;
    private String title;
    private String reduceAmount;
    private String actPayAmount;
    private boolean defaultChecked;

    public String getVoucherId() {
        return voucherId;
    }

    public String getTitle() {
        return title;
    }

    public String getReduceAmount() {
        return reduceAmount;
    }

    public String getActPayAmount() {
        return actPayAmount;
    }

    public boolean isDefaultChecked() {
        return defaultChecked;
    }

    public void setDefaultChecked(boolean checked) {
        defaultChecked = checked;
    }
}
