package com.velvilor.wallet.bindcard.bean;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/**
 * What a finished bind-card flow hands back: the verified pay password (encrypted), the card and
 * the signed agreement.
 */
public class BindCardRespone implements Serializable {
    private final String mPwd;
    private final String mCerNo;
    private final String mBankName;
    private final String mBankNum;
    private final DoSignResp mDoSignResp;

    public BindCardRespone(String pwd, String cerNo, String bankName, String bankNum, DoSignResp doSignResp) {
        mPwd = pwd;
        mCerNo = cerNo;
        mBankName = bankName;
        mBankNum = bankNum;
        mDoSignResp = doSignResp;
    }

    public String getPwd() {
        return mPwd;
    }

    public String getCerNo() {
        return mCerNo;
    }

    public String getBankName() {
        return mBankName;
    }

    public String getBankNum() {
        return mBankNum;
    }

    public DoSignResp getBindCardDoSignResp() {
        return mDoSignResp;
    }

    /** The signed binding: the card's agreement and, for a member without one, the request number to set the pay password with. */
    public static class DoSignResp extends SPBaseNetResponse {
        public ResultObject resultObject;

        public static class ResultObject implements Serializable {
            public String agreementNo;
            public String setPayPwdRequestNo;
        }
    }
}
