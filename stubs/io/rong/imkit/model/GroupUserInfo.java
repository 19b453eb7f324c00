// Stand-in for the IM SDK's GroupUserInfo: a member's nickname inside one group, written from its callers.
package io.rong.imkit.model;

public class GroupUserInfo {
    private final String groupId;
    private final String userId;
    private final String nickname;

    public GroupUserInfo(String groupId, String userId, String nickname) {
        this.groupId = groupId;
        this.userId = userId;
        this.nickname = nickname;
    }

    public String getGroupId() { return groupId; }
    public String getUserId() { return userId; }
}
