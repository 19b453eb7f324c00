/*
 * One discount applied to the order; only its name is kept.
 */
package com.velvilor.wallet.pay.pay.bean;

import java.io.Serializable;

public class SPDiscountDetails implements Serializable {
    private String discountName;

    public String getDiscountName() {
        return discountName;
    }
}
