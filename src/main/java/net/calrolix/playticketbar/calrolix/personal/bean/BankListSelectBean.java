/*
 * Holds what a withdrawal form needs: the cards to pay out to, the allowed amount range,
 * instruction text and the account balance. The outer class and UserAccount are read-only. Among
 * BankCardList's fields, only selectPay has a setter, so a chooser can mark one entry.
 * BankCardList alone is Serializable, so a single card can be serialized while the outer bean
 * cannot.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提现页的数据：可选银行卡、金额上下限、说明和账户余额
 */
public class BankListSelectBean {
    private List<BankCardList> bankCardList;
    /**
     * Primitive doubles, so both limits read 0.0 when unset rather than null.
     */
    private double amountMax;
    private double amountMin;
    private String instructions;
    private UserAccount userAccount;

    public List<BankCardList> getBankCardList() {
        return bankCardList;
    }

    public double getAmountMax() {
        return amountMax;
    }

    public double getAmountMin() {
        return amountMin;
    }

    public String getInstructions() {
        return instructions;
    }

    public UserAccount getUserAccount() {
        return userAccount;
    }

    /** 可用于提现的卡，cardType 1 银行卡 3 支付宝 4 微信 */
    public static class BankCardList implements Serializable {
        /**
         * A boxed Long that may be null; compare ids with equals, since == on Long compares
         * references outside the small cached range.
         */
        private Long id;
        private String bankName;
        private String bankCode;
        private String bankLogo;
        private String cardNo;
        private int cardType;
        private String typeName;
        private String holderName;
        private boolean selectPay;

        public Long getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankLogo() {
            return bankLogo;
        }

        public String getCardNo() {
            return cardNo;
        }

        public int getCardType() {
            return cardType;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getHolderName() {
            return holderName;
        }

        public boolean isSelectPay() {
            return selectPay;
        }

        public void setSelectPay(boolean selectPay) {
            this.selectPay = selectPay;
        }

    }

    /** 账户余额 */
    public static class UserAccount {
        /**
         * Kept as text, unlike the double limits above, so checking it against amountMin and
         * amountMax needs parsing first.
         */
        private String availableBalance;

        public String getAvailableBalance() {
            return availableBalance;
        }

    }

}
