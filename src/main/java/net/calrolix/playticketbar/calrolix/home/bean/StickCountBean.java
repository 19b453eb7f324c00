/*
 * Holds three counts, a stickUrl string and an optional auth status, and can travel as a Parcel.
 * writeToParcel and the Parcel constructor handle the five fields in the same sequence, and
 * CREATOR rebuilds instances through that constructor.
 */
package net.calrolix.playticketbar.calrolix.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StickCountBean implements Parcelable {


    /**
     * deCount : 0
     * dyCount : 4
     * evCount : 46
     * stickUrl : 0
     */

    private String deCount;
    /**
     * dyCount and evCount, like deCount, are Strings, so they are parcelled with writeString and
     * need parsing before any numeric use.
     */
    private String dyCount;
    private String evCount;

    /**
     * 0显示车童新闻
     * 1显示集团
     */
    private String stickUrl;
    /**
     * Boxed Short, so it can be null when never set; this is why it is parcelled with writeValue
     * rather than as a primitive.
     */
    private Short authStatus;

    public Short getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(Short authStatus) {
        this.authStatus = authStatus;
    }

    public String getStickUrl() {
        return stickUrl;
    }

    public void setStickUrl(String stickUrl) {
        this.stickUrl = stickUrl;
    }

    public String getDeCount() {
        return deCount;
    }

    public void setDeCount(String deCount) {
        this.deCount = deCount;
    }

    public String getDyCount() {
        return dyCount;
    }

    public void setDyCount(String dyCount) {
        this.dyCount = dyCount;
    }

    public String getEvCount() {
        return evCount;
    }

    public void setEvCount(String evCount) {
        this.evCount = evCount;
    }

    public StickCountBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence must match the reads in the Parcel constructor one for one, or each
        // later field is read from the wrong slot.
        dest.writeString(this.deCount);
        dest.writeString(this.dyCount);
        dest.writeString(this.evCount);
        dest.writeString(this.stickUrl);
        // writeValue stores a type tag in front of the value, so a null authStatus is written as
        // null and is restored as null.
        dest.writeValue(this.authStatus);
    }

    protected StickCountBean(Parcel in) {
        this.deCount = in.readString();
        this.dyCount = in.readString();
        this.evCount = in.readString();
        this.stickUrl = in.readString();
        // readValue returns Object and is cast back to Short. A non-null value therefore arrives
        // as Short because writeValue tagged it that way.
        this.authStatus = (Short) in.readValue(Short.class.getClassLoader());
    }

    /**
     * Android finds this object through the public static field named CREATOR, so the field's name
     * and modifiers must stay as they are.
     */
    public static final Creator<StickCountBean> CREATOR = new Creator<StickCountBean>() {
        @Override
        public StickCountBean createFromParcel(Parcel source) {
            return new StickCountBean(source);
        }

        @Override
        public StickCountBean[] newArray(int size) {
            return new StickCountBean[size];
        }
    };
}
