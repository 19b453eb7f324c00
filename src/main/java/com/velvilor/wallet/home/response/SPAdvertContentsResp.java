package com.velvilor.wallet.home.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.home.bean.SPAdvertDetail;

import java.util.List;

/**
 * The adverts of the asked positions.
 */
public class SPAdvertContentsResp extends SPBaseNetResponse {
    public List<SPAdvertDetail> contents;
}
