/*
 * Holds 24 fields in two sets: card data from id through bigCard, then, from realName on, customer
 * data. All eleven HandAddCustomerBean fields have a same-named getter here, with email coming
 * from the card set. Every field has a getter; every field but bigCard has a setter. No field is
 * derived from another, so the two sets are filled separately.
 */
package net.calrolix.playticketbar.calrolix.contact.bean;

import java.io.Serializable;

/**
 * A business card of the user: the card fields and, when it becomes a customer, the customer fields.
 */
public class MyCardBean implements Serializable {
    private int id;
    private String name;
    private String cname;
    private String duty;
    /**
     * Two mobile and two landline slots on the card, kept apart from the customer-side mobile
     * further down.
     */
    private String mobile1;
    private String mobile2;
    private String tel1;
    private String tel2;
    private String email;
    private String fax;
    private String website;
    private String address;
    /**
     * Stored as given; no format check.
     */
    private String logo;
    /**
     * Has only a getter, so it stays null unless filled without a setter.
     */
    private String bigCard;
    /**
     * From here on are the customer fields. Nothing in this class copies name or cname into
     * realName or company.
     */
    private String realName;
    /**
     * A plain int with no range check; 0 when never set.
     */
    private int sex;
    /**
     * Free text; no date format check.
     */
    private String birthday;
    private int industryId;
    private String company;
    private String job;
    private String district;
    private String homeTown;
    /**
     * Separate from mobile1 and mobile2; none of the setters keeps them in step.
     */
    private String mobile;
    /**
     * The same field name as in HandAddCustomerBean, so the values pair up by name.
     */
    private String lable;

    public MyCardBean() {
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

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getMobile1() {
        return mobile1;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public String getMobile2() {
        return mobile2;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public String getTel1() {
        return tel1;
    }

    public void setTel1(String tel1) {
        this.tel1 = tel1;
    }

    public String getTel2() {
        return tel2;
    }

    public void setTel2(String tel2) {
        this.tel2 = tel2;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBigCard() {
        return bigCard;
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

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }
}
