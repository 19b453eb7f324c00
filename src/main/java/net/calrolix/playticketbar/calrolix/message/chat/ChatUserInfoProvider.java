/*
 * Gives the RongIM kit a user's display name and avatar. A contact in the local table wins, using
 * its true name and heading. Otherwise the user detail is fetched from the server and awaited. A
 * code other than success, or a runtime exception, ends in null.
 */
package net.calrolix.playticketbar.calrolix.message.chat;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.manager.UserSqlIte;
import net.calrolix.playticketbar.calrolix.contact.dbentity.ContactEntity;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactDbUtils;
import net.calrolix.playticketbar.calrolix.personal.bean.UserDetailBean;

/**
 * 聊天里用户的名字和头像（会话列表、聊天标题、分享列表）：先查通讯录，不是好友再向服务器取用户详情。
 * 即时通讯在缓存里找不到该用户时调用，同步返回，取不到返回 null。
 */
public class ChatUserInfoProvider implements RongIM.UserInfoProvider {

    @Override
    public UserInfo getUserInfo(String userId) {
        // Contacts are read only while the database session exists. Without a session every lookup
        // asks the server.
        if (UserSqlIte.getInstance().getDaoSession() != null) {
            ContactEntity contact = ContactDbUtils.getInstance().queryByUserId(userId);
            if (contact != null) {
                // A null heading becomes an empty string, so Uri.parse is never handed null.
                return new UserInfo(userId, contact.getTrueName(), Uri.parse(contact.getHeading() == null ? "" : contact.getHeading()));
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        try {
            // toBlocking().first() blocks this thread until the server answers, which lets the
            // method return synchronously.
            BaseEntity<UserDetailBean> entity = ApiManager.userDetailsDataRequest(map).toBlocking().first();
            if (entity.getCode() == Constant.SUCCESS) {
                String heading = entity.getData().getUser().getHeading();
                // For users who are not contacts, the server's name field is used, not a true
                // name.
                return new UserInfo(userId, entity.getData().getUser().getName(), Uri.parse(heading == null ? "" : heading));
            }
        } catch (RuntimeException e) {
            // 网络错误：这次不显示名字
        }
        return null;
    }
}
