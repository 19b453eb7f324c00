/*
 * Immutable group member record: the constructor fixes the id, name and portrait address, and
 * there are no setters, so an update needs a new object.
 */
package net.calrolix.playticketbar.db;

/**
 * 群成员：用户 id、群昵称、头像
 */
public class GroupMember {

    private String userId;
    private String name;
    private String portraitUri;

    public GroupMember(String userId, String name, String portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }
}
