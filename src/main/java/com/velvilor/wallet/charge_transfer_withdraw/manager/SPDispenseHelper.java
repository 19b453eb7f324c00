package com.velvilor.wallet.charge_transfer_withdraw.manager;

import android.text.TextUtils;

import com.velvilor.core.util.SPNumberUtil;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.charge_transfer_withdraw.SPUserStateCallBack;

import java.util.List;

/**
 * Decides where a deposit, withdrawal or transfer goes next from the member's account state.
 */
public final class SPDispenseHelper {

    /**
     * Not real-named (no certificate number): onNoRealName; real-named without a pay password:
     * onNoPassword; otherwise onRealName. Nothing happens before the account is known.
     */
    public static void verifyUserState(SPHomeCztInfoResp resp, SPUserStateCallBack callBack) {
        if (resp == null || resp.resultObject == null) {
            return;
        }
        if (TextUtils.isEmpty(resp.resultObject.certNo)) {
            callBack.onNoRealName();
        } else if ("N".equals(resp.resultObject.isSetDigitPwd)) {
            callBack.onNoPassword();
        } else {
            callBack.onRealName();
        }
    }

    /**
     * True when the amount can be paid with what the member has: a balance that covers it or a
     * usable bound debit card.
     */
    public static boolean paymentTools(String amount, String balance, List<SPPayCard> items) {
        if (SPNumberUtil.compareNumberString(amount, balance) <= 0) {
            return true;
        }
        if (items != null) {
            for (SPPayCard card : items) {
                if ("CONVENIENCE".equals(card.paymentType) && card.isEnable() && !"CR".equals(card.cardType)) {
                    return true;
                }
            }
        }
        return false;
    }
}
