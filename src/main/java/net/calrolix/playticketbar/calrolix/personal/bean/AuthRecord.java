/*
 * One reward entry made of two strings and a timestamp, all read-only here.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

/**
 * 认证奖励记录，createdAt 为秒
 */
public class AuthRecord {
    private String record;
    private String charge;
    /**
     * A primitive long, so an unset value reads as 0 rather than null.
     */
    private long createdAt;

    public String getRecord() {
        return record;
    }

    public String getCharge() {
        return charge;
    }

    public long getCreatedAt() {
        return createdAt;
    }

}
