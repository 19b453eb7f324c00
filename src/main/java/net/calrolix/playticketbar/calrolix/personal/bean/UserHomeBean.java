/*
 * Serializable holder for one user's profile strings, region codes, a money string, status values,
 * counts, a URL, two doubles and store fields. Every member is a plain getter or setter except
 * toString and the static serial id accessor. Some boxed fields start with non-null defaults,
 * while the int and double fields start at zero.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

import java.io.Serializable;

public class UserHomeBean implements Serializable {

    /**
     * This is a fixed stream id: Java serialization compares it when reading an object back, so
     * changing it makes previously serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -4599933258592786120L;
    private String heading;
    private String phone;
    private String name;
    private String company;
    private String industryId;
    private String provinceCode;
    private String cityCode;
    private String job;
    private String wq_money;
    /**
     * This is a String, unlike the numeric fee status below, so checks against it need string
     * equality rather than numeric comparison.
     */
    private String authentication_status;
    /**
     * The counts are int, so a count that was never set reads as 0 and looks the same as a real
     * zero.
     */
    private int friendsCount;
    private int visitorsCount;
    private int invitedFriendsCounts;

    private int hasInvitationCode;
    private String url;
    /**
     * influence and delta are doubles that default to 0.0, and toString prints them using Double's
     * default formatting.
     */
    private double influence;
    private double delta;
    /**
     * A fresh instance reports store_id 0 and fee status -1 until set. The setters still accept
     * null, after which unboxing either value into an int throws NullPointerException.
     */
    private Integer store_id = 0 ;
    private String store_user_type;
    private Integer authentication_fee_status = -1;

    public String getStore_user_type() {
        return store_user_type;
    }

    public void setStore_user_type(String store_user_type) {
        this.store_user_type = store_user_type;
    }

    public Integer getStore_id() {
        return store_id;
    }

    public void setStore_id(Integer store_id) {
        this.store_id = store_id;
    }

    public Integer getAuthentication_fee_status() {
        return authentication_fee_status;
    }

    public void setAuthentication_fee_status(Integer authentication_fee_status) {
        this.authentication_fee_status = authentication_fee_status;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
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


    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getWq_money() {
        return wq_money;
    }

    public void setWq_money(String wq_money) {
        this.wq_money = wq_money;
    }

    public String getAuthentication_status() {
        return authentication_status;
    }

    public void setAuthentication_status(String authentication_status) {
        this.authentication_status = authentication_status;
    }

    public int getFriendsCount() {
        return friendsCount;
    }

    public void setFriendsCount(int friendsCount) {
        this.friendsCount = friendsCount;
    }

    public int getVisitorsCount() {
        return visitorsCount;
    }

    public void setVisitorsCount(int visitorsCount) {
        this.visitorsCount = visitorsCount;
    }

    public int getInvitedFriendsCounts() {
        return invitedFriendsCounts;
    }

    public void setInvitedFriendsCounts(int invitedFriendsCounts) {
        this.invitedFriendsCounts = invitedFriendsCounts;
    }

    public int getHasInvitationCode() {
        return hasInvitationCode;
    }

    public void setHasInvitationCode(int hasInvitationCode) {
        this.hasInvitationCode = hasInvitationCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getInfluence() {
        return influence;
    }

    public void setInfluence(double influence) {
        this.influence = influence;
    }

    public double getDelta() {
        return delta;
    }

    public void setDelta(double delta) {
        this.delta = delta;
    }

    @Override
    public String toString() {
        // The string covers seventeen of the twenty instance fields; store_id, store_user_type and
        // authentication_fee_status do not appear, so logs of it omit them.
        return "UserHomeBean{" +
                "heading='" + heading + '\'' +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", company='" + company + '\'' +
                ", industryId='" + industryId + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", job='" + job + '\'' +
                ", wq_money='" + wq_money + '\'' +
                ", authentication_status='" + authentication_status + '\'' +
                ", friendsCount=" + friendsCount +
                ", visitorsCount=" + visitorsCount +
                ", invitedFriendsCounts=" + invitedFriendsCounts +
                ", hasInvitationCode=" + hasInvitationCode +
                ", url='" + url + '\'' +
                ", influence=" + influence +
                ", delta=" + delta +
                '}';
    }

    /**
     * This static accessor returns the fixed constant above and does not depend on any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
