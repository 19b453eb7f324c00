/*
 * Holds a user's standing in a group, made of six int flags (message type, membership, manager,
 * pin, ban-talk status and ban-talk time) plus one nickname String, parceled field by field.
 * writeToParcel and the protected Parcel constructor share one order that differs from the
 * declaration order. CREATOR exposes that constructor to Parcel.readParcelable.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupPurview implements Parcelable {

    private int msgType; //-消息类型
    private int isGroupUser; // 是否是群用户
    private int isManageGroup; // 是否是管理群
    private int isTop; // 是否置顶
    /**
     * Ints default to 0 when never set, and that 0 is parceled as is.
     */
    private int banTalkStatus; // 是否被禁言
    private int banTalkTime; // 禁言时间
    private String userNickname;//-昵称

    public int getBanTalkStatus() {
        return banTalkStatus;
    }

    public void setBanTalkStatus(int banTalkStatus) {
        this.banTalkStatus = banTalkStatus;
    }

    public int getBanTalkTime() {
        return banTalkTime;
    }

    public void setBanTalkTime(int banTalkTime) {
        this.banTalkTime = banTalkTime;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getIsGroupUser() {
        return isGroupUser;
    }

    public void setIsGroupUser(int isGroupUser) {
        this.isGroupUser = isGroupUser;
    }

    public int getIsManageGroup() {
        return isManageGroup;
    }

    public void setIsManageGroup(int isManageGroup) {
        this.isManageGroup = isManageGroup;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order starts with isGroupUser, isManageGroup and isTop and only then msgType,
        // which is not the declaration order; the constructor follows this same order, and
        // reordering one side alone would, for example, load isGroupUser's value into msgType.
        dest.writeInt(this.isGroupUser);
        dest.writeInt(this.isManageGroup);
        dest.writeInt(this.isTop);
        dest.writeInt(this.msgType);
        dest.writeInt(this.banTalkStatus);
        dest.writeInt(this.banTalkTime);
        dest.writeString(this.userNickname);
    }

    public GroupPurview() {
    }

    protected GroupPurview(Parcel in) {
        // Mirrors writeToParcel: six ints, then the nickname String, which may come back as null.
        this.isGroupUser = in.readInt();
        this.isManageGroup = in.readInt();
        this.isTop = in.readInt();
        this.msgType = in.readInt();
        this.banTalkStatus = in.readInt();
        this.banTalkTime = in.readInt();
        this.userNickname = in.readString();
    }

    public static final Parcelable.Creator<GroupPurview> CREATOR = new Parcelable.Creator<GroupPurview>() {
        @Override
        public GroupPurview createFromParcel(Parcel source) {
            return new GroupPurview(source);
        }

        @Override
        public GroupPurview[] newArray(int size) {
            return new GroupPurview[size];
        }
    };
}
