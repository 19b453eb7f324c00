/*
 * Carries one article's id, title and image across Android components in a Parcel. The Parcel
 * constructor and writeToParcel must keep the same field order, an int and then two strings. The
 * platform calls CREATOR to rebuild single objects and arrays.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Another article of a city channel, listed under the one shown.
 */
public class OneCityOtherArticleEntity implements Parcelable {
    private int id;
    private String title;
    private String img;

    public OneCityOtherArticleEntity() {
    }

    /**
     * Reads id, title and img in the order writeToParcel writes them. Reordering either side would
     * swap title and image on arrival.
     */
    protected OneCityOtherArticleEntity(Parcel in) {
        id = in.readInt();
        title = in.readString();
        img = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(img);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OneCityOtherArticleEntity> CREATOR = new Creator<OneCityOtherArticleEntity>() {
        @Override
        public OneCityOtherArticleEntity createFromParcel(Parcel in) {
            return new OneCityOtherArticleEntity(in);
        }

        @Override
        public OneCityOtherArticleEntity[] newArray(int size) {
            return new OneCityOtherArticleEntity[size];
        }
    };
}
