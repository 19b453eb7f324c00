/*
 * One schooling entry of a user: school, major, level, a date range, detail and a logo, each read
 * through a getter with no setter. It is Serializable, so it can be passed whole.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

import java.io.Serializable;

/**
 * 教育经历
 */
public class EducationExperience implements Serializable {
    private long id;
    private long userId;
    private String school;
    private String major;
    private String education;
    /**
     * Both dates are plain strings that nothing here parses or checks, so their format is whatever
     * was stored.
     */
    private String startDate;
    private String finishDate;
    private String detail;
    private String logo;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getSchool() {
        return school;
    }

    public String getMajor() {
        return major;
    }

    public String getEducation() {
        return education;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public String getDetail() {
        return detail;
    }

    public String getLogo() {
        return logo;
    }

}
