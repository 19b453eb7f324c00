package com.velvilor.wallet.home.code.util;

import android.content.Context;

import com.google.gson.Gson;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.store.SPStoreFactory;

import java.util.List;

/**
 * What the pay code uses, kept in the member's own store: the payment tool, the list to choose
 * from and whether the pay code notice was acknowledged.
 */
public final class SPStorageUtil {

    public static void savePayCard(Context context, SPPayCard card) {
        if (card != null) {
            SPStoreFactory.createPersonalStore().set("PAY_CODE_CARD", new Gson().toJson(card));
        }
    }

    public static void savePayCardList(Context context, List<SPPayCard> cards) {
        if (cards != null) {
            SPStoreFactory.createPersonalStore().set("PAY_CODE_CARD_LIST", new Gson().toJson(cards));
        }
    }

    public static void setPayCodeKnowStatus(Context context, String status) {
        SPStoreFactory.createPersonalStore().set("PAY_CODE_KNOW_STATUS", status);
    }
}
