package com.velvilor.wallet.home.iface;

/**
 * A home row that reports when its buttons come into view.
 */
public interface SPIHomePageCommon {
    void addButtonShowSucc();
}
