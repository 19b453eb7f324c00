/*
 * Holds one friend request as mutable fields, filled either through setters or through the
 * ten-argument constructor, whose parameters follow the field order. Here id is a primitive long,
 * unlike the boxed Long id of the other cached rows, so it cannot be null and reads 0 when unset.
 */
package net.calrolix.playticketbar.calrolix.contact.dbentity;

/**
 * Cached friend request row (the fields of NewFriendBean).
 */
public class NewFriendEntity {
    /**
     * An unset id reads as 0; there is no null state to test for.
     */
    private long id;
    private long userId;
    private String name;
    private String groupName;
    private String company;
    private String heading;
    /**
     * status, resource and authStatus are plain ints with no range checks in this class; each
     * reads 0 until set.
     */
    private int status;
    private int resource;
    private int authStatus;
    private String trueName;

    public NewFriendEntity() {
    }

    /**
     * The same-typed neighbours (id and userId, the strings, and status, resource and authStatus)
     * can be swapped without a compile error, so keep the argument order matching the fields.
     */
    public NewFriendEntity(long id, long userId, String name, String groupName, String company, String heading, int status, int resource, int authStatus, String trueName) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.groupName = groupName;
        this.company = company;
        this.heading = heading;
        this.status = status;
        this.resource = resource;
        this.authStatus = authStatus;
        this.trueName = trueName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }
}
