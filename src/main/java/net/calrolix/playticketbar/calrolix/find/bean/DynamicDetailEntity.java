/*
 * Bundles one DynamicEntity with its lists of PraiseEntity and CommentEntity items so the whole
 * detail can move between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor both go through the getters and setters, and they handle the three parts in the same
 * order: entity, praise list, comment list.
 */
package net.calrolix.playticketbar.calrolix.find.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DynamicDetailEntity implements Parcelable {

    private DynamicEntity dyResult;
    private List<PraiseEntity> praList;
    private List<CommentEntity> comResult;

    public void setDyResult(DynamicEntity dyResult) {
        this.dyResult = dyResult;
    }

    public void setPraList(List<PraiseEntity> praList) {
        this.praList = praList;
    }

    public void setComResult(List<CommentEntity> comResult) {
        this.comResult = comResult;
    }

    public DynamicEntity getDyResult() {
        return dyResult;
    }

    public List<PraiseEntity> getPraList() {
        return praList;
    }

    public List<CommentEntity> getComResult() {
        return comResult;
    }

    public DynamicDetailEntity() {
    }

    public DynamicDetailEntity(Parcel in) {
        // readParcelable first reads the class name written by writeParcelable and then uses this
        // loader to find its creator; a null entity written comes back null.
        setDyResult(in.readParcelable(DynamicEntity.class.getClassLoader()));
        // readArrayList returns a raw ArrayList whose elements are rebuilt from the type tags
        // writeList stored; a list written as null comes back null.
        setPraList(in.readArrayList(PraiseEntity.class.getClassLoader()));
        setComResult(in.readArrayList(CommentEntity.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name ahead of the data, which the read in the
        // constructor needs to pick the right creator.
        dest.writeParcelable(getDyResult(), 0);
        dest.writeList(getPraList());
        dest.writeList(getComResult());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DynamicDetailEntity> CREATOR = new Creator<DynamicDetailEntity>() {
        @Override
        public DynamicDetailEntity createFromParcel(Parcel source) {
            return new DynamicDetailEntity(source);
        }

        @Override
        public DynamicDetailEntity[] newArray(int size) {
            return new DynamicDetailEntity[size];
        }
    };
}
