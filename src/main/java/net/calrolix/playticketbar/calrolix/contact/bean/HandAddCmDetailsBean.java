/*
 * Holds one customer's profile: a numeric id, a heading string, name, sex code, birthday,
 * industry, work, place, contact and label fields. Every field has a getter; all but industry also
 * have setters, so industry stays null unless it is filled without a setter. It has
 * HandAddCustomerBean's eleven fields plus id, heading and industry.
 */
package net.calrolix.playticketbar.calrolix.contact.bean;

import java.io.Serializable;

/**
 * Details of one customer, shown and edited on the customer details screen.
 */
public class HandAddCmDetailsBean implements Serializable {
    /**
     * An int, while CustomerBean keeps its ids as long.
     */
    private int id;
    private String heading;
    private String realName;
    /**
     * A plain int with no range check; 0 when never set.
     */
    private int sex;
    /**
     * Kept as free text; no date format is checked.
     */
    private String birthday;
    /**
     * Only industryId has a setter; the matching industry text has just a getter.
     */
    private int industryId;
    private String industry;
    private String company;
    private String job;
    private String district;
    private String homeTown;
    /**
     * No format check; any string, or null, is kept.
     */
    private String mobile;
    private String email;
    private String lable;

    public HandAddCmDetailsBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public String getIndustry() {
        return industry;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getHomeTown() {
        return homeTown;
    }

    public void setHomeTown(String homeTown) {
        this.homeTown = homeTown;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }
}
