/*
 * Groups three parts that together describe a group as seen by one user: the group's own details,
 * that user's permission flags, and a list of administrators. The outer class and both static
 * nested classes implement Serializable, so the whole structure can be written as one Java object
 * stream. None of them declares a serialVersionUID, so Java derives one from each class's members.
 * Adding, removing or retyping a field therefore changes that ID and stops older serialized data
 * from being read back.
 */
package net.calrolix.playticketbar.calrolix.home.bean;

import java.io.Serializable;
import java.util.List;

public class GroupInfoBean implements Serializable {

    /**
     * 群信息
     */
    private group group;
    /**
     * 群权限信息
     */
    private groupPurview groupPurview;
    /**
     * 群管理员
     */
    private List<GroupAdministratorBean> groupAdministrator;


    /**
     * The field and its nested type are both named group; Java tells the type from the variable by
     * context.
     */
    public group getGroup() {
        return group;
    }

    public void setGroup(group group) {
        this.group = group;
    }

    public groupPurview getGroupPurview() {
        return groupPurview;
    }

    public void setGroupPurview(groupPurview groupPurview) {
        this.groupPurview = groupPurview;
    }


    /**
     * Serializing this bean also serializes the list, so the list object and each of its elements
     * must be Serializable at runtime, or the write fails with NotSerializableException.
     */
    public List<GroupAdministratorBean> getGroupAdministrator() {
        return groupAdministrator;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list are visible
     * through this bean.
     */
    public void setGroupAdministrator(List<GroupAdministratorBean> groupAdministrator) {
        this.groupAdministrator = groupAdministrator;
    }


    /**
     * Static, so an instance needs no enclosing GroupInfoBean and can be serialized on its own or
     * as part of the outer bean.
     */
    public static class group implements Serializable {

        /**
         * Like maxGroupPeople below, this is a primitive int that defaults to 0 when never set. No
         * code here keeps the current count at or below the maximum.
         */
        private int currentGroupPeople;
        private int maxGroupPeople;
        /**
         * 群ID
         */
        private int id;
        /**
         * 群名字
         */
        private String name;
        /**
         * 群分类
         */
        private int groupClass;
        /**
         * 群分类名
         */
        private String groupClassName;
        /**
         * 群描述
         */
        private String groupDiscribe;
        /**
         * 群省份
         */
        private String disrict;
        /**
         * 群省份名
         */
        private String disrictName;
        /**
         * 群省份编号
         */
        private String provinceCode;
        /**
         * 县城市编号
         */
        private String cityCode;
        /**
         * 群形象
         */
        private String image;
        /**
         * 群编号
         */
        private String groupNo;

        /**
         * Plain accessor; a value of 0 may simply mean the field was never set.
         */
        public int getMaxGroupPeople() {
            return maxGroupPeople;
        }

        public void setMaxGroupPeople(int maxGroupPeople) {
            this.maxGroupPeople = maxGroupPeople;
        }

        public int getCurrentGroupPeople() {
            return currentGroupPeople;
        }

        public void setCurrentGroupPeople(int currentGroupPeople) {
            this.currentGroupPeople = currentGroupPeople;
        }


        /**
         * cityCode and provinceCode are held as Strings, so any leading characters in a code are
         * kept exactly as given.
         */
        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getGroupClass() {
            return groupClass;
        }

        public void setGroupClass(int groupClass) {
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

        /**
         * disrictName is a separate field from disrict; setting one does not update the other.
         */
        public String getDisrictName() {
            return disrictName;
        }

        public void setDisrictName(String disrictName) {
            this.disrictName = disrictName;
        }
    }

    /**
     * 用户权限
     */
    public static class groupPurview implements Serializable {
        /**
         * These flags are boxed Short values and stay null when never set. Unboxing one, for
         * example by comparing it with == 1, throws NullPointerException when it is null.
         */
        private Short isTop;//是否置顶
        private Short msgType;//消息显示类型（1为仅聊天界面显示 2为隐藏 3为在列表和聊天界面均显示 4为群聊界面和@我界面显示 5为群聊界面和@所有人的时候显示）
        private Short isGroupUser;//是否是该群用户
        private Short isManageGroup;//是否是该群超管

        public Short getIsTop() {
            return isTop;
        }

        public void setIsTop(Short isTop) {
            this.isTop = isTop;
        }

        public Short getMsgType() {
            return msgType;
        }

        public void setMsgType(Short msgType) {
            this.msgType = msgType;
        }

        public Short getIsGroupUser() {
            return isGroupUser;
        }

        public void setIsGroupUser(Short isGroupUser) {
            this.isGroupUser = isGroupUser;
        }

        /**
         * Returns the boxed value as is, so null passes through to the caller.
         */
        public Short getIsManageGroup() {
            return isManageGroup;
        }

        public void setIsManageGroup(Short isManageGroup) {
            this.isManageGroup = isManageGroup;
        }

    }


}
