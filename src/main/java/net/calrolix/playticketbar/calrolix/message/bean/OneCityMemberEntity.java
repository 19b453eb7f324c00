/*
 * Holds one member record of six strings and an int, and can be passed through a Parcel.
 * OneCityDetailEntity keeps a list of these and rebuilds it through this class's CREATOR.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OneCityMemberEntity implements Parcelable {

    private String user_id;
    private String true_name;
    private String company;
    /**
     * auth_status and effect are Strings here, while GroupUserItem keeps similarly named values as
     * int and double. Copying between the two needs an explicit conversion, which can fail on
     * non-numeric text.
     */
    private String auth_status;
    private String heading;
    private String effect;
    /**
     * A plain int; nothing here limits it to 0 or 1.
     */
    private int is_owner;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(String auth_status) {
        this.auth_status = auth_status;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string fields are written first and is_owner last. The constructor below must keep
        // that order, because OneCityDetailEntity reads a list of these back to back.
        dest.writeString(this.user_id);
        dest.writeString(this.true_name);
        dest.writeString(this.company);
        dest.writeString(this.auth_status);
        dest.writeString(this.heading);
        dest.writeString(this.effect);
        dest.writeInt(this.is_owner);
    }

    public OneCityMemberEntity() {
    }

    /**
     * Mirrors writeToParcel read for read. A mismatch here would also corrupt the fields that
     * OneCityDetailEntity reads after its member list.
     */
    protected OneCityMemberEntity(Parcel in) {
        this.user_id = in.readString();
        this.true_name = in.readString();
        this.company = in.readString();
        this.auth_status = in.readString();
        this.heading = in.readString();
        this.effect = in.readString();
        this.is_owner = in.readInt();
    }

    /**
     * OneCityDetailEntity passes this to createTypedArrayList to rebuild its data list.
     */
    public static final Parcelable.Creator<OneCityMemberEntity> CREATOR = new Parcelable.Creator<OneCityMemberEntity>() {
        @Override
        public OneCityMemberEntity createFromParcel(Parcel source) {
            return new OneCityMemberEntity(source);
        }

        @Override
        public OneCityMemberEntity[] newArray(int size) {
            return new OneCityMemberEntity[size];
        }
    };
}
