package com.velvilor.wallet.home.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.home.bean.SPAdvertSwitch;

import java.util.List;

/**
 * The advert positions that are on.
 */
public class SPAdvertSwitchResp extends SPBaseNetResponse {
    public List<SPAdvertSwitch> adCodeList;
}
