package com.velvilor.wallet.bizbase.response;

import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The member's account: balance, real name, pay password state and, when asked for, the payment
 * tools.
 */
public class SPHomeCztInfoResp extends SPBaseNetResponse {
    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        public String loginName;
        public String availableBalance;
        public String trueName;
        public String certNo;
        /** "Y" when a six-digit pay password is set, "N" when not. */
        public String isSetDigitPwd;
        public boolean isFreeze;
        /** "5" ID card expired, "6" about to expire. */
        public String certCardExpiredStatus;
        public PaymentTool paymentTool;
    }

    public static class PaymentTool implements Serializable {
        private List<SPPayCard> items;

        public List<SPPayCard> getItems() {
            return items;
        }
    }
}
