/*
 * Holds the user fields returned after an authorized login; toString writes the whole object as
 * JSON through the app's shared Gson.
 */
package net.calrolix.playticketbar.wxapi.bean;

import net.calrolix.playticketbar.App;

/**
 * 微信授权登录后取得的用户信息
 */
public class WXUserInfo {
    private String openid;
    private String nickname;
    private String headimgurl;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    @Override
    public String toString() {
        return App.getGson().toJson(this);
    }
}
