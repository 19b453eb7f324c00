/*
 * Server reply with the home's activity modules and their adverts, plus a version string.
 */
package com.velvilor.wallet.home.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.util.List;

public class SPModuleAdvertsBean extends SPBaseNetResponse {
    public List<SPMAdvertDetailResp> moduleAdverts;
    public String version;
}
