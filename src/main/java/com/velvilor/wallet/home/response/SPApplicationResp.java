package com.velvilor.wallet.home.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.home.bean.SPApplicationBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The application entries; the screens sort elementList by page into listHeader (home head),
 * listAlipay (balance page) and listPay (settings).
 */
public class SPApplicationResp extends SPBaseNetResponse {
    public ResultObject resultObject;
    /** Wallet version the cached copy was saved with. */
    public String version;

    public static class ResultObject implements Serializable {
        public List<SPApplicationBean> elementList = new ArrayList<>();
        public List<SPApplicationBean> listHeader = new ArrayList<>();
        public List<SPApplicationBean> listAlipay = new ArrayList<>();
        public List<SPApplicationBean> listPay = new ArrayList<>();
        /** True once the entries were taken from the server. */
        public boolean flag;
        public long timestamp;
    }
}
