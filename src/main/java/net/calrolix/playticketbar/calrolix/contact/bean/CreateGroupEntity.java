/*
 * Pairs a single group record with a list of group class records in one Serializable object. Both
 * nested classes are plain field holders with getters and setters and no logic. Their int fields
 * default to 0 and their reference fields to null until set. The outer object only holds
 * references, so a caller fills group and groupClasses separately and reads them back through the
 * matching getters.
 */
package net.calrolix.playticketbar.calrolix.contact.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes group and groupClasses too, which is why both nested classes implement
 * Serializable. The runtime List, and any value put in an Object field, must be serializable as
 * well, or writeObject throws NotSerializableException.
 */
public class CreateGroupEntity implements Serializable {

    /**
     * Null until setGroup is called, so callers reading group fields need to check it first.
     */
    private GroupBean group;
    /**
     * The getter returns the stored list itself, not a copy, so adding or removing through it
     * changes this entity.
     */
    private List<GroupClassesBean> groupClasses;

    public GroupBean getGroup() {
        return group;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    public List<GroupClassesBean> getGroupClasses() {
        return groupClasses;
    }

    public void setGroupClasses(List<GroupClassesBean> groupClasses) {
        this.groupClasses = groupClasses;
    }

    /**
     * A static nested class holds no reference to an enclosing CreateGroupEntity, so it can be
     * created and serialized on its own.
     */
    public static class GroupBean implements Serializable {

        private String image;
        private String name;
        private int groupClassId;
        /**
         * Field names are kept exactly as spelled. If a name-based mapper such as a JSON library
         * fills this class, renaming a field changes which key it binds to.
         */
        private String disrict;
        private String groupDiscribe;
        /**
         * These flags and type codes are plain ints with no range check here, so any int value is
         * accepted and an unset one reads as 0.
         */
        private int isShowMenu;
        private int isShowTribune;
        private int isStartActivity;
        private int enterType;
        private String enterGroupProblem;
        private String enterGroupAnswer;
        private int groupPay;
        private int isForbided;
        private String label;
        private String groupNo;
        /**
         * Declared as Object, so it accepts a value of any type, including null; readers must test
         * its runtime type before casting.
         */
        private Object regionalId;
        /**
         * The current and maximum headcounts are set independently, and nothing in this class
         * compares one with the other.
         */
        private int currentGroupPeople;
        private int maxGroupPeople;
        private String provinceCode;
        private String cityCode;
        private int nameType;
        private int id;
        private int flagStatus;
        /**
         * Timestamps here are ints, while GroupClassesBean keeps its timestamps as Object, so the
         * two classes cannot share timestamp-handling code without conversion.
         */
        private int createdAt;
        private int updatedAt;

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

        public int getGroupClassId() {
            return groupClassId;
        }

        public void setGroupClassId(int groupClassId) {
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

        public int getEnterType() {
            return enterType;
        }

        public void setEnterType(int enterType) {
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

        public int getGroupPay() {
            return groupPay;
        }

        public void setGroupPay(int groupPay) {
            this.groupPay = groupPay;
        }

        public int getIsForbided() {
            return isForbided;
        }

        public void setIsForbided(int isForbided) {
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

        public Object getRegionalId() {
            return regionalId;
        }

        public void setRegionalId(Object regionalId) {
            this.regionalId = regionalId;
        }

        public int getCurrentGroupPeople() {
            return currentGroupPeople;
        }

        public void setCurrentGroupPeople(int currentGroupPeople) {
            this.currentGroupPeople = currentGroupPeople;
        }

        public int getMaxGroupPeople() {
            return maxGroupPeople;
        }

        public void setMaxGroupPeople(int maxGroupPeople) {
            this.maxGroupPeople = maxGroupPeople;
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

        public int getNameType() {
            return nameType;
        }

        public void setNameType(int nameType) {
            this.nameType = nameType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(int createdAt) {
            this.createdAt = createdAt;
        }

        public int getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(int updatedAt) {
            this.updatedAt = updatedAt;
        }

        public int getFlagStatus() {
            return flagStatus;
        }

        public void setFlagStatus(int flagStatus) {
            this.flagStatus = flagStatus;
        }
    }

    /**
     * Another static nested Serializable holder, for one entry of the groupClasses list, with the
     * same null and 0 defaults as GroupBean.
     */
    public static class GroupClassesBean implements Serializable {

        private String name;
        /**
         * The class itself never sorts or compares by this value.
         */
        private int order;
        private int id;
        /**
         * Typed as Object like regionalId, so createdAt and updatedAt may hold any type and need a
         * type check before use.
         */
        private Object createdAt;
        private Object updatedAt;
        private int flagStatus;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(Object createdAt) {
            this.createdAt = createdAt;
        }

        public Object getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(Object updatedAt) {
            this.updatedAt = updatedAt;
        }

        public int getFlagStatus() {
            return flagStatus;
        }

        public void setFlagStatus(int flagStatus) {
            this.flagStatus = flagStatus;
        }
    }
}
