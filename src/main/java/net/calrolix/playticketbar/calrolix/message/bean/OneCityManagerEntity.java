/*
 * Holds five string fields about a manager and can be passed through a Parcel. The fields are
 * written and read in one fixed order.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OneCityManagerEntity implements Parcelable {

    private String managerName;
    private String managerAvatar;
    /**
     * Kept as text, like managerUserid. This class does no numeric conversion or range check on
     * either.
     */
    private String managerAuthstatus;
    private String managerCompany;
    private String managerUserid;

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getManagerAvatar() {
        return managerAvatar;
    }

    public void setManagerAvatar(String managerAvatar) {
        this.managerAvatar = managerAvatar;
    }

    public String getManagerAuthstatus() {
        return managerAuthstatus;
    }

    public void setManagerAuthstatus(String managerAuthstatus) {
        this.managerAuthstatus = managerAuthstatus;
    }

    public String getManagerCompany() {
        return managerCompany;
    }

    public void setManagerCompany(String managerCompany) {
        this.managerCompany = managerCompany;
    }

    public String getManagerUserid() {
        return managerUserid;
    }

    public void setManagerUserid(String managerUserid) {
        this.managerUserid = managerUserid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly. Since every field is a String,
        // a swapped pair would not fail; it would just put the values in the wrong fields.
        dest.writeString(this.managerName);
        dest.writeString(this.managerAvatar);
        dest.writeString(this.managerAuthstatus);
        dest.writeString(this.managerCompany);
        dest.writeString(this.managerUserid);
    }

    public OneCityManagerEntity() {
    }

    /**
     * Reads the five strings back in the order writeToParcel wrote them. A null field written
     * there reads back as null.
     */
    protected OneCityManagerEntity(Parcel in) {
        this.managerName = in.readString();
        this.managerAvatar = in.readString();
        this.managerAuthstatus = in.readString();
        this.managerCompany = in.readString();
        this.managerUserid = in.readString();
    }

    /**
     * Rebuilds an instance from a Parcel. newArray only allocates null slots.
     */
    public static final Parcelable.Creator<OneCityManagerEntity> CREATOR = new Parcelable.Creator<OneCityManagerEntity>() {
        @Override
        public OneCityManagerEntity createFromParcel(Parcel source) {
            return new OneCityManagerEntity(source);
        }

        @Override
        public OneCityManagerEntity[] newArray(int size) {
            return new OneCityManagerEntity[size];
        }
    };
}
