/*
 * Holds one user's profile: id, true name, heading picture and company, all as mutable strings.
 */
package net.calrolix.playticketbar.calrolix.message.chat.bean;

/**
 * Profile of one user as user/profile answers it.
 */
public class SingleUser {
    /**
     * The id is a string here, so compare it with equals, not as a number.
     */
    private String id;
    private String trueName;
    private String heading;
    private String company;

    public SingleUser() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
