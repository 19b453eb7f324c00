package com.velvilor.wallet.pay.pay.util;

/**
 * A screen or view set up in three steps, in this order.
 */
public interface SPInitView {
    void init();

    void initView();

    void initData();

    void initListener();
}
