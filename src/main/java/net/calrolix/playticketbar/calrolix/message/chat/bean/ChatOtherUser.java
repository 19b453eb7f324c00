/*
 * Carries the identity of the other party in a one-to-one chat, namely an ID, name, heading, tag
 * and two int flags, and implements Parcelable so it can travel inside an Android Parcel between
 * components. writeToParcel writes the four strings and then the two ints in a fixed order, the
 * protected Parcel constructor reads them back in that same order, and CREATOR rebuilds instances
 * through that constructor.
 */
package net.calrolix.playticketbar.calrolix.message.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 聊天对象信息
 */
public class ChatOtherUser implements Parcelable {

    private String userId;

    private String userName;

    private String userHeading;

    private String tag;

    private int isVertify;//是否认证

    private int isFriend;//是否好友


    /**
     * The first argument is isVertify and the last is isFriend, an order that differs from both
     * the field declarations and the parcel layout, so positional calls must follow this signature
     * exactly.
     */
    public ChatOtherUser(int isVertify,String userId, String userName, String userHeading, String tag,int isFriend) {
        this.isVertify = isVertify;
        this.userId = userId;
        this.userName = userName;
        this.userHeading = userHeading;
        this.tag = tag;
        this.isFriend = isFriend;
    }



    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeading() {
        return userHeading;
    }

    public void setUserHeading(String userHeading) {
        this.userHeading = userHeading;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getIsVertify() {
        return isVertify;
    }

    public void setIsVertify(int isVertify) {
        this.isVertify = isVertify;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public int getIsFriend() {
        return isFriend;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the wire format: the Parcel constructor reads strings then ints in exactly
     * this order, and adding, removing or reordering a field on one side without the other shifts
     * every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userHeading);
        dest.writeString(this.tag);
        dest.writeInt(this.isVertify);
        dest.writeInt(this.isFriend);
    }

    /**
     * Leaves all strings null and both flags 0; the values can be filled in later through the
     * setters.
     */
    public ChatOtherUser() {
    }

    protected ChatOtherUser(Parcel in) {
        this.userId = in.readString();
        this.userName = in.readString();
        this.userHeading = in.readString();
        this.tag = in.readString();
        this.isVertify = in.readInt();
        this.isFriend = in.readInt();
    }

    /**
     * Android looks up a public static field with exactly this name to unparcel the class;
     * newArray allocates an array of the requested size whose slots are all null.
     */
    public static final Parcelable.Creator<ChatOtherUser> CREATOR = new Parcelable.Creator<ChatOtherUser>() {
        @Override
        public ChatOtherUser createFromParcel(Parcel source) {
            return new ChatOtherUser(source);
        }

        @Override
        public ChatOtherUser[] newArray(int size) {
            return new ChatOtherUser[size];
        }
    };

    @Override
    public String toString() {
        return "ChatOtherUser{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userHeading='" + userHeading + '\'' +
                ", tag='" + tag + '\'' +
                ", isVertify=" + isVertify +
                '}';
    }
}
