/*
 * Plain data holder for the SMS step of retrieving the pay password. Because it is Serializable it
 * can travel in an Intent or Bundle. Every field starts null and is set only through its setter,
 * with no check on format.
 */
package com.velvilor.wallet.user.bean;

import java.io.Serializable;

/**
 * What the SMS step of retrieving the pay password needs: the card details checked and the
 * request number.
 */
public class SPRetrievePwdSmsBean implements Serializable {
    private String agreementNo;
    private String cardNo;
    private String certNo;
    private String mobile;
    private String requestNo;

    public String getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }
}
