/*
 * Holds one friend-request entry: who asked, that person's names, company and avatar, plus status,
 * resource and authStatus codes. setFirstLetter turns the text it is given into one index letter,
 * A to Z or "#". updatedAt is a boxed Integer with only a getter, so it is null unless filled
 * without a setter.
 */
package net.calrolix.playticketbar.calrolix.contact.bean;

import java.io.Serializable;
import net.calrolix.playticketbar.calrolix.base.utils.PinYinUtils;

/**
 * A friend request: who asked (userId, names, company, avatar), its status and where it came from.
 */
public class NewFriendBean implements Serializable {
    /**
     * The request id is an int, while userId is a long.
     */
    private int id;
    private long userId;
    private String name;
    private String groupName;
    private String company;
    private String heading;
    private int status;
    private int resource;
    private int authStatus;
    /**
     * Kept apart from name; no method here fills one from the other.
     */
    private String trueName;
    /**
     * Null until setFirstLetter runs, then always one of A to Z or "#".
     */
    private String firstLetter;
    private Integer updatedAt;

    public NewFriendBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getFirstLetter() {
        return firstLetter;
    }

    /** Stores the upper-case first pinyin letter of the given text, or "#" when there is none. */
    public void setFirstLetter(String text) {
        try {
            // Upper-cases the first character of the pinyin text. A result starting with "l" gives
            // "L".
            String letter = PinYinUtils.convertHanzi2Pinyin(text, false).substring(0, 1).toUpperCase();
            // Digits, symbols and any other non-Latin first character give "#".
            this.firstLetter = letter.matches("[A-Z]") ? letter : "#";
        } catch (Exception e) {
            // Reached for an empty conversion result, where substring throws, or for any other
            // exception in the try block.
            this.firstLetter = "#";
        }
    }

    public Integer getUpdatedAt() {
        // Returns null when never filled; unboxing that into an int throws NullPointerException.
        return updatedAt;
    }
}
