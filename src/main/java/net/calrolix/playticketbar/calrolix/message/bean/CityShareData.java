/*
 * Holds a city channel's share text, picture and link as four strings and lets them travel as a
 * Parcelable. The writes and the Parcel-constructor reads, reached through CREATOR, follow the
 * same order.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a city channel shares: title, summary, picture and link.
 */
public class CityShareData implements Parcelable {
    private String title;
    private String content;
    private String img;
    private String url;

    /**
     * The class declares no getters or setters, so its fields are reached only through the parcel
     * methods shown.
     */
    public CityShareData() {
    }

    /**
     * Reads title, content, img and url in the same order writeToParcel writes them; a null string
     * comes back as null.
     */
    protected CityShareData(Parcel in) {
        title = in.readString();
        content = in.readString();
        img = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(img);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR by name; createFromParcel passes the Parcel to
     * the protected constructor.
     */
    public static final Creator<CityShareData> CREATOR = new Creator<CityShareData>() {
        @Override
        public CityShareData createFromParcel(Parcel in) {
            return new CityShareData(in);
        }

        @Override
        public CityShareData[] newArray(int size) {
            return new CityShareData[size];
        }
    };
}
