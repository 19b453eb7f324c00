/*
 * Holds one group's profile and flattens it into a Parcel: identity, class, description, region
 * codes, image, number, member counts, naming type, ban-talk status and time, and a user nickname.
 * writeToParcel and the protected Parcel constructor handle all sixteen fields in one fixed
 * sequence. CREATOR exposes that constructor to Parcel.readParcelable, which is how
 * GroupChatDetailEntity restores its group field. Any new field must be written and read at the
 * same position in both methods.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupDetail implements Parcelable {
    private long id;
    private String name;//-群名称
    /**
     * groupClass and groupClassName are stored and parceled independently, so nothing here keeps
     * them in step.
     */
    private long groupClass;
    private String groupClassName;
    private String groupDiscribe; //-群描述
    private String provinceCode; // -省份编号
    private String cityCode; //- 城市编号
    private String disrict; // -行政编号
    private String image;
    private String groupNo;
    /**
     * Unlike maxGroupPeople, this count is a String, so comparing it with the maximum needs
     * parsing first; a null or non-numeric value would make Integer.parseInt throw.
     */
    private String currentGroupPeople;
    private int maxGroupPeople; // -最大人数
    private int nameType;

    /**
     * Plain ints default to 0 when never set, and that zero is parceled as is, so a 0 here cannot
     * be told apart from a value that was never set.
     */
    private int banTalkStatus;
    private int banTalkTime;

    private String userNickname;

    public int getBanTalkTime() {
        return banTalkTime;
    }

    public void setBanTalkTime(int banTalkTime) {
        this.banTalkTime = banTalkTime;
    }

    public int getBanTalkStatus() {
        return banTalkStatus;
    }

    public void setBanTalkStatus(int banTalkStatus) {
        this.banTalkStatus = banTalkStatus;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getGroupClass() {
        return groupClass;
    }

    public void setGroupClass(long groupClass) {
        this.groupClass = groupClass;
    }

    public String getGroupClassName() {
        return groupClassName;
    }

    public void setGroupClassName(String groupClassName) {
        this.groupClassName = groupClassName;
    }

    public String getGroupDiscribe() {
        return groupDiscribe;
    }

    public void setGroupDiscribe(String groupDiscribe) {
        this.groupDiscribe = groupDiscribe;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDisrict() {
        return disrict;
    }

    public void setDisrict(String disrict) {
        this.disrict = disrict;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getCurrentGroupPeople() {
        return currentGroupPeople;
    }

    public void setCurrentGroupPeople(String currentGroupPeople) {
        this.currentGroupPeople = currentGroupPeople;
    }

    public int getMaxGroupPeople() {
        return maxGroupPeople;
    }

    public void setMaxGroupPeople(int maxGroupPeople) {
        this.maxGroupPeople = maxGroupPeople;
    }

    public int getNameType() {
        return nameType;
    }

    public void setNameType(int nameType) {
        this.nameType = nameType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString, which accepts null and reads back as null, while the
        // long and int fields are written as raw values; the order of these calls is the wire
        // format.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeLong(this.groupClass);
        dest.writeString(this.groupClassName);
        dest.writeString(this.groupDiscribe);
        dest.writeString(this.provinceCode);
        dest.writeString(this.cityCode);
        dest.writeString(this.disrict);
        dest.writeString(this.image);
        dest.writeString(this.groupNo);
        dest.writeString(this.currentGroupPeople);
        dest.writeInt(this.maxGroupPeople);
        dest.writeInt(this.nameType);
        dest.writeInt(this.banTalkStatus);
        dest.writeInt(this.banTalkTime);
        dest.writeString(this.userNickname);
    }

    public GroupDetail() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, because a Parcel has no
     * field names to match on; for example, the first long becomes id and the second long becomes
     * groupClass.
     */
    protected GroupDetail(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.groupClass = in.readLong();
        this.groupClassName = in.readString();
        this.groupDiscribe = in.readString();
        this.provinceCode = in.readString();
        this.cityCode = in.readString();
        this.disrict = in.readString();
        this.image = in.readString();
        this.groupNo = in.readString();
        this.currentGroupPeople = in.readString();
        this.maxGroupPeople = in.readInt();
        this.nameType = in.readInt();
        this.banTalkStatus = in.readInt();
        this.banTalkTime = in.readInt();
        this.userNickname = in.readString();
    }

    /**
     * Parcel.readParcelable finds this static field by name through reflection, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<GroupDetail> CREATOR = new Parcelable.Creator<GroupDetail>() {
        @Override
        public GroupDetail createFromParcel(Parcel source) {
            return new GroupDetail(source);
        }

        @Override
        public GroupDetail[] newArray(int size) {
            return new GroupDetail[size];
        }
    };
}
