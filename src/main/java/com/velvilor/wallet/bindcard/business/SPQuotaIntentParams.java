package com.velvilor.wallet.bindcard.business;

import java.io.Serializable;

/**
 * The bound card a card page is about.
 */
public class SPQuotaIntentParams implements Serializable {
    private String bankCode;
    private String agreementNo;

    public String getBankCode() {
        return bankCode;
    }

    public String getAgreementNo() {
        return agreementNo;
    }
}
