/*
 * Holds the cashier's view of an order as strings, with amounts in fen, along with the coupons and
 * the secret-free agreement offered with it. The cashier screen reads its coupons for the confirm
 * dialog, and SPNewPayHelper reads the amount to pay when choosing a payment tool. There are no
 * setters, so the getters only expose what the object was built with.
 */
package com.velvilor.wallet.pay.pay.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The order as the cashier shows it (amounts in fen) and how it is confirmed.
 */
public class SPCashierResultObject implements Serializable {
    private String body;
    private String appName;
    private String origOrderAmount;
    /**
     * SPNewPayHelper converts this from fen to yuan before comparing it with the balance: for
     * example, 1050 fen is 10.50 yuan.
     */
    private String actPaymentAmount;
    private String discountAmount;
    private List<SPDiscountDetails> discountDetails;
    /**
     * A null or empty list makes the cashier screen open the order dialog with its no-coupon flag
     * set.
     */
    private List<SPVoucherBO> vouchers;
    /** "CONFIRM_WITHOUT_PWD" when paid without the password, else "PASSWORD". */
    private String authenticationType;
    private WithoutPayPwdContract withoutPayPwdContract;

    public String getBody() {
        return body;
    }

    public String getAppName() {
        return appName;
    }

    public String getOrigOrderAmount() {
        return origOrderAmount;
    }

    public String getActPaymentAmount() {
        return actPaymentAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public List<SPDiscountDetails> getDiscountDetails() {
        return discountDetails;
    }

    public List<SPVoucherBO> getVouchers() {
        return vouchers;
    }

    public String getAuthenticationType() {
        return authenticationType;
    }

    public WithoutPayPwdContract getWithoutPayPwdContract() {
        return withoutPayPwdContract;
    }

    /** The secret-free payment agreement offered with the order. */
    public static class WithoutPayPwdContract implements Serializable {
        private String contractTitle;
        private String planDescription;
        private String withoutPayPwdMember;

        public String getContractTitle() {
            return contractTitle;
        }

        public String getPlanDescription() {
            return planDescription;
        }

        public String getWithoutPayPwdMember() {
            return withoutPayPwdMember;
        }
    }
}
