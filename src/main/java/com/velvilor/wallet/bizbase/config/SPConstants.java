package com.velvilor.wallet.bizbase.config;

/**
 * Wallet-wide constants.
 */
public final class SPConstants {
    /** Action that opens the wallet home through SPWiFiCompatActivity. */
    public static final String UNIFIED_HOME_ACTION = "com.openpay.action.UNIFIED_HOME";
    public static final String WIFI_HOME_ACTION = "com.openpay.action.WIFI_HOME";
    /** Page where a frozen or locked account appeals. */
    public static final String SELF_APPEAL = "http://api.service.example:8080/sdp/h5/appeal.html";
    /** The loading indicator image (PNG, Base64): a plain ring placeholder. */
    public static final String LOAD_IND = "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAYAAABXAvmHAAAArUlEQVR42u2Z0RGAIAxDmcNRHdg1dAE/BNomqekd332POxDTMVyN6jiv+21JQtMLfAGnFJgBpxNYgacQWAWnENiFhwpEwMsJyB5Y3/EIAcP7bdMJ/hcC3n3vvgUs8B+BaR4LWCBZoFJimUVFgPo5scUgL4CWCOmN+qUM7VstEd6vMlZJ65UdbJUEZxnRYmlcGRXuQsNhaXi0BO28APq1l4bPFJGYJbQZjAxXo3oAYsWvb7eMvRsAAAAASUVORK5CYII=";
}
