/*
 * Carries a group's three menu switches and its list of menu entries, each entry holding a group
 * id, a name and a url. The class can be moved either by Java serialization or through a Parcel.
 * On the Parcel path the three flags are written as ints and the menus list with writeList, then
 * read back in the same order by the protected constructor.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupMenu implements Serializable, Parcelable {
    private int isShowMenu;
    private int isShowTribune;
    private int isStartActivity;
    private List<Menu> menus;

    public int getIsShowMenu() {
        return isShowMenu;
    }

    public void setIsShowMenu(int isShowMenu) {
        this.isShowMenu = isShowMenu;
    }

    public int getIsShowTribune() {
        return isShowTribune;
    }

    public void setIsShowTribune(int isShowTribune) {
        this.isShowTribune = isShowTribune;
    }

    public int getIsStartActivity() {
        return isStartActivity;
    }

    public void setIsStartActivity(int isStartActivity) {
        this.isStartActivity = isStartActivity;
    }

    public List<Menu> getMenus() {
        return menus;
    }

    public void setMenus(List<Menu> menus) {
        this.menus = menus;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isShowMenu);
        dest.writeInt(this.isShowTribune);
        dest.writeInt(this.isStartActivity);
        // Menu is not Parcelable, so writeList writes each entry as a Serializable object inside
        // the parcel; readList in the constructor restores them with Menu's class loader.
        dest.writeList(this.menus);
    }

    public GroupMenu() {
    }

    protected GroupMenu(Parcel in) {
        this.isShowMenu = in.readInt();
        this.isShowTribune = in.readInt();
        this.isStartActivity = in.readInt();
        // menus is always replaced by a new list before reading, so it is never null after
        // unparceling.
        this.menus = new ArrayList<Menu>();
        in.readList(this.menus, Menu.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupMenu> CREATOR = new Parcelable.Creator<GroupMenu>() {
        @Override
        public GroupMenu createFromParcel(Parcel source) {
            return new GroupMenu(source);
        }

        @Override
        public GroupMenu[] newArray(int size) {
            return new GroupMenu[size];
        }
    };

    /**
     * Menu must stay Serializable: both Java serialization of GroupMenu and writeList on the menus
     * list depend on it.
     */
    public static class Menu implements Serializable {
        private int groupId; //群id
        private String name; //-名称
        private String url; //-地址

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
