package com.velvilor.wallet.home.bean;

/**
 * Page of an application entry: the home head (WALLET_INDEX), the balance page (WALLET_MONEY);
 * any other entry goes to the settings list.
 */
public enum SPSettingType {
    WALLET_INDEX,
    WALLET_MONEY
}
