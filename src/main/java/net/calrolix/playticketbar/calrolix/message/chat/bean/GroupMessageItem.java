/*
 * Represents a single group chat message with sender, receiver, time, content, type and read-state
 * fields, which can be sorted by time and passed through an Android Parcel. compareTo orders items
 * by msg_time, so a sorted collection runs from oldest to newest. writeToParcel and the protected
 * Parcel constructor must agree on one field order, and CREATOR uses that constructor to rebuild
 * items. Nothing else links the fields: setters store values as given and getters return them
 * unchanged.
 */
package net.calrolix.playticketbar.calrolix.message.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupMessageItem implements Comparable<GroupMessageItem>, Parcelable {

    /**
     * The ID, time, sender and receiver are boxed Long, so each can be null; this is why the
     * parcel code handles them with writeValue and readValue rather than writeLong and readLong.
     */
    private Long msg_id;
    private String msg_token;
    private Long msg_time;
    private Long msg_from;
    private Long msg_to;
    private String msg_content;
    /**
     * The int flags default to 0 and are stored without any range check, both here and when read
     * back from a parcel.
     */
    private int msg_isread;
    private String msg_type;
    private String msg_contentPath;
    private int msg_isfrom;
    private String msg_videoLength;
    private String msg_distance;
    private int msg_otherIsRead;
    private String msg_headerPic;
    private String msg_nick;
    private String msg_deletedId;

    /**
     * Takes all sixteen arguments in field declaration order; many neighbours share the type
     * String or int, so swapping two of them still compiles and only shows up as wrong data.
     */
    public GroupMessageItem(Long msg_id, String msg_token, Long msg_time, Long msg_from, Long msg_to, String msg_content, int msg_isread, String msg_type, String msg_contentPath, int msg_isfrom, String msg_videoLength, String msg_distance, int msg_otherIsRead, String msg_headerPic, String msg_nick, String msg_deletedId) {
        this.msg_id = msg_id;
        this.msg_token = msg_token;
        this.msg_time = msg_time;
        this.msg_from = msg_from;
        this.msg_to = msg_to;
        this.msg_content = msg_content;
        this.msg_isread = msg_isread;
        this.msg_type = msg_type;
        this.msg_contentPath = msg_contentPath;
        this.msg_isfrom = msg_isfrom;
        this.msg_videoLength = msg_videoLength;
        this.msg_distance = msg_distance;
        this.msg_otherIsRead = msg_otherIsRead;
        this.msg_headerPic = msg_headerPic;
        this.msg_nick = msg_nick;
        this.msg_deletedId = msg_deletedId;
    }

    /**
     * Leaves every field null or 0, so calling compareTo on such an instance throws until msg_time
     * has been set.
     */
    public GroupMessageItem() {
    }

    public Long getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(Long msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_token() {
        return msg_token;
    }

    public void setMsg_token(String msg_token) {
        this.msg_token = msg_token;
    }

    public Long getMsg_time() {
        return msg_time;
    }

    public void setMsg_time(Long msg_time) {
        this.msg_time = msg_time;
    }

    public Long getMsg_from() {
        return msg_from;
    }

    public void setMsg_from(Long msg_from) {
        this.msg_from = msg_from;
    }

    public Long getMsg_to() {
        return msg_to;
    }

    public void setMsg_to(Long msg_to) {
        this.msg_to = msg_to;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public int getMsg_isread() {
        return msg_isread;
    }

    public void setMsg_isread(int msg_isread) {
        this.msg_isread = msg_isread;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getMsg_contentPath() {
        return msg_contentPath;
    }

    public void setMsg_contentPath(String msg_contentPath) {
        this.msg_contentPath = msg_contentPath;
    }

    public int getMsg_isfrom() {
        return msg_isfrom;
    }

    public void setMsg_isfrom(int msg_isfrom) {
        this.msg_isfrom = msg_isfrom;
    }

    public String getMsg_videoLength() {
        return msg_videoLength;
    }

    public void setMsg_videoLength(String msg_videoLength) {
        this.msg_videoLength = msg_videoLength;
    }

    public String getMsg_distance() {
        return msg_distance;
    }

    public void setMsg_distance(String msg_distance) {
        this.msg_distance = msg_distance;
    }

    public int getMsg_otherIsRead() {
        return msg_otherIsRead;
    }

    public void setMsg_otherIsRead(int msg_otherIsRead) {
        this.msg_otherIsRead = msg_otherIsRead;
    }

    public String getMsg_headerPic() {
        return msg_headerPic;
    }

    public void setMsg_headerPic(String msg_headerPic) {
        this.msg_headerPic = msg_headerPic;
    }

    public String getMsg_nick() {
        return msg_nick;
    }

    public void setMsg_nick(String msg_nick) {
        this.msg_nick = msg_nick;
    }

    public String getMsg_deletedId() {
        return msg_deletedId;
    }

    public void setMsg_deletedId(String msg_deletedId) {
        this.msg_deletedId = msg_deletedId;
    }

    /**
     * Sorts in ascending order: an item at time 1000 compared with one at 2000 gets a negative
     * result and sorts first, and equal times give 0. Both items need a non-null msg_time, because
     * calling compareTo on a null Long, or passing null into Long.compareTo, throws
     * NullPointerException. No other field breaks ties, so messages with the same time keep
     * whatever relative order the sort produces; Collections.sort is stable and keeps their input
     * order.
     */
    @Override
    public int compareTo(GroupMessageItem groupMessage) {//按消息时间排序
        return this.getMsg_time().compareTo(groupMessage.getMsg_time());
    }

    @Override
    public String toString() {
        return "GroupMessageItem{" +
                "msg_id=" + msg_id +
                ", msg_token='" + msg_token + '\'' +
                ", msg_time=" + msg_time +
                ", msg_from=" + msg_from +
                ", msg_to=" + msg_to +
                ", msg_content='" + msg_content + '\'' +
                ", msg_isread=" + msg_isread +
                ", msg_type='" + msg_type + '\'' +
                ", msg_contentPath='" + msg_contentPath + '\'' +
                ", msg_isfrom=" + msg_isfrom +
                ", msg_videoLength='" + msg_videoLength + '\'' +
                ", msg_distance='" + msg_distance + '\'' +
                ", msg_otherIsRead=" + msg_otherIsRead +
                ", msg_headerPic='" + msg_headerPic + '\'' +
                ", msg_nick='" + msg_nick + '\'' +
                ", msg_deletedId='" + msg_deletedId + '\'' +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, and the Parcel constructor below reads them in the
     * same order. writeValue stores a type marker with each Long, or a null marker, so null IDs
     * and times survive the round trip, while writeInt and writeString carry the rest. Any change
     * here must be mirrored there, or every later field is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.msg_id);
        dest.writeString(this.msg_token);
        dest.writeValue(this.msg_time);
        dest.writeValue(this.msg_from);
        dest.writeValue(this.msg_to);
        dest.writeString(this.msg_content);
        dest.writeInt(this.msg_isread);
        dest.writeString(this.msg_type);
        dest.writeString(this.msg_contentPath);
        dest.writeInt(this.msg_isfrom);
        dest.writeString(this.msg_videoLength);
        dest.writeString(this.msg_distance);
        dest.writeInt(this.msg_otherIsRead);
        dest.writeString(this.msg_headerPic);
        dest.writeString(this.msg_nick);
        dest.writeString(this.msg_deletedId);
    }

    /**
     * Reads back in writeToParcel order; readValue returns either the Long that was written or
     * null, and the cast restores the boxed field.
     */
    protected GroupMessageItem(Parcel in) {
        this.msg_id = (Long) in.readValue(Long.class.getClassLoader());
        this.msg_token = in.readString();
        this.msg_time = (Long) in.readValue(Long.class.getClassLoader());
        this.msg_from = (Long) in.readValue(Long.class.getClassLoader());
        this.msg_to = (Long) in.readValue(Long.class.getClassLoader());
        this.msg_content = in.readString();
        this.msg_isread = in.readInt();
        this.msg_type = in.readString();
        this.msg_contentPath = in.readString();
        this.msg_isfrom = in.readInt();
        this.msg_videoLength = in.readString();
        this.msg_distance = in.readString();
        this.msg_otherIsRead = in.readInt();
        this.msg_headerPic = in.readString();
        this.msg_nick = in.readString();
        this.msg_deletedId = in.readString();
    }

    /**
     * Android looks up this public static field to rebuild GroupMessageItem objects from a Parcel;
     * newArray creates an array of the requested size whose slots are all null.
     */
    public static final Parcelable.Creator<GroupMessageItem> CREATOR = new Parcelable.Creator<GroupMessageItem>() {
        @Override
        public GroupMessageItem createFromParcel(Parcel source) {
            return new GroupMessageItem(source);
        }

        @Override
        public GroupMessageItem[] newArray(int size) {
            return new GroupMessageItem[size];
        }
    };
}
