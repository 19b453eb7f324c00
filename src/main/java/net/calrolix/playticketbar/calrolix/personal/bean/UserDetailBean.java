/*
 * Groups five values behind plain getters and setters: an int relation type, the relation object,
 * the user record, and education and work lists. For Java serialization to succeed, the objects
 * held in these fields must themselves be serializable at runtime.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户详情里 用户信息，教育，经验等信息
 */

public class UserDetailBean implements Serializable {
    private int mesType;//0：没有好友关系   1：有好友关系
    /**
     * This is stored as relationAuth but exposed as getFriend and setFriend, so the field name and
     * the property name differ.
     */
    private Friend relationAuth;//好友关系对象
    private UserDetailVO user;
    private List<EducationExperience> eduExp;
    private List<WorkExperience> workExp;

    public int getMesType() {
        return mesType;
    }

    public void setMesType(int mesType) {
        this.mesType = mesType;
    }

    public Friend getFriend() {
        return relationAuth;
    }

    public void setFriend(Friend friend) {
        this.relationAuth = friend;
    }

    public UserDetailVO getUser() {
        return user;
    }

    public void setUser(UserDetailVO user) {
        this.user = user;
    }

    public List<EducationExperience> getEduExp() {
        return eduExp;
    }

    public void setEduExp(List<EducationExperience> eduExp) {
        this.eduExp = eduExp;
    }

    public List<WorkExperience> getWorkExp() {
        return workExp;
    }

    public void setWorkExp(List<WorkExperience> workExp) {
        this.workExp = workExp;
    }
}
