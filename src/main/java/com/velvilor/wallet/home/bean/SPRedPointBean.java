package com.velvilor.wallet.home.bean;

import java.io.Serializable;

/**
 * Where a red point is to be shown ("READ_NAME": the real-name entry of the settings).
 */
public class SPRedPointBean implements Serializable {
    public String location;
}
