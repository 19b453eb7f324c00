/*
 * Wraps a count and a list of DynamicEntity items as a Parcelable, writing the count first and the
 * list second and reading them back in that order. totalCount is stored apart from the list and is
 * never derived from the list's size.
 */
package net.calrolix.playticketbar.calrolix.find.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MineDynamicEntity implements Parcelable{

    private int totalCount;
    private List<DynamicEntity> resultList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<DynamicEntity> getResultList() {
        return resultList;
    }

    public void setResultList(List<DynamicEntity> resultList) {
        this.resultList = resultList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalCount);
        // writeTypedList writes the length and then each element without its class name, so the
        // read must name DynamicEntity.CREATOR explicitly; a null list is written as length -1.
        dest.writeTypedList(resultList);
    }

    public MineDynamicEntity() {
    }

    protected MineDynamicEntity(Parcel in) {
        this.totalCount = in.readInt();
        // Returns null when the written list was null, rather than an empty list.
        this.resultList = in.createTypedArrayList(DynamicEntity.CREATOR);
    }

    public static final Creator<MineDynamicEntity> CREATOR = new Creator<MineDynamicEntity>() {
        @Override
        public MineDynamicEntity createFromParcel(Parcel source) {
            return new MineDynamicEntity(source);
        }

        @Override
        public MineDynamicEntity[] newArray(int size) {
            return new MineDynamicEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
