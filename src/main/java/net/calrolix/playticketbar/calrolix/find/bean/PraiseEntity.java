/*
 * Holds one praising user's id, name, company, avatar, auth status and point, and carries them
 * across Android Parcels. writeToParcel writes the six fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package net.calrolix.playticketbar.calrolix.find.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One user who praised a post.
 */
public class PraiseEntity implements Parcelable {
    private Long userId;
    private String trueName;
    private String company;
    private String avatar;
    private int authStatus;
    private double point;

    public PraiseEntity() {
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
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

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * alone would shift every later value into the wrong field.
     */
    protected PraiseEntity(Parcel in) {
        // userId is a boxed Long, so it goes through readValue and writeValue. These carry a type
        // tag and let a null id survive the round trip, which readLong could not do.
        userId = (Long) in.readValue(Long.class.getClassLoader());
        trueName = in.readString();
        company = in.readString();
        avatar = in.readString();
        authStatus = in.readInt();
        point = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the values in the order that the Parcel constructor reads them back.
        dest.writeValue(userId);
        dest.writeString(trueName);
        dest.writeString(company);
        dest.writeString(avatar);
        dest.writeInt(authStatus);
        dest.writeDouble(point);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds Parcelable objects through this static CREATOR. newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<PraiseEntity> CREATOR = new Creator<PraiseEntity>() {
        @Override
        public PraiseEntity createFromParcel(Parcel in) {
            return new PraiseEntity(in);
        }

        @Override
        public PraiseEntity[] newArray(int size) {
            return new PraiseEntity[size];
        }
    };
}
