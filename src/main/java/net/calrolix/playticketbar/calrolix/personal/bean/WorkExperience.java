/*
 * One work-history entry, linked to its owner by userId and identified by its own id. All fields
 * are read-only, and the class is Serializable, so it can be put in an Intent or a Bundle.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

import java.io.Serializable;

/**
 * 工作经历
 */
public class WorkExperience implements Serializable {
    private long id;
    private long userId;
    private String company;
    private String job;
    /**
     * Start and finish dates are strings, so sorting or comparing entries by date needs parsing
     * first.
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

    public String getCompany() {
        return company;
    }

    public String getJob() {
        return job;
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
