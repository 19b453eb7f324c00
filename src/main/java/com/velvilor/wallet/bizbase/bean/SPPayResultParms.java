/*
 * Holds what a deposit, withdrawal or transfer result screen shows, as text only. It computes
 * nothing, and every field is null until it is set. Being Serializable, a whole instance can go
 * into an Intent extra or a Bundle.
 */
package com.velvilor.wallet.bizbase.bean;

import java.io.Serializable;

/**
 * What the result screen of a deposit, withdrawal or transfer shows.
 */
public class SPPayResultParms implements Serializable {
    /**
     * These public fields are set directly. The private fields below are reached only through
     * their accessors.
     */
    public String loginName;
    public String payeeName;
    public String remark;
    public String resultMsg;
    public String resultCode;
    private String goodsInfo;
    /**
     * Amounts stay text, so they keep whatever formatting the caller gave them.
     */
    private String mOrderAmountOld;
    private String tradeAmount;
    private String bankName;
    private String cardNo;
    private String withDrawRateAmount;

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getmOrderAmountOld() {
        return mOrderAmountOld;
    }

    public void setmOrderAmountOld(String amount) {
        this.mOrderAmountOld = amount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getWithDrawRateAmount() {
        return withDrawRateAmount;
    }

    public void setWithDrawRateAmount(String amount) {
        this.withDrawRateAmount = amount;
    }
}
