/*
 * Carries five string fields and implements Parcelable so instances can be passed between Android
 * components. writeToParcel and the Parcel constructor must keep the same field order, or a round
 * trip will not restore each value to its own field.
 */
package net.calrolix.playticketbar.calrolix.contact.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalBean implements Parcelable {

    private String name;

    private String descr;
    private String head_pic;
    private String city_id;
    private String code;

    public LocalBean(String name, String descr, String head_pic, String city_id, String code) {
        this.name = name;
        this.descr = descr;
        this.head_pic = head_pic;
        this.city_id = city_id;
        this.code = code;

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is name, descr, head_pic, city_id, code, and the Parcel constructor reads
        // them back by position in this same order.
        dest.writeString(this.name);
        dest.writeString(this.descr);
        dest.writeString(this.head_pic);
        dest.writeString(this.city_id);
        dest.writeString(this.code);
    }

    protected LocalBean(Parcel in) {
        // Reading is by position, so adding or reordering a field here without the same change in
        // writeToParcel shifts every later value into the wrong field.
        this.name = in.readString();
        this.descr = in.readString();
        this.head_pic = in.readString();
        this.city_id = in.readString();
        this.code = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. It calls createFromParcel
     * for one bean and newArray for typed arrays, whose slots start null.
     */
    public static final Creator<LocalBean> CREATOR = new Creator<LocalBean>() {
        @Override
        public LocalBean createFromParcel(Parcel source) {
            return new LocalBean(source);
        }

        @Override
        public LocalBean[] newArray(int size) {
            return new LocalBean[size];
        }
    };
}
