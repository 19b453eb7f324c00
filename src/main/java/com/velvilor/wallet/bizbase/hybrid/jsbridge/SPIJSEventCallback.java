package com.velvilor.wallet.bizbase.hybrid.jsbridge;

/**
 * Told about what a page asks for through SPJSBridge.
 */
public interface SPIJSEventCallback {
    void event(String event, String param);
}
