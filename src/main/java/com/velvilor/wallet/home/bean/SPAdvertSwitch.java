package com.velvilor.wallet.home.bean;

import java.io.Serializable;

/**
 * An advert position that is on, with its daily show limit and the minutes between shows.
 */
public class SPAdvertSwitch implements Serializable {
    public String adCode;
    /** Shows a day; empty for no limit. */
    public String showLimit;
    /** Minutes between two shows. */
    public int showLimitInterTime;
}
