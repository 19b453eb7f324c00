package com.velvilor.wallet.bindcard.bean;

import java.io.Serializable;

/**
 * A bound card: its agreement and its number as shown (masked).
 */
public class SPBankCard implements Serializable {
    public String agreementNo;
    public String cardNo;
    public String bankName;
    public String cardType;
}
