/*
 * Holds the server's bound-card list. Both resultObject and cards can be null, and SPPreRetrievePP
 * checks for that before picking a card.
 */
package com.velvilor.wallet.user.response;

import com.velvilor.wallet.bindcard.bean.SPBankCard;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The member's bound cards.
 */
public class SPQueryHpsCardResp extends SPBaseNetResponse {
    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        public List<SPBankCard> cards;
    }
}
