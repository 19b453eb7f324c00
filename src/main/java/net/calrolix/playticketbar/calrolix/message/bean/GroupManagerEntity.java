/*
 * Describes a managed group's settings and moves them through a Parcel: image, name, class id,
 * region, description, menu, tribune and activity switches, entry type with its question and
 * answer, the groupPay string, a forbidden flag, a label and the group number. Every numeric field
 * is a boxed Integer parceled with writeValue and readValue, while text fields use writeString and
 * readString. writeToParcel and the protected Parcel constructor must list all nineteen fields in
 * the same order, and CREATOR builds instances from a Parcel through that constructor.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupManagerEntity implements Parcelable {
    /**
     * Fields are boxed so each can hold null; a getter may return null, and assigning that result
     * to an int unboxes it and throws NullPointerException.
     */
    private Integer id;
    /**
     * createdAt and updatedAt are 32-bit Integers, so any value above Integer.MAX_VALUE
     * (2147483647) cannot be stored in them.
     */
    private Integer createdAt;
    private Integer updatedAt;
    private Integer flagStatus;
    private String image;
    private String name;
    private Integer groupClassId;
    private String disrict;
    private String groupDiscribe;
    /**
     * isShowMenu, isShowTribune and isStartActivity also appear in GroupMenu as plain ints;
     * passing a null Integer from here to those setters would throw on unboxing.
     */
    private Integer isShowMenu;
    private Integer isShowTribune;
    private Integer isStartActivity;
    private Integer enterType;
    private String enterGroupProblem;
    private String enterGroupAnswer;
    /**
     * groupPay is kept as a String rather than a number, so any arithmetic on it needs parsing
     * first.
     */
    private String groupPay;
    private Integer isForbided;
    private String label;
    private String groupNo;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Integer updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getFlagStatus() {
        return flagStatus;
    }

    public void setFlagStatus(Integer flagStatus) {
        this.flagStatus = flagStatus;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getGroupClassId() {
        return groupClassId;
    }

    public void setGroupClassId(Integer groupClassId) {
        this.groupClassId = groupClassId;
    }

    public String getDisrict() {
        return disrict;
    }

    public void setDisrict(String disrict) {
        this.disrict = disrict;
    }

    public String getGroupDiscribe() {
        return groupDiscribe;
    }

    public void setGroupDiscribe(String groupDiscribe) {
        this.groupDiscribe = groupDiscribe;
    }

    public Integer getIsShowMenu() {
        return isShowMenu;
    }

    public void setIsShowMenu(Integer isShowMenu) {
        this.isShowMenu = isShowMenu;
    }

    public Integer getIsShowTribune() {
        return isShowTribune;
    }

    public void setIsShowTribune(Integer isShowTribune) {
        this.isShowTribune = isShowTribune;
    }

    public Integer getIsStartActivity() {
        return isStartActivity;
    }

    public void setIsStartActivity(Integer isStartActivity) {
        this.isStartActivity = isStartActivity;
    }

    public Integer getEnterType() {
        return enterType;
    }

    public void setEnterType(Integer enterType) {
        this.enterType = enterType;
    }

    public String getEnterGroupProblem() {
        return enterGroupProblem;
    }

    public void setEnterGroupProblem(String enterGroupProblem) {
        this.enterGroupProblem = enterGroupProblem;
    }

    public String getEnterGroupAnswer() {
        return enterGroupAnswer;
    }

    public void setEnterGroupAnswer(String enterGroupAnswer) {
        this.enterGroupAnswer = enterGroupAnswer;
    }

    public String getGroupPay() {
        return groupPay;
    }

    public void setGroupPay(String groupPay) {
        this.groupPay = groupPay;
    }

    public Integer getIsForbided() {
        return isForbided;
    }

    public void setIsForbided(Integer isForbided) {
        this.isForbided = isForbided;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag ahead of each Integer, so a null field is written as a null
        // tag and restored as null rather than 0; this costs an extra int per field compared with
        // writeInt.
        dest.writeValue(this.id);
        dest.writeValue(this.createdAt);
        dest.writeValue(this.updatedAt);
        dest.writeValue(this.flagStatus);
        // Strings are written without a type tag, and writeString still preserves null.
        dest.writeString(this.image);
        dest.writeString(this.name);
        dest.writeValue(this.groupClassId);
        dest.writeString(this.disrict);
        dest.writeString(this.groupDiscribe);
        dest.writeValue(this.isShowMenu);
        dest.writeValue(this.isShowTribune);
        dest.writeValue(this.isStartActivity);
        dest.writeValue(this.enterType);
        dest.writeString(this.enterGroupProblem);
        dest.writeString(this.enterGroupAnswer);
        dest.writeString(this.groupPay);
        dest.writeValue(this.isForbided);
        dest.writeString(this.label);
        dest.writeString(this.groupNo);
    }

    public GroupManagerEntity() {
    }

    protected GroupManagerEntity(Parcel in) {
        // readValue returns Object, so each result is cast to Integer; the cast holds because
        // writeToParcel wrote an Integer or null at this position, and a null casts without error.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createdAt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.updatedAt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.flagStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        // The reads switch between readValue and readString at the same points where writeToParcel
        // switched between writeValue and writeString; mixing them up would read a type tag as
        // string data or the reverse.
        this.image = in.readString();
        this.name = in.readString();
        this.groupClassId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.disrict = in.readString();
        this.groupDiscribe = in.readString();
        this.isShowMenu = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isShowTribune = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isStartActivity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.enterType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.enterGroupProblem = in.readString();
        this.enterGroupAnswer = in.readString();
        this.groupPay = in.readString();
        this.isForbided = (Integer) in.readValue(Integer.class.getClassLoader());
        this.label = in.readString();
        this.groupNo = in.readString();
    }

    /**
     * CREATOR lets Parcel and Intent extras rebuild instances; newArray only allocates a
     * null-filled array of the requested size.
     */
    public static final Parcelable.Creator<GroupManagerEntity> CREATOR = new Parcelable.Creator<GroupManagerEntity>() {
        @Override
        public GroupManagerEntity createFromParcel(Parcel source) {
            return new GroupManagerEntity(source);
        }

        @Override
        public GroupManagerEntity[] newArray(int size) {
            return new GroupManagerEntity[size];
        }
    };
}
