/*
 * Server reply with the red-dot configuration, a list of entries nested in resultObject.
 */
package com.velvilor.wallet.home.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.home.bean.SPRedPointBean;

import java.io.Serializable;
import java.util.List;

public class SPRedPointConfigResp extends SPBaseNetResponse {
    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        /**
         * Either level may be missing from a reply.
         */
        public List<SPRedPointBean> redPoints;
    }
}
