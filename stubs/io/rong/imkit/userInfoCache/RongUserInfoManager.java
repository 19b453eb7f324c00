// Stand-in for the IM SDK's RongUserInfoManager: the user, group and group-nickname caches, filled by refresh calls and the app's providers, written from its callers.
package io.rong.imkit.userInfoCache;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, GroupUserInfo> groupUsers = new HashMap<>();
    private RongIM.UserInfoProvider userInfoProvider;
    private RongIM.GroupInfoProvider groupInfoProvider;
    private RongIM.GroupUserInfoProvider groupUserInfoProvider;
    private boolean cacheUsers = true, cacheGroups = true, cacheGroupUsers = true;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean cache) {
        userInfoProvider = provider;
        cacheUsers = cache;
    }

    public synchronized void setGroupInfoProvider(RongIM.GroupInfoProvider provider, boolean cache) {
        groupInfoProvider = provider;
        cacheGroups = cache;
    }

    public synchronized void setGroupUserInfoProvider(RongIM.GroupUserInfoProvider provider, boolean cache) {
        groupUserInfoProvider = provider;
        cacheGroupUsers = cache;
    }

    /** The cached user, else what the provider answers (cached when caching is on); null when unknown. */
    public synchronized UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        UserInfo info = users.get(userId);
        if (info == null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUsers) users.put(userId, info);
        }
        return info;
    }

    public synchronized Group getGroupInfo(String groupId) {
        if (groupId == null) return null;
        Group group = groups.get(groupId);
        if (group == null && groupInfoProvider != null) {
            group = groupInfoProvider.getGroupInfo(groupId);
            if (group != null && cacheGroups) groups.put(groupId, group);
        }
        return group;
    }

    public synchronized GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        GroupUserInfo info = groupUsers.get(groupId + "/" + userId);
        if (info == null && groupUserInfoProvider != null) {
            info = groupUserInfoProvider.getGroupUserInfo(groupId, userId);
            if (info != null && cacheGroupUsers) groupUsers.put(groupId + "/" + userId, info);
        }
        return info;
    }

    public synchronized void setUserInfo(UserInfo info) {
        if (info != null && info.getUserId() != null) users.put(info.getUserId(), info);
    }

    public synchronized void setGroupInfo(Group group) {
        if (group != null && group.getId() != null) groups.put(group.getId(), group);
    }

    public synchronized void setGroupUserInfo(GroupUserInfo info) {
        if (info != null) groupUsers.put(info.getGroupId() + "/" + info.getUserId(), info);
    }
}
