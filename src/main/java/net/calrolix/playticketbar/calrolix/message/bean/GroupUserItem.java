/*
 * Holds one group member entry, with display and mute fields, and can be passed between Android
 * components as a Parcelable. Besides plain accessors, it derives an index letter from text
 * through setFirstLetter and orders entries with compareTo, first by that letter and then by
 * authStatus. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order. firstLetter and authStatus are not among those fields, so an unparceled copy needs
 * setFirstLetter called again before compareTo.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import net.calrolix.playticketbar.calrolix.base.utils.PinYinUtils;

public class GroupUserItem implements Parcelable {

    private long userId;
    private int role;
    private long groupId;
    private String imageHead;
    private String userName;
    /**
     * Among the shown code, only compareTo reads this field: within one letter, the value 3 sorts
     * ahead. No accessor sets it and it is not parceled, so it stays 0 unless code writes the
     * field directly.
     */
    private int authStatus;
    /**
     * Null until setFirstLetter runs. After that it is always either a single letter from A to Z
     * or "#".
     */
    private String firstLetter;
    private String company;
    private double effect;
    private int authenticationStatus;
    //标记是否显示删除按钮
    private boolean isShowDelete = false;
    /**
     * Public, but also exposed through getId and setId. It is parceled between
     * authenticationStatus and the isShowDelete byte.
     */
    public int id;
    //禁言状态
    private int banTalkStatus;
    //禁言时间
    private int banTalkTime;
    //车号
    private String carNumber;

    //群用户昵称
    private String userNickname;
    private String friendNickName;
    private int type;

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    /**
     * The argument must not be null, because equals runs outside the try. Other text goes through
     * PinYinUtils.convertHanzi2Pinyin with true, and the first character of the result is
     * upper-cased. Any exception there, such as substring on an empty result, gives "#". For
     * example, a result of "zhang" yields "Z", while "3d" yields "3", which fails the check below
     * and becomes "#".
     */
    public void setFirstLetter(String firstLetter) {
        if(firstLetter.equals("#")){
            this.firstLetter = "#";
        }else{
            try {
                this.firstLetter = PinYinUtils.convertHanzi2Pinyin(firstLetter,true).substring(0,1).toUpperCase();
            }catch (Exception e){
                this.firstLetter = "#";
            }
        }
        // This is the final guard: anything that is not exactly one uppercase ASCII letter, such
        // as a digit or symbol, falls into the "#" bucket.
        if(!this.firstLetter.matches("^[A-Z]$")){
            this.firstLetter = "#";
        }
    }

    /**
     * Sorts by firstLetter. It throws NullPointerException if setFirstLetter was never called on
     * either item. When the letters are equal, an item whose authStatus is 3 sorts before one
     * whose authStatus is not 3.
     */
    public int compareTo(GroupUserItem other) {
        // Only the sign of String.compareTo matters, so the result is reduced to -1, 0 or 1. The
        // comparison runs twice on the same pair.
        if(this.firstLetter.compareTo(other.getFirstLetter()) < 0){
            return -1;
        }else if(this.firstLetter.compareTo(other.getFirstLetter()) > 0){
            return 1;
        }else{
            if(this.authStatus == 3 && other.authStatus != 3){
                return -1;  //同一字母下 authStatus 为 3 的排在前面
            }else if(this.authStatus != 3 && other.authStatus == 3){
                return 1;
            }else{
                return 0;
            }
        }
    }

    public String getFirstLetter(){
        return firstLetter;
    }

    public String getFriendNickName() {
        return friendNickName;
    }

    public void setFriendNickName(String friendNickName) {
        this.friendNickName = friendNickName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBanTalkStatus() {
        return banTalkStatus;
    }

    public void setBanTalkStatus(int banTalkStatus) {
        this.banTalkStatus = banTalkStatus;
    }

    public int getBanTalkTime() {
        return banTalkTime;
    }

    public void setBanTalkTime(int banTalkTime) {
        this.banTalkTime = banTalkTime;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }


    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getImageHead() {
        return imageHead;
    }

    public void setImageHead(String imageHead) {
        this.imageHead = imageHead;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public double getEffect() {
        return effect;
    }

    public void setEffect(double effect) {
        this.effect = effect;
    }

    public int getAuthenticationStatus() {
        return authenticationStatus;
    }

    public void setAuthenticationStatus(int authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. The Parcel constructor must read the same types in
        // the same order, and a field added here needs a matching read there, or every later field
        // shifts.
        dest.writeLong(this.userId);
        dest.writeInt(this.role);
        dest.writeLong(this.groupId);
        dest.writeString(this.imageHead);
        dest.writeString(this.userName);
        dest.writeString(this.company);
        dest.writeDouble(this.effect);
        dest.writeInt(this.id);
        dest.writeInt(this.authenticationStatus);
        // The flag is sent as one byte, 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte(this.isShowDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.banTalkStatus);
        dest.writeInt(this.banTalkTime);
        dest.writeString(this.userNickname);
        dest.writeString(this.friendNickName);
        dest.writeInt(this.type);
        dest.writeString(this.carNumber);

    }

    public GroupUserItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. firstLetter stays null and
     * authStatus stays 0, because neither is in the stream.
     */
    protected GroupUserItem(Parcel in) {
        this.userId = in.readLong();
        this.role = in.readInt();
        this.groupId = in.readLong();
        this.imageHead = in.readString();
        this.userName = in.readString();
        this.company = in.readString();
        this.effect = in.readDouble();
        this.id = in.readInt();
        this.authenticationStatus = in.readInt();
        this.isShowDelete = in.readByte() != 0;
        this.banTalkStatus = in.readInt();
        this.banTalkTime = in.readInt();
        this.userNickname = in.readString();
        this.friendNickName = in.readString();
        this.type = in.readInt();
        this.carNumber = in.readString();
    }

    /**
     * Android uses this to rebuild instances of this type from a Parcel. newArray only allocates
     * an array of null slots.
     */
    public static final Creator<GroupUserItem> CREATOR = new Creator<GroupUserItem>() {
        @Override
        public GroupUserItem createFromParcel(Parcel source) {
            return new GroupUserItem(source);
        }

        @Override
        public GroupUserItem[] newArray(int size) {
            return new GroupUserItem[size];
        }
    };
}
