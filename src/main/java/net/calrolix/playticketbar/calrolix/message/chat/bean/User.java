/*
 * Holds a user's id, real name, company, heading and two integer status flags as a mutable bean
 * that can be written with Java serialization.
 */
package net.calrolix.playticketbar.calrolix.message.chat.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape; adding, removing or
 * retyping a field changes it, and copies serialized before such a change then fail to deserialize
 * with InvalidClassException.
 */
public class User implements Serializable {
    private String userId;
    private String trueName;
    private String company;
    private String heading;
    private int isCustomer;
    private int authStatus;

    /**
     * isCustomer and authStatus stay 0 and the String fields stay null until the setters fill
     * them.
     */
    public User() {
    }

    public User(String userId, String trueName, String company, String heading, int isCustomer, int authStatus) {
        this.userId = userId;
        this.trueName = trueName;
        this.company = company;
        this.heading = heading;
        this.isCustomer = isCustomer;
        this.authStatus = authStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public int getIsCustomer() {
        return isCustomer;
    }

    public void setIsCustomer(int isCustomer) {
        this.isCustomer = isCustomer;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }
}
