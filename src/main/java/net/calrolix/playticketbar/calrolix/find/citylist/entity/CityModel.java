/*
 * Carries a picked place's name, area code and level between activities as a Parcelable. The
 * fields have no setters; CityList fills them by having Gson build the object from a JsonObject
 * whose property names match the fields.
 */
package net.calrolix.playticketbar.calrolix.find.citylist.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chosen province (level 1) or city (level 2) with its area code.
 */
public class CityModel implements Parcelable {
    private String cityName;
    private String cityCode;
    private int level;

    public CityModel() {
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Must read cityName, cityCode and level in the same order that writeToParcel writes them.
     * Otherwise the two strings swap places and the level is misread.
     */
    protected CityModel(Parcel in) {
        cityName = in.readString();
        cityCode = in.readString();
        level = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
        dest.writeString(cityCode);
        dest.writeInt(level);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel hands the Parcel to the constructor above.
     */
    public static final Creator<CityModel> CREATOR = new Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel in) {
            return new CityModel(in);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };
}
