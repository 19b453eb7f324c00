/*
 * Holds a detail record of string and int fields, a list of OneCityMemberEntity entries and a
 * nested CityShareData, and can be passed through a Parcel. writeToParcel and the Parcel
 * constructor must move all fifteen fields in the same order. The member list travels through
 * OneCityMemberEntity.CREATOR, and the CityShareData object through writeParcelable and
 * readParcelable.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OneCityDetailEntity implements Parcelable {

    private String city_id;
    private String name;
    private String head_pic;
    private String descr;
    private String city_name;
    /**
     * is_subs and is_owner are plain ints; nothing in this class limits them to 0 or 1.
     */
    private int is_subs;
    private int is_owner;
    private String city_code;
    /**
     * Kept as a String; this class does no numeric parsing of it.
     */
    private String call_price;
    /**
     * cur_page, limit, page_count and count are stored as given. Nothing here checks that they
     * agree with each other or with the size of data.
     */
    private int cur_page;
    private int limit;
    private int page_count;
    private int count;
    /**
     * Parceled element by element through OneCityMemberEntity's writeToParcel and CREATOR. A null
     * list round-trips as null.
     */
    private List<OneCityMemberEntity> data;
    /**
     * Parceled as a nested Parcelable, and may be null.
     */
    private CityShareData share_data;

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getIs_subs() {
        return is_subs;
    }

    public void setIs_subs(int is_subs) {
        this.is_subs = is_subs;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCall_price() {
        return call_price;
    }

    public void setCall_price(String call_price) {
        this.call_price = call_price;
    }

    public int getCur_page() {
        return cur_page;
    }

    public void setCur_page(int cur_page) {
        this.cur_page = cur_page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<OneCityMemberEntity> getData() {
        return data;
    }

    public void setData(List<OneCityMemberEntity> data) {
        this.data = data;
    }

    public CityShareData getShare_data() {
        return share_data;
    }

    public void setShare_data(CityShareData share_data) {
        this.share_data = share_data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format and must match the Parcel constructor read for read,
        // including the int fields placed between the strings.
        dest.writeString(this.city_id);
        dest.writeString(this.name);
        dest.writeString(this.head_pic);
        dest.writeString(this.descr);
        dest.writeString(this.city_name);
        dest.writeInt(this.is_subs);
        dest.writeInt(this.is_owner);
        dest.writeString(this.city_code);
        dest.writeString(this.call_price);
        dest.writeInt(this.cur_page);
        dest.writeInt(this.limit);
        dest.writeInt(this.page_count);
        dest.writeInt(this.count);
        dest.writeTypedList(this.data);
        // writeParcelable records the object's class name before its contents. A null share_data
        // is written as a null marker and reads back as null.
        dest.writeParcelable(this.share_data, flags);
    }

    public OneCityDetailEntity() {
    }

    protected OneCityDetailEntity(Parcel in) {
        this.city_id = in.readString();
        this.name = in.readString();
        this.head_pic = in.readString();
        this.descr = in.readString();
        this.city_name = in.readString();
        this.is_subs = in.readInt();
        this.is_owner = in.readInt();
        this.city_code = in.readString();
        this.call_price = in.readString();
        this.cur_page = in.readInt();
        this.limit = in.readInt();
        this.page_count = in.readInt();
        this.count = in.readInt();
        this.data = in.createTypedArrayList(OneCityMemberEntity.CREATOR);
        // The CityShareData class loader is passed so that the class named in the stream can be
        // found. This read must come after the member list to match the write order.
        this.share_data = in.readParcelable(CityShareData.class.getClassLoader());
    }

    /**
     * Rebuilds an instance from a Parcel by calling the protected constructor.
     */
    public static final Parcelable.Creator<OneCityDetailEntity> CREATOR = new Parcelable.Creator<OneCityDetailEntity>() {
        @Override
        public OneCityDetailEntity createFromParcel(Parcel source) {
            return new OneCityDetailEntity(source);
        }

        @Override
        public OneCityDetailEntity[] newArray(int size) {
            return new OneCityDetailEntity[size];
        }
    };
}
