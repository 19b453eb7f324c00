/*
 * Bundles a group's details, a page of group users, a permission record and a list of group
 * classes into one Parcelable, so the set can be passed between Android components. writeToParcel
 * writes the three nested Parcelables and then the list. The protected Parcel constructor, reached
 * through CREATOR, reads them back in the same order.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GroupChatDetailEntity implements Parcelable {
    private GroupDetail group;
    private GroupUser groupUser;
    private GroupPurview groupPurview;
    private List<GroupClasses> groupClasses;

    public GroupDetail getGroup() {
        return group;
    }

    public void setGroup(GroupDetail group) {
        this.group = group;
    }

    public GroupUser getGroupUser() {
        return groupUser;
    }

    public void setGroupUser(GroupUser groupUser) {
        this.groupUser = groupUser;
    }

    public GroupPurview getGroupPurview() {
        return groupPurview;
    }

    public void setGroupPurview(GroupPurview groupPurview) {
        this.groupPurview = groupPurview;
    }

    public List<GroupClasses> getGroupClasses() {
        return groupClasses;
    }

    public void setGroupClasses(List<GroupClasses> groupClasses) {
        this.groupClasses = groupClasses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reads in the Parcel constructor must match these four writes exactly; swapping two
        // lines would make each reader consume another object's bytes.
        dest.writeParcelable(this.group, flags);
        dest.writeParcelable(this.groupUser, flags);
        dest.writeParcelable(this.groupPurview, flags);
        dest.writeList(this.groupClasses);
    }

    public GroupChatDetailEntity() {
    }

    protected GroupChatDetailEntity(Parcel in) {
        this.group = in.readParcelable(GroupDetail.class.getClassLoader());
        this.groupUser = in.readParcelable(GroupUser.class.getClassLoader());
        this.groupPurview = in.readParcelable(GroupPurview.class.getClassLoader());
        // The list is always created fresh before readList fills it, so groupClasses is never null
        // after unparceling.
        this.groupClasses = new ArrayList<GroupClasses>();
        in.readList(this.groupClasses, GroupClasses.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupChatDetailEntity> CREATOR = new Parcelable.Creator<GroupChatDetailEntity>() {
        @Override
        public GroupChatDetailEntity createFromParcel(Parcel source) {
            return new GroupChatDetailEntity(source);
        }

        @Override
        public GroupChatDetailEntity[] newArray(int size) {
            return new GroupChatDetailEntity[size];
        }
    };
}
