/*
 * Carries an account summary: a balance, bound BankCard entries, income and expense records, and a
 * withdrawal switch. Every field, in the outer class and in both nested ones, has a getter but no
 * setter or constructor that assigns it here, so a new instance answers null for each.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

import java.util.List;

/**
 * 账户详情：零钱余额、绑定的银行卡、收支记录和提现开关
 */
public class AccountDetailVO {
    /**
     * Money is kept as text, so callers must parse it before doing any arithmetic.
     */
    private String balance;
    private List<BankCard> bankCardList;
    private List<AccountDetailRecord> records;
    private WithDrawConfig withDrawConfig;

    public String getBalance() {
        return balance;
    }

    public List<BankCard> getBankCardList() {
        return bankCardList;
    }

    public List<AccountDetailRecord> getRecords() {
        return records;
    }

    public WithDrawConfig getWithDrawConfig() {
        return withDrawConfig;
    }

    /** 提现开关，value 为 "T" 时可提现 */
    public static class WithDrawConfig {
        private String value;

        public String getValue() {
            return value;
        }

    }

    /** 一条收支记录，time 为秒 */
    public static class AccountDetailRecord {
        private String heading;
        private String transcationType;
        private String balanceType;
        private String money;
        private String bizId;
        /**
         * Boxed, so it can be null, and unboxing a null time into an int throws
         * NullPointerException.
         */
        private Integer time;

        public String getHeading() {
            return heading;
        }

        public String getTranscationType() {
            return transcationType;
        }

        public String getBalanceType() {
            return balanceType;
        }

        public String getMoney() {
            return money;
        }

        public String getBizId() {
            return bizId;
        }

        public Integer getTime() {
            return time;
        }

    }

}
