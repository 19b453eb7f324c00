package com.velvilor.wallet.home.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.home.bean.SPCategoryBean;

import java.io.Serializable;
import java.util.List;

/**
 * The grid: categories of entries and how they are shown ("GRID" or "CATEGORY").
 */
public class SPHomeInfoResp extends SPBaseNetResponse {
    public ResultObject resultObject;
    public String version;

    public static class ResultObject implements Serializable {
        public List<SPCategoryBean> categoryList;
        public String showType;
        public String timestamp;
    }
}
