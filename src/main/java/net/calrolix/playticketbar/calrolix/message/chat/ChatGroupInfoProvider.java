/*
 * Gives the RongIM kit a group's name and avatar. It looks the group up in the local group table
 * first. On a miss it requests the group detail from the server and waits for the answer. A code
 * other than success, or a runtime exception from the request, ends in null.
 */
package net.calrolix.playticketbar.calrolix.message.chat;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.manager.UserSqlIte;
import net.calrolix.playticketbar.calrolix.contact.bean.GroupBean;
import net.calrolix.playticketbar.calrolix.contact.utils.GroupDbUtils;
import net.calrolix.playticketbar.calrolix.message.bean.GroupChatDetailEntity;
import net.calrolix.playticketbar.calrolix.message.bean.GroupDetail;

/**
 * 聊天里群的名字和头像（会话列表、分享列表、分享到群）：先查本地保存的群，没有再向服务器取群详情。
 * 即时通讯在缓存里找不到该群时调用，同步返回，取不到返回 null。
 */
public class ChatGroupInfoProvider implements RongIM.GroupInfoProvider {

    @Override
    public Group getGroupInfo(String groupId) {
        // The local table is read only while the database session exists. Without a session the
        // lookup goes straight to the server.
        if (UserSqlIte.getInstance().getDaoSession() != null) {
            GroupBean group = GroupDbUtils.getInstance().queryById(groupId);
            if (group != null) {
                // A missing image is parsed as an empty string rather than null, so the Group
                // always gets a Uri.
                return new Group(groupId, group.getName(), Uri.parse(group.getImage() == null ? "" : group.getImage()));
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        try {
            // toBlocking().first() holds the calling thread until the first response arrives, so
            // the method can still return a value directly.
            BaseEntity<GroupChatDetailEntity> entity = ApiManager.loadGroupChatDetail(map).toBlocking().first();
            // Any response code other than Constant.SUCCESS skips the Group and falls through to
            // the null below.
            if (entity.getCode() == Constant.SUCCESS) {
                GroupDetail detail = entity.getData().getGroup();
                return new Group(groupId, detail.getName(), Uri.parse(detail.getImage() == null ? "" : detail.getImage()));
            }
        } catch (RuntimeException e) {
            // 网络错误：这次不显示群名
        }
        return null;
    }
}
