package net.calrolix.playticketbar.calrolix.store.pay.bean;

/**
 * A user found by phone number for a transfer: id, real name (idName, empty when not verified), nickname and avatar.
 */
public class User {
    private String userId;
    private String idName;
    private String userTrueName;
    private String heading;

    public String getUserId() {
        return userId;
    }

    public String getIdName() {
        return idName;
    }

    public String getUserTrueName() {
        return userTrueName;
    }

    public String getHeading() {
        return heading;
    }
}
