/*
 * Carries one article's seven strings plus a list of OneCityOtherArticleEntity items, and can be
 * passed through a Parcel. writeToParcel and the Parcel constructor move the strings and then the
 * list in one fixed order, which both sides must keep.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OneCityArticleEntity implements Parcelable {

    private String webUrl;
    private String imageUrl;
    private String desc;
    private String title;
    private String time;
    private String samecityAvatar;
    private String samecityName;
    /**
     * Each element is parceled through OneCityOtherArticleEntity's own writeToParcel and its
     * CREATOR.
     */
    private List<OneCityOtherArticleEntity> list;

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSamecityAvatar() {
        return samecityAvatar;
    }

    public void setSamecityAvatar(String samecityAvatar) {
        this.samecityAvatar = samecityAvatar;
    }

    public String getSamecityName() {
        return samecityName;
    }

    public void setSamecityName(String samecityName) {
        this.samecityName = samecityName;
    }

    public List<OneCityOtherArticleEntity> getList() {
        return list;
    }

    public void setList(List<OneCityOtherArticleEntity> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.webUrl);
        dest.writeString(this.imageUrl);
        dest.writeString(this.desc);
        dest.writeString(this.title);
        dest.writeString(this.time);
        dest.writeString(this.samecityAvatar);
        dest.writeString(this.samecityName);
        // writeTypedList writes the size and then each element. A null list is written as -1,
        // which createTypedArrayList reads back as null, so null survives the round trip.
        dest.writeTypedList(this.list);
    }

    public OneCityArticleEntity() {
    }

    /**
     * Reads in the same order as writeToParcel. The list comes back as a new ArrayList, not the
     * sender's list object.
     */
    protected OneCityArticleEntity(Parcel in) {
        this.webUrl = in.readString();
        this.imageUrl = in.readString();
        this.desc = in.readString();
        this.title = in.readString();
        this.time = in.readString();
        this.samecityAvatar = in.readString();
        this.samecityName = in.readString();
        // Reading the list last matches its position in writeToParcel. Moving it would misread
        // every string before it.
        this.list = in.createTypedArrayList(OneCityOtherArticleEntity.CREATOR);
    }

    /**
     * Rebuilds an instance from a Parcel. OneCityDetailEntity-style parents use it to restore this
     * type.
     */
    public static final Parcelable.Creator<OneCityArticleEntity> CREATOR = new Parcelable.Creator<OneCityArticleEntity>() {
        @Override
        public OneCityArticleEntity createFromParcel(Parcel source) {
            return new OneCityArticleEntity(source);
        }

        @Override
        public OneCityArticleEntity[] newArray(int size) {
            return new OneCityArticleEntity[size];
        }
    };
}
