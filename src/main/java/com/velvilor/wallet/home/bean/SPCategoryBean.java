package com.velvilor.wallet.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group of grid entries.
 */
public class SPCategoryBean implements Serializable {
    public String categoryName;
    public List<SPSubApp> subAppList;
}
