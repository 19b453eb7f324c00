/*
 * Holds one chat message as a plain bean that can be sorted by time and passed between Android
 * components as a Parcelable. Callers fill it through the full constructor or the setters and
 * order lists of it through compareTo on msg_time. They can also ship it in Intents or Bundles,
 * where CREATOR and the Parcel constructor rebuild it from the fields that writeToParcel wrote.
 * The write and read methods share one fixed field order, so any field added or moved must change
 * both in step.
 */
package net.calrolix.playticketbar.calrolix.message.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sorting a list of these with Collections.sort puts the oldest message first; items with equal
 * msg_time compare as 0 and keep their list order, because that sort is stable.
 */
public class PersonMessageItem implements Comparable<PersonMessageItem>, Parcelable{
    private Long msg_id;//Id
    private String msg_token;//随机数标识
    private Long msg_time;//时间戳
    private Long msg_from;//发送方
    private Long msg_to;//接收方
    private String msg_content;//内容
    private int msg_isread;//是否已读（0未读，1已读）
    private String msg_type;//类型(Video，文件视频,Audio文件音频,Voice语音视频,Text文字,Task任务,ObjectTask任务成果提交,ObjectTaskSet任务评语|评分,Experience,ObjectExperience流转经历)
    private String msg_contentPath;//文件路径(任务ID|经历ID|视频语音文件“声音长度:路径”)
    private int msg_isfrom;//是否接收消息（1：接收，2：发送，3：转发）
    private String msg_videoLength;//录音视频语音长度
    private String msg_distance;//距离
    private int msg_otherIsRead;//对方是否已读(0未读，1已读)
    private String msg_headerPic;//头像
    private String msg_nick;
    private String msg_deletedId;

    /**
     * Arguments are taken in the same order as the fields are declared and stored without checks,
     * so null Longs and Strings are kept as they are.
     */
    public PersonMessageItem(Long msg_id, String msg_token, Long msg_time, Long msg_from, Long msg_to, String msg_content, int msg_isread, String msg_type, String msg_contentPath, int msg_isfrom, String msg_videoLength, String msg_distance, int msg_otherIsRead, String msg_headerPic, String msg_nick, String msg_deletedId) {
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
     * Leaves the Long and String fields null and the int flags at 0, so an item built this way
     * must get setMsg_time before it is compared or sorted.
     */
    public PersonMessageItem() {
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

    //按时间升序
    @Override
    public int compareTo(PersonMessageItem o) {
        // Both timestamps are unboxed through Long.compareTo, so a null msg_time on either side
        // throws NullPointerException. Example: times 1000 and 2000 give a negative result, which
        // places this item first.
        return this.getMsg_time().compareTo(o.getMsg_time());
    }

    @Override
    public String toString() {
        return "PersonMessageItem{" +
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
     * Android calls createFromParcel when it unpacks a Parcelable extra, and this delegates to the
     * protected Parcel constructor; newArray backs typed array creation.
     */
    public static final Creator<PersonMessageItem> CREATOR = new Creator<PersonMessageItem>() {
        @Override
        public PersonMessageItem createFromParcel(Parcel in) {
            return new PersonMessageItem(in);
        }

        @Override
        public PersonMessageItem[] newArray(int size) {
            return new PersonMessageItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors, which holds because only numbers and
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Long fields go through writeValue, which writes a type tag first so that a null id,
        // time, sender or receiver survives the trip; the int flags use writeInt and are never
        // null.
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

    protected PersonMessageItem(Parcel in) {
        // Reads must mirror writeToParcel field for field, or every later value shifts into the
        // wrong field; readValue returns the boxed Long or the null that was written, and it is
        // cast back here.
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
}
