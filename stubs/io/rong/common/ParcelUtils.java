// Stand-in for the IM SDK's ParcelUtils: null-safe reads and writes of parcelables and strings, written from its callers.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {

    /** Reads what writeToParcel(Parcel, Parcelable) wrote; null stays null. */
    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return in.readParcelable(cls.getClassLoader());
    }

    public static void writeToParcel(Parcel out, Parcelable value) {
        out.writeParcelable(value, 0);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }

    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }
}
