/*
 * Carries a comment and its nested replies between Android components as a Parcelable. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them. objectList recurses
 * through the same CREATOR, so a whole reply tree is flattened into one parcel and rebuilt from
 * it. Only goodCount and isPraise have setters; the other fields have getters only.
 */
package net.calrolix.playticketbar.calrolix.find.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * One comment of a post; objectList holds its replies. pname/puserId name the comment it answers (empty for a first-level comment).
 */
public class CommentEntity implements Parcelable {
    private String commentId;
    /**
     * The boxed fields (userId, authStatus, puserId, goodCount) may be null and travel through
     * writeValue/readValue, which record and restore null; the primitive fields read 0 when unset.
     */
    private Long userId;
    private String userName;
    private String avatar;
    private String company;
    private Integer authStatus;
    private String content;
    private long createdAt;
    private int type;
    private String pname;
    private Long puserId;
    private Integer goodCount;
    private int isPraise;
    /**
     * Each reply is itself a CommentEntity. A null list is written as a null marker and read back
     * as null, not as an empty list.
     */
    private List<CommentEntity> objectList;

    public CommentEntity() {
    }

    public String getCommentId() {
        return commentId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompany() {
        return company;
    }

    public Integer getAuthStatus() {
        return authStatus;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getType() {
        return type;
    }

    public String getPname() {
        return pname;
    }

    public Long getPuserId() {
        return puserId;
    }

    public Integer getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(Integer goodCount) {
        this.goodCount = goodCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public List<CommentEntity> getObjectList() {
        return objectList;
    }

    /**
     * The read order must mirror writeToParcel field for field. A new field has to be added at the
     * same position on both sides, or every later field is read from the wrong bytes.
     */
    protected CommentEntity(Parcel in) {
        commentId = in.readString();
        userId = (Long) in.readValue(Long.class.getClassLoader());
        userName = in.readString();
        avatar = in.readString();
        company = in.readString();
        authStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        content = in.readString();
        createdAt = in.readLong();
        type = in.readInt();
        pname = in.readString();
        puserId = (Long) in.readValue(Long.class.getClassLoader());
        goodCount = (Integer) in.readValue(Integer.class.getClassLoader());
        isPraise = in.readInt();
        // Going through CREATOR again rebuilds nested replies to any depth.
        objectList = in.createTypedArrayList(CommentEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commentId);
        dest.writeValue(userId);
        dest.writeString(userName);
        dest.writeString(avatar);
        dest.writeString(company);
        dest.writeValue(authStatus);
        dest.writeString(content);
        dest.writeLong(createdAt);
        dest.writeInt(type);
        dest.writeString(pname);
        dest.writeValue(puserId);
        dest.writeValue(goodCount);
        dest.writeInt(isPraise);
        dest.writeTypedList(objectList);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    /**
     * The Parcelable contract requires this static field, and the framework looks it up by this
     * exact name.
     */
    public static final Creator<CommentEntity> CREATOR = new Creator<CommentEntity>() {
        @Override
        public CommentEntity createFromParcel(Parcel in) {
            return new CommentEntity(in);
        }

        @Override
        public CommentEntity[] newArray(int size) {
            return new CommentEntity[size];
        }
    };
}
