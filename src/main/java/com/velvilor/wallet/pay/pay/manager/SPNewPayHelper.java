package com.velvilor.wallet.pay.pay.manager;

import com.velvilor.core.util.SPAmountUtil;
import com.velvilor.core.util.SPNumberUtil;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.pay.pay.respone.SPCashierRespone;

import java.util.List;

/**
 * Which payment tool the cashier offers first.
 */
public final class SPNewPayHelper {

    /**
     * The member's default tool when usable, else the first usable one; the balance is usable
     * only when it covers the order (amounts of the order are in fen). Null when none is.
     */
    public static SPPayCard getPayment(SPCashierRespone cashier, List<SPPayCard> cards, String balance) {
        if (cards == null) {
            return null;
        }
        String amount = cashier != null && cashier.getResultObject() != null
                ? SPAmountUtil.fenToYuan(cashier.getResultObject().getActPaymentAmount()) : "0";
        SPPayCard first = null;
        for (SPPayCard card : cards) {
            boolean usable = card.isEnable() && (!"BALANCE".equals(card.paymentType)
                    || SPNumberUtil.compareNumberString(balance, amount) >= 0);
            if (!usable) {
                continue;
            }
            if (card.isDefault()) {
                return card;
            }
            if (first == null) {
                first = card;
            }
        }
        return first;
    }
}
