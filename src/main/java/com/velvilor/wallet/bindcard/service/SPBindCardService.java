/*
 * Holds one bind-card flow's parameters and result callback, both fixed at construction, plus four
 * values that the steps fill in later. SPBindCardActivity stores these values through its setters,
 * and SPSMSValidatorActivity reads them into the BindCardRespone it reports. Each value is null
 * until it is set, and setting it again overwrites the old value.
 */
package com.velvilor.wallet.bindcard.service;

import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.processservice.SPICallbackService;

/**
 * A running bind-card flow: how it runs, whom it reports to, and what its steps gathered (the
 * verified pay password, the card and the holder's certificate).
 */
public class SPBindCardService implements SPICallbackService {
    /**
     * Its bind-card verify value decides whether the flow starts with the pay password.
     */
    private final SPBindCardParam mParam;
    /**
     * May be null; both activities check it before calling.
     */
    private final SPWalletInterface.SPIGenericResultCallback mCallback;
    private String mPwd;
    private String mBankName;
    private String mBankNum;
    private String mCerNo;

    public SPBindCardService(SPBindCardParam param, SPWalletInterface.SPIGenericResultCallback callback) {
        mParam = param;
        mCallback = callback;
    }

    public SPBindCardParam getBindCardParam() {
        return mParam;
    }

    @Override
    public SPWalletInterface.SPIGenericResultCallback getResultCallback() {
        return mCallback;
    }

    public String getPwd() {
        return mPwd;
    }

    public void setPwd(String pwd) {
        mPwd = pwd;
    }

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String bankName) {
        mBankName = bankName;
    }

    public String getBankNum() {
        // Null until the card-number step sets it; SPSMSValidatorActivity then falls back to the
        // "bank_num" extra.
        return mBankNum;
    }

    public void setBankNum(String bankNum) {
        mBankNum = bankNum;
    }

    public String getCerNo() {
        return mCerNo;
    }

    public void setCerNo(String cerNo) {
        mCerNo = cerNo;
    }
}
