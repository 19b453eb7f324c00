/*
 * Receives a login outcome: success with a code string, or fail.
 */
package net.calrolix.playticketbar.wxapi.bean;

public interface WXLoginResultListener {
    void success(String code);
    void fail();
}
