/*
 * Read-only holder of an instant-messaging connection token and its user ID, exposed through
 * getters.
 */
package net.calrolix.playticketbar.utils;

/**
 * users/getRongToken 返回的即时通讯连接令牌
 */
public class RongToken {

    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
