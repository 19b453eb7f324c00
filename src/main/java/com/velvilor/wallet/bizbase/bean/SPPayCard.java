package com.velvilor.wallet.bizbase.bean;

import android.text.TextUtils;

import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.R;

import java.io.Serializable;

/**
 * A payment tool of the member: the balance ("BALANCE"), a bound card ("CONVENIENCE") or the
 * entry for paying with a new card ("NEW_CARD").
 */
public class SPPayCard implements Serializable {
    public String paymentType;
    public String agreementNo;
    public String bankCode;
    public String bankName;
    /** "DR" debit, "CR" credit. */
    public String cardType;
    public String cardNo;
    public String desc;
    /** "Y" or "N". */
    public String enabled = "Y";
    /** "Y" or "N". */
    public String isDefault = "N";
    public int seqNum;

    /** The new-card entry of the given cashier type, placed after the member's cards. */
    public static SPPayCard newCard(String type) {
        SPPayCard card = new SPPayCard();
        card.paymentType = "NEW_CARD";
        card.cardType = "";
        card.seqNum = 100;
        if (SPCashierType.DEPOSIT.getType().equals(type)) {
            card.desc = "使用新卡充值";
        } else if (SPCashierType.WITHDRAW.getType().equals(type)) {
            card.desc = "使用新卡提现";
        } else {
            card.desc = SPContextProvider.getInstance().getApplication().getString(R.string.wifipay_new_card_pay_text);
        }
        return card;
    }

    public String getType() {
        return paymentType;
    }

    public boolean isEnable() {
        return !"N".equals(enabled);
    }

    public boolean isDefault() {
        return "Y".equals(isDefault);
    }

    /** The text of the card line: "零钱(剩余¥12.00)", "招商银行储蓄卡(1234)" or the entry's text. */
    public String getName(String balance) {
        if ("BALANCE".equals(paymentType)) {
            return "零钱(剩余¥" + (TextUtils.isEmpty(balance) ? "0.00" : balance) + ")";
        }
        if ("NEW_CARD".equals(paymentType)) {
            return desc;
        }
        String tail = cardNo != null && cardNo.length() >= 4 ? cardNo.substring(cardNo.length() - 4) : String.valueOf(cardNo);
        return bankName + ("CR".equals(cardType) ? "信用卡" : "储蓄卡") + "(" + tail + ")";
    }
}
