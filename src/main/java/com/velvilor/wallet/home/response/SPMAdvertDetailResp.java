package com.velvilor.wallet.home.response;

import com.velvilor.wallet.home.bean.SPAdvertDetail;

import java.io.Serializable;

/**
 * An activity module of the home: its title link and its adverts.
 */
public class SPMAdvertDetailResp implements Serializable {
    public String moduleName;
    public String guideUrl;
    public String needLogin;
    public SPAdvertDetail advertDetail;
}
