/*
 * Holds one person who applied for an event: user id, real name, avatar, company and verification
 * status, all read through getters and never changed by this class.
 */
package net.calrolix.playticketbar.calrolix.home.bean;

/**
 * 活动报名人: one row of the event apply list.
 */
public class EventApplyBean {
    /**
     * userId is a boxed Long, so it can be null when no id was filled in.
     */
    private Long userId;
    private String trueName;
    private String heading;
    private String company;
    private int authStatus; // 3已认证

    public Long getUserId() {
        return userId;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getHeading() {
        return heading;
    }

    public String getCompany() {
        return company;
    }

    public int getAuthStatus() {
        return authStatus;
    }
}
