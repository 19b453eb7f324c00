/*
 * Holds one group administrator: user id, user name, avatar, company and verification status,
 * exposed through getters only.
 */
package net.calrolix.playticketbar.calrolix.home.bean;

/**
 * 群管理员
 */
public class GroupAdministratorBean {
    /**
     * userId is held as a String here, not a number, so comparing it with the numeric ids of other
     * beans needs a conversion.
     */
    private String userId;
    private String userName;
    private String imageHead;
    private String company;
    private int authenticationStatus; // 3已认证

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getImageHead() {
        return imageHead;
    }

    public String getCompany() {
        return company;
    }

    public int getAuthenticationStatus() {
        return authenticationStatus;
    }
}
