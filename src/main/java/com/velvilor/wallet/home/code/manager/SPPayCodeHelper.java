package com.velvilor.wallet.home.code.manager;

import com.velvilor.core.util.SPNumberUtil;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Which payment tool the pay code charges.
 */
public final class SPPayCodeHelper {

    /**
     * The member's default tool if it is usable, else the first usable one by seqNum; the balance
     * counts as usable only while it is above 0. Null when none is.
     */
    public static SPPayCard sortPayment(ArrayList<SPPayCard> cards, SPHomeCztInfoResp info) {
        if (cards == null || cards.isEmpty()) {
            return null;
        }
        String balance = info != null && info.resultObject != null ? info.resultObject.availableBalance : null;
        ArrayList<SPPayCard> sorted = new ArrayList<>(cards);
        Collections.sort(sorted, new Comparator<SPPayCard>() {
            @Override
            public int compare(SPPayCard a, SPPayCard b) {
                return a.seqNum - b.seqNum;
            }
        });
        SPPayCard first = null;
        for (SPPayCard card : sorted) {
            boolean usable = card.isEnable() && (!"BALANCE".equals(card.paymentType)
                    || SPNumberUtil.compareNumberString(balance, "0") > 0);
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
