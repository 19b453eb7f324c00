/*
 * One saved item of a user: ids for the record, the collected item and the target, a kind number,
 * display fields for the owner and content, and a time. Every field has a getter and none has a
 * setter.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

/**
 * 一条收藏：type 1 用户 2 活动 4 需求 7 动态，time 为秒
 */
public class MyCollectionBean {
    private int id;
    private int type;
    private int collectId;
    private int targetId;
    private String name;
    private String heading;
    private String company;
    /**
     * Boxed and nullable, unlike the int ids, so check for null before unboxing.
     */
    private Integer authenticationStatus;
    private String words;
    /**
     * A single string; nothing here splits it into separate pictures.
     */
    private String pictures;
    private long time;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getCollectId() {
        return collectId;
    }

    public int getTargetId() {
        return targetId;
    }

    public String getName() {
        return name;
    }

    public String getHeading() {
        return heading;
    }

    public String getCompany() {
        return company;
    }

    public Integer getAuthenticationStatus() {
        return authenticationStatus;
    }

    public String getWords() {
        return words;
    }

    public String getPictures() {
        return pictures;
    }

    public long getTime() {
        return time;
    }

}
