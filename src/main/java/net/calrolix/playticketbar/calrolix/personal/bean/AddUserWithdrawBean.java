/*
 * Holds the outcome of a withdrawal request as four read-only strings; every field is a String, so
 * Java serialization writes an instance whole.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

import java.io.Serializable;

/**
 * 提现申请的结果：金额、到账银行卡和剩余零钱
 */
public class AddUserWithdrawBean implements Serializable {
    private String amout;
    private String bankName;
    private String cardNo;
    private String accountBlance;

    public String getAmout() {
        return amout;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getAccountBlance() {
        return accountBlance;
    }

}
