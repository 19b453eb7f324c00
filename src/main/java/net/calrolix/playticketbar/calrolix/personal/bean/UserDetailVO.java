/*
 * Describes one user as shown on a profile: identity, personal and work details, contact data,
 * current and hometown locations as codes, and url, title and content strings. It is Serializable,
 * so an instance can be put in an Intent extra or a Bundle. Every field is read-only except type,
 * which holds how the viewer relates to this user.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

import java.io.Serializable;

/**
 * 用户详情里的用户信息；type 1 自己 2 好友 3 非好友
 */
public class UserDetailVO implements Serializable {
    /**
     * The id is a long here, while other beans in this code keep user ids as strings, so comparing
     * them needs a conversion.
     */
    private long userId;
    private String name;
    private String heading;
    private int sex;
    private String birthday;
    private String industryName;
    private String company;
    private String job;
    private String carNumber;
    private String mobile;
    private String email;
    private String introduce;
    private int authStatus;
    private int effect;
    private int type;
    /**
     * The current location is kept as three codes (province, city, area), not names, so showing it
     * needs a lookup from code to name.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    /**
     * The hometown uses the same three-level code scheme as the current location.
     */
    private String hometownProvinceCode;
    private String hometownCityCode;
    private String hometownAreaCode;
    private String url;
    private String title;
    private String content;

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getHeading() {
        return heading;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getCompany() {
        return company;
    }

    public String getJob() {
        return job;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public int getEffect() {
        return effect;
    }

    public int getType() {
        return type;
    }

    /**
     * This is the only setter, so type can change after the object is filled in while every other
     * field stays as received.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getHometownProvinceCode() {
        return hometownProvinceCode;
    }

    public String getHometownCityCode() {
        return hometownCityCode;
    }

    public String getHometownAreaCode() {
        return hometownAreaCode;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

}
