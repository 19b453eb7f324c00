/*
 * Holds one page of group users: page size, total count, page number, page count and the items on
 * that page. The four ints are parceled first and the items follow as a typed list rebuilt through
 * GroupUserItem.CREATOR, in the same order on write and read.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GroupUser implements Parcelable {
    private int pageSize; // 分页大小
    private int totalCount; //条数
    private int pageNo; //页号
    private int pageCount; //页数
    /**
     * Nothing here checks that items.size() matches pageSize or that pageNo lies within pageCount;
     * the values are stored as given.
     */
    private List<GroupUserItem> items;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<GroupUserItem> getItems() {
        return items;
    }

    public void setItems(List<GroupUserItem> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageSize);
        dest.writeInt(this.totalCount);
        dest.writeInt(this.pageNo);
        dest.writeInt(this.pageCount);
        // writeTypedList records no class name per element, so on reading every item is rebuilt by
        // GroupUserItem.CREATOR; a null list is written as a -1 count and comes back as null.
        dest.writeTypedList(this.items);
    }

    public GroupUser() {
    }

    protected GroupUser(Parcel in) {
        this.pageSize = in.readInt();
        this.totalCount = in.readInt();
        this.pageNo = in.readInt();
        this.pageCount = in.readInt();
        this.items = in.createTypedArrayList(GroupUserItem.CREATOR);
    }

    public static final Parcelable.Creator<GroupUser> CREATOR = new Parcelable.Creator<GroupUser>() {
        @Override
        public GroupUser createFromParcel(Parcel source) {
            return new GroupUser(source);
        }

        @Override
        public GroupUser[] newArray(int size) {
            return new GroupUser[size];
        }
    };
}
