/*
 * Holds one share record as a Parcelable: ids, the sharer's name, company and avatar, a target id
 * and type, a creation value, an auth status and a point value. writeToParcel writes the ten
 * fields in declaration order, using the matching primitive or String call for each, and the
 * Parcel constructor reads them back in that same order, with CREATOR as the framework's way in.
 */
package net.calrolix.playticketbar.calrolix.find.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareEntity implements Parcelable {

    /**
     * The numeric fields default to 0 and the three String fields to null until set or read from a
     * parcel.
     */
    private long shareId;
    private long userId;
    private String trueName;
    private String company;
    private String avatar;
    private long targetId;
    /**
     * Held as a long even though it is a type value, so it must be written and read with writeLong
     * and readLong to keep the parcel aligned.
     */
    private long targetType;
    private long createdAt;
    private int authStatus;
    /**
     * A double; it is written last, so anything added after it must be appended to both
     * writeToParcel and the constructor at the end.
     */
    private double point;

    public long getShareId() {
        return shareId;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public long getTargetType() {
        return targetType;
    }

    public void setTargetType(long targetType) {
        this.targetType = targetType;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores bare values with no names, so the type and order of each write must match
        // the read at the same position in the constructor; writing authStatus as a long, for
        // example, would shift the point read by four bytes.
        dest.writeLong(this.shareId);
        dest.writeLong(this.userId);
        // The String fields may be null; writeString and readString carry null through unchanged.
        dest.writeString(this.trueName);
        dest.writeString(this.company);
        dest.writeString(this.avatar);
        dest.writeLong(this.targetId);
        dest.writeLong(this.targetType);
        dest.writeLong(this.createdAt);
        dest.writeInt(this.authStatus);
        dest.writeDouble(this.point);
    }

    public ShareEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote, first the long values, then the strings,
     * then the longs, the int and the double.
     */
    protected ShareEntity(Parcel in) {
        this.shareId = in.readLong();
        this.userId = in.readLong();
        this.trueName = in.readString();
        this.company = in.readString();
        this.avatar = in.readString();
        this.targetId = in.readLong();
        this.targetType = in.readLong();
        this.createdAt = in.readLong();
        this.authStatus = in.readInt();
        this.point = in.readDouble();
    }

    /**
     * Found by Android through its public static final CREATOR name; newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<ShareEntity> CREATOR = new Creator<ShareEntity>() {
        @Override
        public ShareEntity createFromParcel(Parcel source) {
            return new ShareEntity(source);
        }

        @Override
        public ShareEntity[] newArray(int size) {
            return new ShareEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only primitives and strings, with no file
        // descriptors.
        return 0;
    }


}
