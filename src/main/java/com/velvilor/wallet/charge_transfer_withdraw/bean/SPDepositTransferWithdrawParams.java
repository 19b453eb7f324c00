/*
 * Holds one money operation's inputs as plain strings plus the chosen card. One screen fills it
 * with setters and the request is later built from its getters; being Serializable lets it travel
 * in an Intent extra between screens. Each setter stores the reference it is given and each getter
 * returns it unchanged, with no checks or defaults, so an unset field reads as null.
 * SPDepositHelper reads the amount, agreement number, pay password, bank name and card number from
 * it.
 */
package com.velvilor.wallet.charge_transfer_withdraw.bean;

import com.velvilor.wallet.bizbase.bean.SPPayCard;

import java.io.Serializable;

/**
 * What a deposit, withdrawal or transfer is about, carried from the input screen to the password
 * screen and the request.
 */
public class SPDepositTransferWithdrawParams implements Serializable {
    private String type;
    /**
     * The amount as text, read through getmAmount. SPDepositHelper sends it as the order amount
     * and also shows it as both the old order amount and the trade amount on the result screen.
     */
    private String mAmount;
    /**
     * Card picked for the operation; SPDepositHelper falls back to this card's agreementNo only
     * when the agreementNo field below is null or empty.
     */
    private SPPayCard payCard;
    private String payPwd;
    /**
     * Takes priority over the pay card's agreement number whenever it is non-empty; with "" here
     * and a card whose agreementNo is A1, the deposit request sends A1.
     */
    private String agreementNo;
    private String businessName;
    /**
     * Card number and bank name, used on the deposit result only when the server's response
     * carries no result object of its own.
     */
    private String cardNo;
    private String bankName;
    private String memo;
    private String payeeLoginName;
    private String payeeName;
    private String paymentType;
    private String paymentDate;
    private String preWithdrawId;
    private String paymentFee;
    private String minPaymentFee;
    private String realityWithdrawAmount;
    private String rate;
    private String memberId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getmAmount() {
        return mAmount;
    }

    public void setmAmount(String mAmount) {
        this.mAmount = mAmount;
    }

    public SPPayCard getPayCard() {
        return payCard;
    }

    public void setPayCard(SPPayCard payCard) {
        this.payCard = payCard;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public String getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPayeeLoginName() {
        return payeeLoginName;
    }

    public void setPayeeLoginName(String payeeLoginName) {
        this.payeeLoginName = payeeLoginName;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPreWithdrawId() {
        return preWithdrawId;
    }

    public void setPreWithdrawId(String preWithdrawId) {
        this.preWithdrawId = preWithdrawId;
    }

    public String getPaymentFee() {
        return paymentFee;
    }

    public void setPaymentFee(String paymentFee) {
        this.paymentFee = paymentFee;
    }

    public String getMinPaymentFee() {
        return minPaymentFee;
    }

    public void setMinPaymentFee(String minPaymentFee) {
        this.minPaymentFee = minPaymentFee;
    }

    public void setRealityWithdrawAmount(String realityWithdrawAmount) {
        this.realityWithdrawAmount = realityWithdrawAmount;
    }

    public String getRate() {
        return rate;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
