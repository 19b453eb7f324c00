/*
 * Carries a group's ID, name and heading as three strings and implements Parcelable so they can
 * pass between Android components. writeToParcel writes groupId, groupName and groupHeading in
 * that order, the protected Parcel constructor reads them back in the same order, and CREATOR
 * relies on that constructor to rebuild instances.
 */
package net.calrolix.playticketbar.calrolix.message.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 群聊天对象信息
 */
public class GroupOtherUser implements Parcelable {
    private String groupId;
    private String groupName;
    private String groupHeading;

    public GroupOtherUser(String groupId, String groupName, String groupHeading) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupHeading = groupHeading;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupHeading() {
        return groupHeading;
    }

    public void setGroupHeading(String groupHeading) {
        this.groupHeading = groupHeading;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire layout. Because all three values are strings, swapping two of them
     * here without also changing the reader raises no error but silently exchanges their values,
     * so a name would come back as the ID.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.groupHeading);
    }

    /**
     * Leaves all three fields null; values can be filled in later through the setters.
     */
    public GroupOtherUser() {
    }

    protected GroupOtherUser(Parcel in) {
        this.groupId = in.readString();
        this.groupName = in.readString();
        this.groupHeading = in.readString();
    }

    public static final Parcelable.Creator<GroupOtherUser> CREATOR = new Parcelable.Creator<GroupOtherUser>() {
        @Override
        public GroupOtherUser createFromParcel(Parcel source) {
            return new GroupOtherUser(source);
        }

        @Override
        public GroupOtherUser[] newArray(int size) {
            return new GroupOtherUser[size];
        }
    };

    @Override
    public String toString() {
        return "GroupOtherUser{" +
                "groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupHeading='" + groupHeading + '\'' +
                '}';
    }
}
