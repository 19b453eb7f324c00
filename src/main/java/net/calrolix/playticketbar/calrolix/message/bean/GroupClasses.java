/*
 * Holds a group class's numeric id and name and passes them as a Parcelable. The Parcel
 * constructor, reached through CREATOR, reads the values in the order writeToParcel writes them.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One class (category) a group is filed under.
 */
public class GroupClasses implements Parcelable {
    private int id;
    private String name;

    public GroupClasses() {
    }

    /**
     * Reads id, then name, to match writeToParcel. id is a primitive, so it comes back as a number
     * such as 0 and never as null.
     */
    protected GroupClasses(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR by name when unparcelling; newArray returns an
     * array of nulls of the given size.
     */
    public static final Creator<GroupClasses> CREATOR = new Creator<GroupClasses>() {
        @Override
        public GroupClasses createFromParcel(Parcel in) {
            return new GroupClasses(in);
        }

        @Override
        public GroupClasses[] newArray(int size) {
            return new GroupClasses[size];
        }
    };
}
