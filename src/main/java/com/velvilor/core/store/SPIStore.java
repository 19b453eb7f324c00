package com.velvilor.core.store;

/**
 * A persistent text store; the Securely variants keep the value encoded.
 */
public interface SPIStore {
    String get(String key);

    String getSecurely(String key);

    void set(String key, String value);

    void setSecurely(String key, String value);

    void remove(String key);

    void clear();
}
